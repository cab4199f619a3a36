package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import com.cylara.aarogyakendra.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for the diagnosis, start and stop dates of ten conditions: Hd, Kf, Stroke, Nhw, Bp, Dib,
 * Ocr, Copd, Bc and Cc. Each date is picked from a DatePickerDialog and kept twice: as dd-MM-yyyy
 * text in its TextView for display, and as a yyyy-MM-dd string in a field for later use. The two
 * copies are written together in the same callback, so a maintainer changing one must change the
 * other.
 */
public class NCDDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Boxed values, refreshed from the calendar at the top of every click. They are auto-unboxed
     * when passed to each DatePickerDialog as its initial year, zero-based month and day.
     */
    private Integer pickerYear, pickerMonth, pickerDay;
    private RadioButton radioButton;
    private TextView dateDiagnosisDib,dateStopDib,dateStartDib;
    private TextView dateDiagnosisBp , dateStartBp, dateStopBp;
    private TextView dateDiagnosisHd,dateStartHd,dateStopHd;
    private TextView dateDiagnosisKf,dateStartKf,dateStopKf;
    private TextView dateDiagnosisStroke,dateStartStroke,dateStopStroke;
    private TextView dateDiagnosisNhw,dateStartNhw,dateStopNhw;
    private TextView dateDiagnosisOcr,dateStartOcr,dateStopOcr;
    private TextView dateDiagnosisCopd,dateStartCopd,dateStopCopd;
    private TextView dateDiagnosisBc,dateStartBc,dateStopBc;
    private TextView dateDiagnosisCc,dateStartCc,dateStopCc;
    /**
     * The Bp diagnosis date is the one date kept outside the isoDate series. It holds the same
     * yyyy-MM-dd form as the others.
     */
    private String diagnosisDateBpText;
    /**
     * Which isoDate field belongs to which TextView does not follow the order the views are
     * declared in. Diagnosis: Dib=2, Ocr=3, Copd=4, Bc=5, Cc=6, Hd=7, Kf=8, Stroke=9, Nhw=10.
     * Start: Bp=11, Dib=12, Ocr=13, Copd=14, Bc=15, Cc=16, Hd=17, Kf=18, Stroke=19, Nhw=20. Stop:
     * Bp=21, Dib=22, Ocr=23, Copd=24, Bc=25, Cc=26, Hd=27, Kf=28, Stroke=29, Nhw=30. Each field
     * stays null until its picker has been confirmed once.
     */
    private String  isoDate2,isoDate3,isoDate4,isoDate5,isoDate6,isoDate7,isoDate8,isoDate9,isoDate10,isoDate11,isoDate12,isoDate13,isoDate14,isoDate15;
    private String isoDate16,isoDate17,isoDate18,isoDate19,isoDate20,isoDate21,isoDate22,isoDate23,isoDate24,isoDate25,isoDate26,isoDate27,isoDate28,isoDate29,isoDate30;
    private ArrayAdapter<String> adapter;
    /**
     * The string forwarded to LifeStyleAndPhysicalActivity when the user confirms leaving.
     */
    private String extraPayload = "";
    /**
     * True only for the 2000 ms after a back press that showed the leave dialog.
     */
    private boolean exitPending=false;

    /**
     * Single click handler for all thirty date views. Each branch opens its own picker and, on
     * confirm, writes both the display text and the yyyy-MM-dd field for that one view. Cancelling
     * a picker changes nothing.
     */
    @Override
    public void onClick(View view) {

        // Today's date is read on every click, so a picker always opens on the current day. It
        // does not reopen on the date already shown in the TextView; re-picking starts from today
        // again.
        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        // These are separate ifs rather than else-if, and each compares the clicked view by
        // reference. Only the branch whose TextView is the clicked view opens a dialog. Adding a
        // date view therefore needs both a new branch here and registration of this activity as
        // that view's click listener.
        if(view==dateDiagnosisHd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    // DatePicker reports months zero-based, so 1 is added before building the
                    // string. For example, dayOfMonth 5 and monthOfYear 2 give "5-3-yyyy", which
                    // is March. Without the +1 every stored date would land one month early, and
                    // December would become month 12, which lenient parsing rolls into January of
                    // the next year.
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // The built string carries no zero padding, e.g. "5-3-yyyy".
                        // SimpleDateFormat ignores the letter count of a numeric field when
                        // parsing unless it is needed to split adjacent digits. Here the fields
                        // are separated by '-', so one-digit days and months parse under
                        // "dd-MM-yyyy".
                        date = formatter.parse(String.valueOf(dat));
                        // Formatting the parsed Date again is what adds the padding. "5-3-yyyy" is
                        // shown as "05-03-yyyy", so every displayed date has the same width.
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisHd.setText(finalString);
                        // The stored copy is reordered year first, so the example above is saved
                        // as "yyyy-03-05". Parse and both formats use the default time zone, and
                        // the Date sits at local midnight, so this round trip keeps the calendar
                        // day the user picked.
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate7=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            // The picker's upper bound is the current moment, so no date after today can be
            // chosen. Diagnosis, start and stop pickers all use this same single bound. No lower
            // bound is set, and the three dates of one condition are not compared with each other
            // here.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisKf){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisKf.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate8=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisStroke){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisStroke.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate9=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisNhw){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisNhw.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate10=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        // Same steps as the other diagnosis branches, except that the result goes to
        // diagnosisDateBpText instead of an isoDate field.
        if(view==dateDiagnosisBp){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisBp.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        diagnosisDateBpText=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        if(view==dateDiagnosisDib){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisDib.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate2=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisOcr){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisOcr.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate3=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisCopd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisCopd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate4=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisBc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisBc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate5=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateDiagnosisCc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisCc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate6=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

//START DATE
        if(view==dateStartHd){
            // Start-date branches follow. They are identical in shape to the diagnosis branches
            // and store into isoDate11 to isoDate20 as mapped at the field declarations.
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartHd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate17=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartKf){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartKf.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate18=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartStroke){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartStroke.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate19=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartNhw){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartNhw.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate20=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        if(view==dateStartBp){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartBp.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate11=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartDib){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartDib.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate12=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartOcr){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartOcr.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate13=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartCopd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartCopd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate14=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartBc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartBc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate15=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStartCc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStartCc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate16=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Stop dates
        if(view==dateStopNhw){
            // Stop-date branches follow. Nhw comes first here but is stored into isoDate30; see
            // the mapping at the field declarations before moving or copying a branch.
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopNhw.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate30=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        if(view==dateStopStroke){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopStroke.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate29=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopKf){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopKf.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate28=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopHd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopHd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate27=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopBp){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopBp.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate21=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopDib){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopDib.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate22=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopOcr){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopOcr.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate23=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopCopd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopCopd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate24=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopBc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopBc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate25=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if(view==dateStopCc){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    Date date=null;
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        date = formatter.parse(String.valueOf(dat));
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateStopCc.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        isoDate26=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }





    /**
     * Back is intercepted to ask before leaving. The first press shows the confirmation dialog,
     * and a repeat within 2000 ms exits without asking.
     */
    @Override
    public void onBackPressed() {
        // A second back press while exitPending is still true skips the dialog and lets the
        // default back handling close the screen.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        // The flag is set before the dialog is shown. A press that arrives while the dialog is up
        // therefore counts as the second press.
        exitPending = true;

        showLeaveDialog();

        // Handler() with no Looper argument binds to the calling thread, here the main thread, so
        // the reset runs on the same thread that reads the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 2000 ms the next back press asks again. Pressing No in the dialog does not
                // reset the flag sooner, so back pressed within those 2000 ms still leaves
                // directly.
                exitPending=false;
            }

        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is reported on every resume, including return from another app or from a
        // dialog-less pause. Changing this label, trailing space included, changes the name the
        // view is tracked under.
        MyApplication.getInstance().trackScreenView("NCD details Activity ");
    }

    /**
     * Asks whether to leave. Yes navigates to LifeStyleAndPhysicalActivity, and No only closes the
     * dialog.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

    // Set the message shown in the alert
        builder.setMessage("Are you sure, You want to leave");
        // This handler does not call finish() itself. Whether this screen leaves the back stack
        // depends on the CLEAR_TOP flag below. It also leaves exitPending untouched.
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(NCDDetailsActivity.this, LifeStyleAndPhysicalActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if LifeStyleAndPhysicalActivity is already in this
                // task, every activity above it, including this one, is finished. Without
                // FLAG_ACTIVITY_SINGLE_TOP, a standard-launch instance is itself finished and
                // recreated with this intent. If none is in the task, a new one is started on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The payload travels under the key "myObject". Renaming the key here requires the
                // same change where the receiving activity reads it.
                intent.putExtra("myObject", extraPayload);
                startActivity(intent);

            }
        });

            // Dismissing here keeps the user on this screen with every picked date and field
            // intact.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // cancel the alert box
                                dialogInterface.dismiss();
                            }
                        });

    // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
    // Show the Alert Dialog box
        alertDialog.show();
    }

}

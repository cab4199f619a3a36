/*
 * Collects, restores and saves one family member's answers about ten conditions on a single
 * landscape form. onCreate parses the member from the "myObject" JSON extra and wires radio-group
 * listeners that store a string code and switch that condition's other controls on or off. It then
 * fills the spinners and replays saved NcdDetail rows into the controls, which fires those
 * listeners again. onClick serves all thirty date labels through a DatePickerDialog capped at
 * today, and the save button passes one NcdDetail per condition whose ailment code is "1" to
 * DatabaseHelper.saveNcdRecords in a single call.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.data.NcdDetail;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form for one family member's non-communicable disease answers across ten conditions: Bp, Dib,
 * Ocr, Copd, Bc, Cc, Hd, Kf, Stroke and Nhw. Each condition has ailment, taking-treatment, going
 * and difficulty radio groups, three date labels, place and reason spinners, and a remark box.
 * Answers are kept as string codes and written as one NcdDetail per condition answered "1".
 * <p>
 * The activity is its own click listener, so clicks from every view registered with it arrive at a
 * single onClick that must tell the views apart.
 * <p>
 * Screen for the diagnosis, start and stop dates of ten conditions: Hd, Kf, Stroke, Nhw, Bp, Dib,
 * Ocr, Copd, Bc and Cc. Each date is picked from a DatePickerDialog and kept twice: as dd-MM-yyyy
 * text in its TextView for display, and as a yyyy-MM-dd string in a field for later use. The two
 * copies are written together in the same callback, so a maintainer changing one must change the
 * other.
 */
public class NCDDetailsActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Adapters for the place and reason spinners, one per spinner. All reason adapters share
     * reasonOptions and all place adapters share locationOptions, so a change to either list shows
     * in every spinner of that kind. Each adapter is set once in onCreate and never replaced
     * afterwards.
     */
    private ArrayAdapter<String> placeAdapterHd;
    private ArrayAdapter<String> reasonAdapterKf;
    private ArrayAdapter<String> placeAdapterKf;
    private ArrayAdapter<String> reasonAdapterStroke;
    private ArrayAdapter<String> placeAdapterStroke;
    private ArrayAdapter<String> reasonAdapterNhw;
    private ArrayAdapter<String> placeAdapterNhw;
    /**
     * Reason and place spinners, one pair per condition. Their selection listeners copy the chosen
     * item into the matching reason or place string. The ailment, taking-treatment and going
     * listeners switch them on and off, and a disabled spinner keeps its selection, so its string
     * keeps its value and is still saved.
     */
    private Spinner placeSpinnerBp;
    private Spinner reasonSpinnerBp;
    private Spinner reasonSpinnerDib;
    private Spinner placeSpinnerDib;
    private Spinner reasonSpinnerOcr;
    private Spinner placeSpinnerOcr;
    private Spinner reasonSpinnerCopd;
    private Spinner placeSpinnerCopd;
    private Spinner reasonSpinnerBc;
    private Spinner placeSpinnerBc;
    private Spinner reasonSpinnerCc;
    private Spinner placeSpinnerCc;
    private Spinner reasonSpinnerHd;
    private Spinner placeSpinnerHd;
    private Spinner reasonSpinnerKf;
    private Spinner placeSpinnerKf;
    private Spinner reasonSpinnerStroke;
    private Spinner placeSpinnerStroke;
    private Spinner reasonSpinnerNhw;
    /**
     * Tappable date labels, each registered with this activity as its click listener. A label
     * shows dd-MM-yyyy after a pick, "Select Date" when restored from an empty stored date, or the
     * stored text unchanged when restored with a date. The save step reads any text containing
     * "Select" as no date.
     */
    private TextView dateDiagnosisOcr;
    private TextView dateDiagnosisCopd;
    private TextView dateDiagnosisBc;
    private TextView dateDiagnosisCc;
    private TextView dateDiagnosisHd;
    private TextView dateDiagnosisKf;
    private TextView dateDiagnosisStroke;
    private TextView dateDiagnosisNhw;
    private TextView dateStartBp;
    private TextView dateStartDib;
    private TextView dateStartOcr;
    private TextView dateStartCopd;
    private TextView dateStartBc;
    private TextView dateStartCc;
    private TextView dateStartHd;
    private TextView dateStartKf;
    private TextView dateStartStroke;
    private TextView dateStartNhw;
    private TextView dateStopBp;
    private TextView dateStopDib;
    private TextView dateStopOcr;
    private TextView dateStopCopd;
    private TextView dateStopBc;
    private TextView dateStopCc;
    private TextView dateStopHd;
    private TextView dateStopKf;
    private Spinner placeSpinnerNhw;
    /**
     * Place and reason per condition as written to NcdDetail. A spinner listener stores "0" for
     * the placeholder item at position 0 and the item text otherwise, for example "Govt. Hospital"
     * for place position 1. The restore step first loads the stored text here, then selects the
     * spinner item that text maps to.
     */
    private String placeBp;
    private String reasonBp;
    private String reasonDib;
    private String placeDib;
    private String reasonOcr;
    private String placeOcr;
    private String reasonCopd;
    private String placeCopd;
    private String reasonBc;
    private String placeBc;
    private String reasonCc;
    private String placeCc;
    private String reasonHd;
    private String placeHd;
    private String reasonKf;
    private String placeKf;
    private String reasonStroke;
    private String placeStroke;
    private String reasonNhw;
    private String placeNhw;
    private TextView dateDiagnosisBp;
    private TextView dateDiagnosisDib;
    /**
     * Taking-treatment groups. Their listeners store "1" or "2" and, as one block, switch the
     * going and ailment buttons, the three date labels and both spinners of the same condition on
     * or off.
     */
    private RadioGroup takingTreatmentBp;
    private RadioGroup takingTreatmentDib;
    private RadioGroup takingTreatmentOcr;
    private RadioGroup takingTreatmentCopd;
    private RadioGroup takingTreatmentBc;
    private RadioGroup takingTreatmentCc;
    private TextView dateStopStroke;
    private TextView dateStopNhw;
    /**
     * Remark boxes. Their text is read directly when save is pressed and no field mirrors it. Only
     * the Copd, Bc and Cc ailment listeners touch a remark box, and only to enable it, so the
     * others stay editable whatever is answered.
     */
    private EditText remarkHd;
    private EditText remarkKf;
    private EditText remarkStroke;
    private EditText remarkNhw;
    private EditText remarkBp;
    private EditText remarkDib;
    private EditText remarkOcr;
    private EditText remarkCopd;
    private EditText remarkBc;
    private EditText remarkCc;
    /**
     * Ailment groups. A "1" answer here alone decides whether a condition reaches the save list;
     * every other answer of that condition is written only alongside it.
     */
    private RadioGroup ailmentHd;
    private RadioGroup ailmentKf;
    private RadioGroup ailmentStroke;
    private RadioGroup ailmentNhw;
    private RadioGroup ailmentBp;
    private RadioGroup ailmentDib;
    private RadioGroup ailmentOcr;
    private RadioGroup ailmentCopd;
    private RadioGroup ailmentBc;
    private RadioGroup ailmentCc;
    private RadioGroup takingTreatmentHd;
    private RadioGroup takingTreatmentKf;
    private RadioGroup takingTreatmentStroke;
    private RadioGroup takingTreatmentNhw;
    /**
     * Treatment-going groups with three answers each. Their listeners switch the stop date, stop
     * reason and difficulty buttons, while the ailment and taking-treatment listeners can later
     * override the stop date and reason again.
     */
    private RadioGroup goingOcr;
    private RadioGroup goingCopd;
    private RadioGroup goingBc;
    private RadioGroup goingCc;
    /**
     * Difficulty groups. Their listeners only record "1" or "2"; whether the buttons can be
     * pressed is set by the going listeners and, for Copd, Bc and Cc, also by the ailment
     * listeners.
     */
    private RadioGroup difficultyNhw;
    private RadioGroup difficultyStroke;
    private RadioGroup difficultyKf;
    private RadioGroup difficultyHd;
    private RadioGroup difficultyBp;
    private RadioGroup difficultyDib;
    private RadioGroup difficultyOcr;
    private RadioGroup difficultyCopd;
    private RadioGroup difficultyBc;
    private RadioGroup difficultyCc;
    private Button saveButton;
    /**
     * Created in the landscape branch of onCreate. It counts and fetches saved rows for the
     * restore step and receives the new list from the save button.
     */
    private DatabaseHelper dbHelper;
    /**
     * Member parsed from the "myObject" extra. Its household roster id and member unique id key
     * the count, the fetch, every saved record and the save call, and its sex decides whether the
     * BC and CC rows are shown.
     */
    private FamilyMember familyMember;
    /**
     * Record being filled by the save listener. As a field it can be reassigned from inside that
     * anonymous listener, which a captured local variable could not be.
     */
    private NcdDetail ncdRecord;
    /**
     * Every saved NCD record of the member, as loaded for the restore step.
     */
    private List<NcdDetail> ncdRecords;
    /**
     * Yes and No buttons of the ailment groups. Only the restore step uses them, to check the
     * button that matches a stored code; checking one fires the group's listener just as a tap
     * would.
     */
    private RadioButton ailmentYesNhw;
    private RadioButton ailmentNoNhw;
    private RadioButton ailmentYesStroke;
    private RadioButton ailmentNoStroke;
    private RadioButton ailmentYesKf;
    private RadioButton ailmentNoKf;
    /**
     * Going groups for Nhw, Stroke, Kf, Hd, Bp and Dib; the other four are declared above. The
     * taking-treatment and ailment listeners loop over their children to enable or disable them.
     */
    private RadioGroup goingNhw;
    private RadioGroup goingStroke;
    private RadioGroup goingKf;
    private RadioGroup goingHd;
    private RadioGroup goingBp;
    private RadioGroup goingDib;
    /**
     * Taking-treatment Yes and No buttons, checked by the restore step for stored codes "1" and
     * "2"; each check fires the taking-treatment listener of that condition.
     */
    private RadioButton takingYesOcr;
    private RadioButton takingNoOcr;
    private RadioButton takingYesCopd;
    private RadioButton takingNoCopd;
    private RadioButton takingYesBc;
    private RadioButton takingNoBc;
    private RadioButton takingYesCc;
    private RadioButton takingNoCc;
    /**
     * Recovered buttons of the going groups, checked on restore when the stored going code is "3";
     * their listener then disables difficulty and the stop reason.
     */
    private RadioButton goingRecoveredNhw;
    private RadioButton goingRecoveredStroke;
    private RadioButton goingRecoveredKf;
    private RadioButton goingRecoveredHd;
    private RadioButton goingYesNhw;
    private RadioButton goingNoNhw;
    private RadioButton goingYesStroke;
    private RadioButton goingNoStroke;
    private RadioButton goingYesKf;
    private RadioButton goingNoKf;
    private RadioButton goingYesHd;
    private RadioButton goingNoHd;
    private RadioButton goingYesCc;
    private RadioButton goingNoCc;
    private RadioButton goingRecoveredCc;
    private RadioButton goingYesBc;
    private RadioButton goingNoBc;
    private RadioButton goingRecoveredBc;
    private RadioButton ailmentYesHd;
    private RadioButton ailmentNoHd;
    private RadioButton ailmentYesBp;
    private RadioButton ailmentNoBp;
    private RadioButton ailmentYesDib;
    private RadioButton ailmentNoDib;
    private RadioButton ailmentYesOcr;
    private RadioButton ailmentNoOcr;
    private RadioButton ailmentYesCopd;
    private RadioButton ailmentNoCopd;
    private RadioButton ailmentYesBc;
    private RadioButton ailmentNoBc;
    private RadioButton ailmentYesCc;
    private RadioButton ailmentNoCc;
    private RadioButton takingYesNhw;
    private RadioButton takingNoNhw;
    private RadioButton takingYesStroke;
    private RadioButton takingNoStroke;
    private RadioButton takingYesKf;
    private RadioButton takingNoKf;
    private RadioButton takingYesHd;
    private RadioButton takingNoHd;
    private RadioButton takingYesBp;
    private RadioButton takingNoBp;
    private RadioButton takingYesDib;
    private RadioButton takingNoDib;
    private RadioButton difficultyYesCopd;
    /**
     * Bp's yyyy-MM-dd diagnosis date. It stands where a diagnosisDateBp field would sit in the
     * list below: the Bp diagnosis picker and the restore step write it, and the Bp save block
     * reads it when the label holds no "Select".
     */
    private String diagnosisDateBpText;

    /**
     * Today's year, zero-based month and day, refreshed at the start of every onClick and passed
     * to each DatePickerDialog as its opening date, so a new dialog never opens on the date picked
     * before.
     */
    private Integer pickerYear, pickerMonth, pickerDay;
    private RadioButton radioButton;
    /**
     * The yyyy-MM-dd value of each date label, named after its TextView (dateStartHd gives
     * startDateHd). Each field stays null until its picker has been confirmed once or a saved
     * record is restored into it.
     */
    private String diagnosisDateDib,diagnosisDateOcr,diagnosisDateCopd,diagnosisDateBc,diagnosisDateCc,diagnosisDateHd,diagnosisDateKf,diagnosisDateStroke,diagnosisDateNhw;
    private String startDateBp,startDateDib,startDateOcr,startDateCopd,startDateBc,startDateCc,startDateHd,startDateKf,startDateStroke,startDateNhw;
    private String stopDateBp,stopDateDib,stopDateOcr,stopDateCopd,stopDateBc,stopDateCc,stopDateHd,stopDateKf,stopDateStroke,stopDateNhw;
    private ArrayAdapter<String> adapter;
    /**
     * The JSON text received in "myObject", kept as is so both back paths can hand the same member
     * to LifeStyleAndPhysicalActivity. It stays "" when the intent carries no extras.
     */
    private String extraPayload = "";
    /**
     * Set by the first back press and cleared by a Handler 2000 ms later. A back press while it is
     * set leaves the screen through the default back handling instead of the dialog.
     */
    private boolean exitPending=false;

    /**
     * Going buttons for Bp, Dib, Ocr and Copd, in yes, no, recovered order for each condition;
     * their listeners map them to codes "1", "2" and "3".
     */
    private RadioButton goingYesBp, goingNoBp, goingRecoveredBp, goingYesDib, goingNoDib, goingRecoveredDib,
            goingYesOcr, goingNoOcr, goingRecoveredOcr, goingYesCopd, goingNoCopd, goingRecoveredCopd;
    /**
     * Difficulty Yes buttons for nine conditions; difficultyYesCopd is declared with the single
     * fields above. Each is checked on restore when the stored code is "1".
     */
    private RadioButton difficultyYesBp, difficultyYesDib, difficultyYesOcr, difficultyYesBc, difficultyYesCc,
            difficultyYesHd, difficultyYesKf, difficultyYesStroke, difficultyYesNhw;
    /**
     * Difficulty No buttons, one per condition, checked on restore when the stored difficulty code
     * is "2".
     */
    private RadioButton difficultyNoBp, difficultyNoDib, difficultyNoOcr, difficultyNoCopd, difficultyNoBc,
            difficultyNoCc, difficultyNoHd, difficultyNoKf, difficultyNoStroke, difficultyNoNhw;
    /**
     * On-screen back image. Its listener leaves for LifeStyleAndPhysicalActivity without the
     * confirm dialog that the hardware back key shows.
     */
    private ImageView backButton;
    /**
     * Table rows holding the BC and CC controls. They are made invisible for sex "1", which keeps
     * their space and leaves their views working.
     */
    private TableRow tableRowCc, tableRowBc;

    /**
     * Source of the USERNAME and SUBCENTERID values stamped on every record the save button
     * builds.
     */
    EncryptedPrefs securePrefs;
    /**
     * Items behind all ten reason spinners. Their positions are fixed by the restore step, which
     * maps stored text back to positions 0 through 7 by keyword, so an inserted or reordered entry
     * needs the same change in all ten keyword tables there.
     */
    private ArrayList<String> reasonOptions;
    /**
     * Items behind all ten place spinners. The restore step maps stored text to positions 0
     * through 3 by the keywords "Govt", "Private" and "Others", so the order here must match those
     * numbers.
     */
    private ArrayList<String> locationOptions;
    private ArrayAdapter<String> reasonAdapterBp;
    private ArrayAdapter<String> reasonAdapterDib;
    private ArrayAdapter<String> reasonAdapterOcr;
    private ArrayAdapter<String> reasonAdapterCopd;
    private ArrayAdapter<String> reasonAdapterBc;
    private ArrayAdapter<String> reasonAdapterCc;
    private ArrayAdapter<String> reasonAdapterHd;
    private ArrayAdapter<String> placeAdapterBp;
    private ArrayAdapter<String> placeAdapterDib;
    private ArrayAdapter<String> placeAdapterOcr;
    private ArrayAdapter<String> placeAdapterCopd;
    private ArrayAdapter<String> placeAdapterBc;
    private ArrayAdapter<String> placeAdapterCc;

    /**
     * Ailment codes: "" until answered, "1" for yes, "2" for no. Only "1" sends a condition to the
     * save list. The empty start value keeps the equals calls in save from meeting null when a
     * condition was never answered or restored.
     */
    private String ailmentValueBp = "";
    private String ailmentValueDib = "";
    private String ailmentValueOcr = "";
    private String ailmentValueCopd = "";
    private String ailmentValueBc = "";
    private String ailmentValueCc = "";
    private String ailmentValueHd = "";
    private String ailmentValueKf = "";
    private String ailmentValueStroke = "";
    private String ailmentValueNhw = "";
    /**
     * Taking-treatment codes, "" until answered, then "1" or "2". They are saved as held whenever
     * the ailment code is "1", even if the taking buttons are disabled at that moment.
     */
    private String takingValueBp = "";
    private String takingValueDib = "";
    private String takingValueOcr = "";
    private String takingValueCopd = "";
    private String takingValueBc = "";
    private String takingValueCc = "";
    private String takingValueHd = "";
    private String takingValueKf = "";
    private String takingValueStroke = "";
    private String takingValueNhw = "";
    /**
     * Going codes: "" until answered, "1" yes, "2" no, "3" recovered. Disabling the going buttons
     * does not clear a code, so an answer given earlier is still saved.
     */
    private String goingValueBp = "";
    private String goingValueDib = "";
    private String goingValueOcr = "";
    private String goingValueCopd = "";
    private String goingValueBc = "";
    private String goingValueCc = "";
    private String goingValueHd = "";
    private String goingValueKf = "";
    private String goingValueStroke = "";
    private String goingValueNhw = "";
    /**
     * Difficulty codes: "" until answered, "1" yes, "2" no. A recovered going answer disables the
     * buttons but leaves the code, so it still reaches NcdDetail as facingDifficulty.
     */
    private String difficultyValueBp = "";
    private String difficultyValueDib = "";
    private String difficultyValueOcr = "";
    private String difficultyValueCopd = "";
    private String difficultyValueBc = "";
    private String difficultyValueCc = "";
    private String difficultyValueHd = "";
    private String difficultyValueKf = "";
    private String difficultyValueStroke = "";
    private String difficultyValueNhw = "";

    /**
     * Builds the form in three stages that must keep this order: look up views and attach
     * listeners, replay saved rows, then attach the save handler. The replay needs the listeners
     * already attached, because checking a button there is what sets each condition's enabled
     * state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orientation = this.getResources().getConfiguration()
                .orientation;

        // Only landscape inflates activity_ncddetails and wires the controls. The place spinners,
        // the restore step and the save button after this block use views, lists and dbHelper set
        // here, so they rely on this branch having run.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            setContentView(R.layout.activity_ncddetails);

            // Looked up before the extras are read, so the sex check below can hide or show them.
            tableRowCc=(TableRow)this.findViewById(R.id.tableRowCC);
            tableRowBc=(TableRow)this.findViewById(R.id.tableRowBC);

            backButton = (ImageView)this.findViewById(R.id.back);

            // Leaves for LifeStyleAndPhysicalActivity directly, without the confirm dialog and
            // without saving anything. The received payload goes along so that screen gets the
            // same member; this activity is not finished here.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(NCDDetailsActivity.this, LifeStyleAndPhysicalActivity.class);
                    intent.putExtra("myObject", extraPayload);
                    startActivity(intent);

                }
            });

            // Created once here and reused by the save handler for each record it builds.
            securePrefs = new EncryptedPrefs();

            Bundle extras = getIntent().getExtras();

            // Without extras familyMember stays null, and both the restore count and the save
            // listener dereference it, so every caller must supply "myObject".
            if (extras != null) {
                extraPayload = extras.getString("myObject");
                Gson gson = new Gson();
                // Gson fills a FamilyMember from the JSON text; this screen reads only its sex,
                // member unique id and household roster id.
                familyMember = gson.fromJson(extraPayload, FamilyMember.class);
                // Sex "1" (male) hides the BC and CC rows with INVISIBLE, so the rows keep
                // their space in the table. Their views and listeners still exist, so any values
                // they already hold are still saved. getSex must not be null here.
                if (familyMember.getSex().equals("1")){
                    tableRowBc.setVisibility(View.INVISIBLE);
                    tableRowCc.setVisibility(View.INVISIBLE);
                }else{
                    tableRowBc.setVisibility(View.VISIBLE);
                    tableRowCc.setVisibility(View.VISIBLE);
                }
            }

            // Must exist before the restore step, which calls it after this branch closes.
            dbHelper = new DatabaseHelper(NCDDetailsActivity.this);


            // Each button is fetched so the restore step can check the one matching a stored code.
            // The ids mix case and spelling between conditions, such as bp, Dib, BC and NHW, so
            // each lookup must match the layout exactly; an id not in the layout yields null and
            // fails at the first setChecked on it.
            ailmentYesBp = (RadioButton)this.findViewById(R.id.rb_ailment_yes_bp);
            ailmentNoBp = (RadioButton)this.findViewById(R.id.rb_ailment_no_bp);
            ailmentYesDib  = (RadioButton)this.findViewById(R.id.rb_ailment_yes_Dib);
            ailmentNoDib = (RadioButton)this.findViewById(R.id.rb_ailment_no_Dib);
            ailmentYesOcr = (RadioButton)this.findViewById(R.id.rb_ailment_yes_Ocr);


            ailmentNoOcr = (RadioButton)this.findViewById(R.id.rb_ailment_no_Ocr);

            ailmentYesCopd = (RadioButton)this.findViewById(R.id.rb_ailment_yes_Copd);
            ailmentNoCopd = (RadioButton)this.findViewById(R.id.rb_ailment_no_Copd);
            ailmentYesBc = (RadioButton)this.findViewById(R.id.rb_ailment_yes_BC);
            ailmentNoBc = (RadioButton)this.findViewById(R.id.rb_ailment_no_BC);
            ailmentYesCc = (RadioButton)this.findViewById(R.id.rb_ailment_yes_CC);
            ailmentNoCc = (RadioButton)this.findViewById(R.id.rb_ailment_no_CC);

            ailmentYesHd = (RadioButton)this.findViewById(R.id.rb_ailment_yes_hd);
            ailmentNoHd = (RadioButton)this.findViewById(R.id.rb_ailment_no_hd);
            ailmentYesKf = (RadioButton)this.findViewById(R.id.rb_ailment_yes_kf);
            ailmentNoKf = (RadioButton)this.findViewById(R.id.rb_ailment_no_kf);
            ailmentYesStroke = (RadioButton)this.findViewById(R.id.rb_ailment_yes_Stroke);
            ailmentNoStroke = (RadioButton)this.findViewById(R.id.rb_ailment_no_Stroke);
            ailmentYesNhw = (RadioButton)this.findViewById(R.id.rb_ailment_yes_NHW);
            ailmentNoNhw = (RadioButton)this.findViewById(R.id.rb_ailment_no_NHW);
            // The Ocr, Copd, BC and CC taking-treatment ids have a double underscore after rb,
            // unlike the other six, and the going listeners compare against these same ids.
            takingYesBp = (RadioButton)this.findViewById(R.id.rb_takingtreatment_bp_yes);
            takingNoBp = (RadioButton)this.findViewById(R.id.rb_takingtreatment_bp_no);
            takingYesDib = (RadioButton)this.findViewById(R.id.rb_takingtreatment_Dib_yes);
            takingNoDib = (RadioButton)this.findViewById(R.id.rb_takingtreatment_Dib_no);
            takingYesOcr = (RadioButton)this.findViewById(R.id.rb__takingtreatment_Ocr_yes);
            takingNoOcr = (RadioButton)this.findViewById(R.id.rb__takingtreatment_Ocr_no);
            takingYesCopd = (RadioButton)this.findViewById(R.id.rb__takingtreatment_Copd_yes);
            takingNoCopd = (RadioButton)this.findViewById(R.id.rb__takingtreatment_Copd_no);
            takingYesBc = (RadioButton)this.findViewById(R.id.rb__takingtreatment_BC_yes);
            takingNoBc = (RadioButton)this.findViewById(R.id.rb__takingtreatment_BC_no);
            takingYesCc = (RadioButton)this.findViewById(R.id.rb__takingtreatment_CC_yes);
            takingNoCc = (RadioButton)this.findViewById(R.id.rb__takingtreatment_CC_no);
            takingYesHd = (RadioButton)this.findViewById(R.id.rb_takingtreatment_hd_yes);
            takingNoHd = (RadioButton)this.findViewById(R.id.rb_takingtreatment_hd_no);
            takingYesKf = (RadioButton)this.findViewById(R.id.rb_takingtreatment_kf_yes);
            takingNoKf = (RadioButton)this.findViewById(R.id.rb_takingtreatment_kf_no);
            takingYesStroke = (RadioButton)this.findViewById(R.id.rb_takingtreatment_Stroke_yes);
            takingNoStroke = (RadioButton)this.findViewById(R.id.rb_takingtreatment_Stroke_no);
            takingYesNhw = (RadioButton)this.findViewById(R.id.rb_takingtreatment_NHW_yes);
            takingNoNhw = (RadioButton)this.findViewById(R.id.rb_takingtreatment_NHW_no);
            // Three buttons per going group. The listeners map them by id to "1", "2" and "3", and
            // the restore step checks them from those same codes.
            goingYesCc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_CC);
            goingNoCc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_CC);
            goingRecoveredCc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_CC);

            goingYesBc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_BC);
            goingNoBc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_BC);
            goingRecoveredBc = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_BC);

            goingYesCopd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_Copd);
            goingNoCopd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_Copd);
            goingRecoveredCopd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_Copd);

            goingYesDib = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_Dib);
            goingNoDib = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_Dib);
            goingRecoveredDib = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_Dib);

            goingYesBp = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_bp);
            goingNoBp = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_bp);
            goingRecoveredBp = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_bp);

            goingYesOcr = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_Ocr);
            goingNoOcr = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_Ocr);
            goingRecoveredOcr = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_Ocr);

            goingYesHd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_hd);
            goingNoHd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_hd);
            goingRecoveredHd = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_hd);

            goingYesKf = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_kf);
            goingNoKf = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_kf);
            goingRecoveredKf = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_kf);

            goingYesStroke = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_Stroke);
            goingNoStroke = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_Stroke);
            goingRecoveredStroke = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_Stroke);


            goingYesNhw = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_yes_NHW);
            goingNoNhw = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_no_NHW);
            goingRecoveredNhw = (RadioButton)this.findViewById(R.id.rb_treatmentgoing_Recovered_NHW);

            // Difficulty buttons, two per condition. Their ids are spelled diffculty, and both
            // these lookups and the listener comparisons below must use that spelling.
            difficultyYesOcr = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_Ocr);
            difficultyNoOcr = (RadioButton)this.findViewById(R.id.rb_diffculty_no_Ocr);

            difficultyYesBp = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_bp);
            difficultyNoBp = (RadioButton)this.findViewById(R.id.rb_diffculty_no_bp);

            difficultyYesDib = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_Dib);
            difficultyNoDib = (RadioButton)this.findViewById(R.id.rb_diffculty_no_Dib);

            difficultyYesCopd = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_Copd);
            difficultyNoCopd = (RadioButton)this.findViewById(R.id.rb_diffculty_no_Copd);

            difficultyYesBc = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_BC);
            difficultyNoBc = (RadioButton)this.findViewById(R.id.rb_diffculty_no_BC);

            difficultyYesCc = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_CC);
            difficultyNoCc = (RadioButton)this.findViewById(R.id.rb_diffculty_no_CC);

            difficultyYesHd = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_hd);
            difficultyNoHd = (RadioButton)this.findViewById(R.id.rb_diffculty_no_hd);

            difficultyYesKf = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_kf);
            difficultyNoKf = (RadioButton)this.findViewById(R.id.rb_diffculty_no_kf);

            difficultyYesStroke = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_Stroke);
            difficultyNoStroke = (RadioButton)this.findViewById(R.id.rb_diffculty_no_Stroke);

            difficultyYesNhw = (RadioButton)this.findViewById(R.id.rb_diffculty_yes_NHW);
            difficultyNoNhw = (RadioButton)this.findViewById(R.id.rb_diffculty_no_NHW);

            // Remark boxes are written by the restore step and read by the save step; no listener
            // stores their text anywhere.
            remarkBp = (EditText) this.findViewById(R.id.edittext_remark_bp);
            remarkDib = (EditText) this.findViewById(R.id.edittext_remark_Dib);
            remarkOcr = (EditText) this.findViewById(R.id.edittext_remark_Ocr);
            remarkCopd= (EditText) this.findViewById(R.id.edittext_remark_Copd);
            remarkBc = (EditText) this.findViewById(R.id.edittext_remark_BC);
            remarkCc = (EditText) this.findViewById(R.id.edittext_remark_CC);
            remarkHd = (EditText) this.findViewById(R.id.edittext_remark_hd);
            remarkKf = (EditText) this.findViewById(R.id.edittext_remark_kf);
            remarkStroke = (EditText) this.findViewById(R.id.edittext_remark_Stroke);
            remarkNhw = (EditText) this.findViewById(R.id.edittext_remark_NHW);


            // Each difficulty group gets its listener right after lookup. None of these listeners
            // touches another view; they only keep the code fields in step with the checked
            // button.
            difficultyBp = (RadioGroup) findViewById(R.id.rbg_diffculty_bp);
            difficultyDib = (RadioGroup) findViewById(R.id.rbg_diffculty_Dib);
            difficultyOcr = (RadioGroup) findViewById(R.id.rbg_diffculty_Ocr);
            difficultyCopd = (RadioGroup) findViewById(R.id.rbg_diffculty_Copd);
            difficultyBc = (RadioGroup) findViewById(R.id.rbg_diffculty_BC);
            difficultyCc = (RadioGroup) findViewById(R.id.rbg_diffculty_CC);
            difficultyHd = (RadioGroup) findViewById(R.id.rbg_diffculty_hd);
            difficultyKf = (RadioGroup) findViewById(R.id.rbg_diffculty_kf);
            difficultyStroke = (RadioGroup) findViewById(R.id.rbg_diffculty_Stroke);
            difficultyNhw = (RadioGroup) findViewById(R.id.rbg_diffculty_NHW);


            // Yes gives "1" and no gives "2". Any other id, such as -1 when a group's check is
            // cleared, leaves the earlier code in place.
            difficultyHd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_hd) {

                        difficultyValueHd="1";
                    } else if (checkedId == R.id.rb_diffculty_no_hd) {

                        difficultyValueHd="2";

                    }
                }
            });

            // Same mapping for Kf. The code survives the Kf going group's recovered answer, which
            // disables these buttons but does not uncheck them.
            difficultyKf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_kf) {

                        difficultyValueKf="1";
                    } else if (checkedId == R.id.rb_diffculty_no_kf) {

                        difficultyValueKf="2";

                    }
                }
            });


            // Stroke difficulty. On restore, setChecked on difficultyNoStroke fires this listener,
            // which writes "2" back into the field the restore step has just set.
            difficultyStroke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_Stroke) {

                        difficultyValueStroke="1";
                    } else if (checkedId == R.id.rb_diffculty_no_Stroke) {

                        difficultyValueStroke="2";

                    }
                }
            });


            // Nhw difficulty. Only the Nhw going listener enables or disables this group; neither
            // the Nhw ailment nor the Nhw taking listener touches it.
            difficultyNhw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_NHW) {

                        difficultyValueNhw="1";
                    } else if (checkedId == R.id.rb_diffculty_no_NHW) {

                        difficultyValueNhw="2";

                    }
                }
            });

            // Bp difficulty; its code is written to NcdDetail as facingDifficulty whenever
            // ailmentValueBp is "1", whether or not these buttons are enabled.
            difficultyBp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_bp) {

                        difficultyValueBp="1";
                    } else if (checkedId == R.id.rb_diffculty_no_bp) {

                        difficultyValueBp="2";

                    }
                }
            });

            // Dib difficulty, with the same yes "1" and no "2" mapping as the other groups.
            difficultyDib.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_Dib) {

                        difficultyValueDib="1";
                    } else if (checkedId == R.id.rb_diffculty_no_Dib) {

                        difficultyValueDib="2";

                    }
                }
            });

            // Ocr difficulty; the Ocr going listener disables these buttons on recovered, which
            // keeps the last code in difficultyValueOcr.
            difficultyOcr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_Ocr) {

                        difficultyValueOcr="1";
                    } else if (checkedId == R.id.rb_diffculty_no_Ocr) {

                        difficultyValueOcr="2";

                    }
                }
            });

            // Copd difficulty. Besides the going listener, the Copd ailment listener also enables
            // these buttons on yes.
            difficultyCopd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_Copd) {

                        difficultyValueCopd="1";
                    } else if (checkedId == R.id.rb_diffculty_no_Copd) {

                        difficultyValueCopd="2";

                    }
                }
            });

            // Bc difficulty, also enabled by the Bc ailment listener on yes, even while the BC row
            // is invisible for sex "1".
            difficultyBc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_BC) {

                        difficultyValueBc="1";
                    } else if (checkedId == R.id.rb_diffculty_no_BC) {

                        difficultyValueBc="2";

                    }
                }
            });

            // Cc difficulty. As for Bc, the row may be invisible, but the group still records
            // codes and they are saved with a Cc ailment of "1".
            difficultyCc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_diffculty_yes_CC) {

                        difficultyValueCc="1";
                    } else if (checkedId == R.id.rb_diffculty_no_CC) {

                        difficultyValueCc="2";

                    }
                }
            });

            // Going groups are looked up here. Besides their own listeners below, the ailment and
            // taking-treatment listeners loop over their children to enable or disable them.
            goingBp = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_bp);
            goingDib = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_Dib);
            goingOcr = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_Ocr);
            goingCopd = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_Copd);
            goingBc = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_BC);
            goingCc = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_CC);

            goingHd = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_hd);
            goingKf = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_kf);
            goingStroke= (RadioGroup) findViewById(R.id.rbg_treatmentgoing_Stroke);
            goingNhw = (RadioGroup) findViewById(R.id.rbg_treatmentgoing_NHW);

            // Nhw going listener. Each answer sets the code and adjusts the stop date, stop reason
            // and difficulty buttons; the place spinner and the start and diagnosis dates are left
            // alone.
            goingNhw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_NHW) {

                        // Yes ("1"): the stop date and stop reason are disabled, and difficulty is
                        // enabled again in case a recovered answer had turned it off.
                        goingValueNhw="1";
                        dateStopNhw.setEnabled(false);
                        reasonSpinnerNhw.setEnabled(false);
                        // getChildAt walks every direct child of the group, so any label placed
                        // inside the group in the layout is switched along with the buttons.
                        for (int i = 0; i  < difficultyNhw.getChildCount(); i++){
                            difficultyNhw.getChildAt(i).setEnabled(true);
                            difficultyNhw.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_NHW) {

                        // No ("2"): the stop date and stop reason become usable again, and
                        // difficulty stays answerable.
                        goingValueNhw="2";
                        dateStopNhw.setEnabled(true);
                        reasonSpinnerNhw.setEnabled(true);
                        for (int i = 0; i  < difficultyNhw.getChildCount(); i++){
                            difficultyNhw.getChildAt(i).setEnabled(true);
                            difficultyNhw.getChildAt(i).setClickable(true);
                        }
                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_NHW) {

                        // Recovered ("3"): difficulty and the stop reason are disabled, but the
                        // stop date keeps the state the previous answer left it in. Example: after
                        // no then recovered it stays enabled; after yes then recovered it stays
                        // disabled.
                        goingValueNhw="3";
                        for (int i = 0; i  < difficultyNhw.getChildCount(); i++){
                            difficultyNhw.getChildAt(i).setEnabled(false);
                            difficultyNhw.getChildAt(i).setClickable(false);
                        }

                        reasonSpinnerNhw.setEnabled(false);
                    }
                }
            });

            // Stroke going listener with the same three cases. Disabling the reason spinner keeps
            // its selection, so reasonStroke is still saved as last chosen.
            goingStroke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_Stroke) {

                        goingValueStroke="1";
                        dateStopStroke.setEnabled(false);
                        reasonSpinnerStroke.setEnabled(false);
                        for (int i = 0; i  < difficultyStroke.getChildCount(); i++){
                            difficultyStroke.getChildAt(i).setEnabled(true);
                            difficultyStroke.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_Stroke) {

                        goingValueStroke="2";
                        dateStopStroke.setEnabled(true);
                        reasonSpinnerStroke.setEnabled(true);
                        for (int i = 0; i  < difficultyStroke.getChildCount(); i++){
                            difficultyStroke.getChildAt(i).setEnabled(true);
                            difficultyStroke.getChildAt(i).setClickable(true);
                        }
                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_Stroke) {

                        // Recovered for Stroke: difficultyStroke stays checked if it was, so
                        // difficultyValueStroke still holds "1" or "2" and goes to the save step.
                        goingValueStroke="3";
                        for (int i = 0; i  < difficultyStroke.getChildCount(); i++){
                            difficultyStroke.getChildAt(i).setEnabled(false);
                            difficultyStroke.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerStroke.setEnabled(false);
                    }
                }
            });

            // Kf going listener. Example: the user answers no, picks a stop date, then answers
            // yes; the label is disabled but keeps its date text, so stopDateKf is still saved.
            goingKf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_kf) {

                        goingValueKf="1";
                        dateStopKf.setEnabled(false);
                        reasonSpinnerKf.setEnabled(false);
                        for (int i = 0; i  < difficultyKf.getChildCount(); i++){
                            difficultyKf.getChildAt(i).setEnabled(true);
                            difficultyKf.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_kf) {

                        goingValueKf="2";
                        dateStopKf.setEnabled(true);
                        reasonSpinnerKf.setEnabled(true);
                        for (int i = 0; i  < difficultyKf.getChildCount(); i++){
                            difficultyKf.getChildAt(i).setEnabled(true);
                            difficultyKf.getChildAt(i).setClickable(true);
                        }
                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_kf) {

                        goingValueKf="3";
                        for (int i = 0; i  < difficultyKf.getChildCount(); i++){
                            difficultyKf.getChildAt(i).setEnabled(false);
                            difficultyKf.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerKf.setEnabled(false);
                    }
                }
            });

            // Hd going listener. Its changes can be overridden by the Hd taking and ailment
            // listeners, which switch the stop date and reason spinner on or off as part of a
            // larger block.
            goingHd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_hd) {

                        goingValueHd="1";
                        dateStopHd.setEnabled(false);
                        reasonSpinnerHd.setEnabled(false);
                        for (int i = 0; i  < difficultyHd.getChildCount(); i++){
                            difficultyHd.getChildAt(i).setEnabled(true);
                            difficultyHd.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_hd) {

                        goingValueHd="2";
                        dateStopHd.setEnabled(true);
                        reasonSpinnerHd.setEnabled(true);
                        for (int i = 0; i  < difficultyHd.getChildCount(); i++){
                            difficultyHd.getChildAt(i).setEnabled(true);
                            difficultyHd.getChildAt(i).setClickable(true);
                        }
                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_hd) {

                        goingValueHd="3";
                        for (int i = 0; i  < difficultyHd.getChildCount(); i++){
                            difficultyHd.getChildAt(i).setEnabled(false);
                            difficultyHd.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerHd.setEnabled(false);
                    }
                }
            });

            // Bp going listener. During restore it fires after the ailment and taking listeners,
            // so its stop-date and reason settings win over theirs.
            goingBp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_bp) {

                        goingValueBp="1";
                        dateStopBp.setEnabled(false);
                        reasonSpinnerBp.setEnabled(false);
                        for (int i = 0; i  < difficultyBp.getChildCount(); i++){
                            difficultyBp.getChildAt(i).setEnabled(true);
                            difficultyBp.getChildAt(i).setClickable(true);
                        }

                    } else if (checkedId == R.id.rb_treatmentgoing_no_bp) {

                        goingValueBp="2";
                        dateStopBp.setEnabled(true);
                        reasonSpinnerBp.setEnabled(true);
                        for (int i = 0; i  < difficultyBp.getChildCount(); i++){
                            difficultyBp.getChildAt(i).setEnabled(true);
                            difficultyBp.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_bp) {

                        // Recovered for Bp disables difficulty and the reason spinner only;
                        // dateStopBp keeps its current state.
                        goingValueBp="3";
                        for (int i = 0; i  < difficultyBp.getChildCount(); i++){
                            difficultyBp.getChildAt(i).setEnabled(false);
                            difficultyBp.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerBp.setEnabled(false);

                    }
                }
            });

            // Dib going listener, same rules as the others; each code stays in goingValueDib until
            // the save step reads it.
            goingDib.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_Dib) {

                        goingValueDib="1";
                        dateStopDib.setEnabled(false);
                        reasonSpinnerDib.setEnabled(false);
                        for (int i = 0; i  < difficultyDib.getChildCount(); i++){
                            difficultyDib.getChildAt(i).setEnabled(true);
                            difficultyDib.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_Dib) {

                        goingValueDib="2";
                        dateStopDib.setEnabled(true);
                        reasonSpinnerDib.setEnabled(true);
                        for (int i = 0; i  < difficultyDib.getChildCount(); i++){
                            difficultyDib.getChildAt(i).setEnabled(true);
                            difficultyDib.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_Dib) {

                        goingValueDib="3";
                        for (int i = 0; i  < difficultyDib.getChildCount(); i++){
                            difficultyDib.getChildAt(i).setEnabled(false);
                            difficultyDib.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerDib.setEnabled(false);

                    }
                }
            });

            // Ocr going listener. Every branch here changes only Ocr views, so answers for one
            // condition never change another condition's controls.
            goingOcr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_Ocr) {

                        goingValueOcr="1";
                        dateStopOcr.setEnabled(false);
                        reasonSpinnerOcr.setEnabled(false);
                        for (int i = 0; i  < difficultyOcr.getChildCount(); i++){
                            difficultyOcr.getChildAt(i).setEnabled(true);
                            difficultyOcr.getChildAt(i).setClickable(true);
                        }
                    } else if (checkedId == R.id.rb_treatmentgoing_no_Ocr) {

                        goingValueOcr="2";
                        dateStopOcr.setEnabled(true);
                        reasonSpinnerOcr.setEnabled(true);
                        for (int i = 0; i  < difficultyOcr.getChildCount(); i++){
                            difficultyOcr.getChildAt(i).setEnabled(true);
                            difficultyOcr.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_Ocr) {

                        goingValueOcr="3";
                        for (int i = 0; i  < difficultyOcr.getChildCount(); i++){
                            difficultyOcr.getChildAt(i).setEnabled(false);
                            difficultyOcr.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerOcr.setEnabled(false);

                    }
                }
            });

            // Copd going listener. The Copd ailment listener's yes re-enables difficulty, so a
            // recovered answer followed by ailment yes leaves difficulty usable.
            goingCopd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_Copd) {

                        goingValueCopd="1";
                        dateStopCopd.setEnabled(false);
                        reasonSpinnerCopd.setEnabled(false);
                        for (int i = 0; i  < difficultyCopd.getChildCount(); i++){
                            difficultyCopd.getChildAt(i).setEnabled(true);
                            difficultyCopd.getChildAt(i).setClickable(true);
                        }

                    } else if (checkedId == R.id.rb_treatmentgoing_no_Copd) {

                        goingValueCopd="2";
                        dateStopCopd.setEnabled(true);
                        reasonSpinnerCopd.setEnabled(true);
                        for (int i = 0; i  < difficultyCopd.getChildCount(); i++){
                            difficultyCopd.getChildAt(i).setEnabled(true);
                            difficultyCopd.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_Copd) {

                        goingValueCopd="3";
                        for (int i = 0; i  < difficultyCopd.getChildCount(); i++){
                            difficultyCopd.getChildAt(i).setEnabled(false);
                            difficultyCopd.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerCopd.setEnabled(false);

                    }
                }
            });

            // Bc going listener; its views may sit in an invisible row, where enabling them
            // changes nothing on screen but still affects what can be tapped once the row is
            // shown.
            goingBc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_BC) {

                        goingValueBc="1";
                        dateStopBc.setEnabled(false);
                        reasonSpinnerBc.setEnabled(false);
                        for (int i = 0; i  < difficultyBc.getChildCount(); i++){
                            difficultyBc.getChildAt(i).setEnabled(true);
                            difficultyBc.getChildAt(i).setClickable(true);
                        }

                    } else if (checkedId == R.id.rb_treatmentgoing_no_BC) {

                        goingValueBc="2";
                        dateStopBc.setEnabled(true);
                        reasonSpinnerBc.setEnabled(true);
                        for (int i = 0; i  < difficultyBc.getChildCount(); i++){
                            difficultyBc.getChildAt(i).setEnabled(true);
                            difficultyBc.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_BC) {

                        goingValueBc="3";
                        for (int i = 0; i  < difficultyBc.getChildCount(); i++){
                            difficultyBc.getChildAt(i).setEnabled(false);
                            difficultyBc.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerBc.setEnabled(false);

                    }
                }
            });

            // Cc going listener, with the same three cases acting only on Cc views.
            goingCc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_treatmentgoing_yes_CC) {

                        goingValueCc="1";
                        dateStopCc.setEnabled(false);
                        reasonSpinnerCc.setEnabled(false);
                        for (int i = 0; i  < difficultyCc.getChildCount(); i++){
                            difficultyCc.getChildAt(i).setEnabled(true);
                            difficultyCc.getChildAt(i).setClickable(true);
                        }

                    } else if (checkedId == R.id.rb_treatmentgoing_no_CC) {

                        goingValueCc="2";
                        dateStopCc.setEnabled(true);
                        reasonSpinnerCc.setEnabled(true);
                        for (int i = 0; i  < difficultyCc.getChildCount(); i++){
                            difficultyCc.getChildAt(i).setEnabled(true);
                            difficultyCc.getChildAt(i).setClickable(true);
                        }

                    }else if (checkedId == R.id.rb_treatmentgoing_Recovered_CC) {

                        goingValueCc="3";
                        for (int i = 0; i  < difficultyCc.getChildCount(); i++){
                            difficultyCc.getChildAt(i).setEnabled(false);
                            difficultyCc.getChildAt(i).setClickable(false);
                        }
                        reasonSpinnerCc.setEnabled(false);

                    }
                }
            });

            // Taking-treatment groups. Their listeners, like the ailment ones, override the
            // stop-date and reason state the going listeners set.
            takingTreatmentBp = (RadioGroup) findViewById(R.id.rbg_takingtreatment_bp);
            takingTreatmentDib= (RadioGroup) findViewById(R.id.rbg_takingtreatment_Dib);
            takingTreatmentOcr = (RadioGroup) findViewById(R.id.rbg_takingtreatment_Ocr);
            takingTreatmentCopd = (RadioGroup) findViewById(R.id.rbg_takingtreatment_Copd);
            takingTreatmentBc= (RadioGroup) findViewById(R.id.rbg_takingtreatment_BC);
            takingTreatmentCc = (RadioGroup) findViewById(R.id.rbg_takingtreatment_CC);
            takingTreatmentHd= (RadioGroup) findViewById(R.id.rbg_takingtreatment_hd);
            takingTreatmentKf = (RadioGroup) findViewById(R.id.rbg_takingtreatment_kf);
            takingTreatmentStroke= (RadioGroup) findViewById(R.id.rbg_takingtreatment_Stroke);
            takingTreatmentNhw= (RadioGroup) findViewById(R.id.rbg_takingtreatment_NHW);

            // Nhw taking listener. Yes re-enables the going and ailment buttons, all three date
            // labels and both spinners; no disables them. Example: going yes disables the stop
            // date, then taking yes enables it again, because the last listener to run decides.
            takingTreatmentNhw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_NHW_yes) {

                        takingValueNhw="1";
                        for (int i = 0; i  < goingNhw.getChildCount(); i++){
                            goingNhw.getChildAt(i).setEnabled(true);
                            goingNhw.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentNhw.getChildCount(); i++){
                            ailmentNhw.getChildAt(i).setEnabled(true);
                            ailmentNhw.getChildAt(i).setClickable(true);
                        }
                        dateStartNhw.setEnabled(true);
                        dateDiagnosisNhw.setEnabled(true);
                        dateStopNhw.setEnabled(true);
                        reasonSpinnerNhw.setEnabled(true);
                        placeSpinnerNhw.setEnabled(true);
                    } else if (checkedId == R.id.rb_takingtreatment_NHW_no) {


                        // No ("2"): the ailment buttons are disabled too, so the ailment answer
                        // cannot change until taking is set back to yes; the taking buttons
                        // themselves stay usable.
                        takingValueNhw="2";

                        for (int i = 0; i  < goingNhw.getChildCount(); i++){
                            goingNhw.getChildAt(i).setEnabled(false);
                            goingNhw.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentNhw.getChildCount(); i++){
                            ailmentNhw.getChildAt(i).setEnabled(false);
                            ailmentNhw.getChildAt(i).setClickable(false);
                        }
                        dateStartNhw.setEnabled(false);
                        dateDiagnosisNhw.setEnabled(false);
                        dateStopNhw.setEnabled(false);
                        reasonSpinnerNhw.setEnabled(false);
                        placeSpinnerNhw.setEnabled(false);

                    }
                }
            });

            // Stroke taking listener, switching the same block of Stroke views as the Nhw one does
            // for Nhw.
            takingTreatmentStroke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_Stroke_yes) {

                        takingValueStroke="1";
                        for (int i = 0; i  < goingStroke.getChildCount(); i++){
                            goingStroke.getChildAt(i).setEnabled(true);
                            goingStroke.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentStroke.getChildCount(); i++){
                            ailmentStroke.getChildAt(i).setEnabled(true);
                            ailmentStroke.getChildAt(i).setClickable(true);
                        }
                        dateStartStroke.setEnabled(true);
                        dateDiagnosisStroke.setEnabled(true);
                        dateStopStroke.setEnabled(true);
                        reasonSpinnerStroke.setEnabled(true);
                        placeSpinnerStroke.setEnabled(true);
                    } else if (checkedId == R.id.rb_takingtreatment_Stroke_no) {


                        // Taking no leaves every code in its field; only view state changes, so
                        // earlier going or difficulty answers still reach the save step when the
                        // ailment code is "1".
                        takingValueStroke="2";

                        for (int i = 0; i  < goingStroke.getChildCount(); i++){
                            goingStroke.getChildAt(i).setEnabled(false);
                            goingStroke.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentStroke.getChildCount(); i++){
                            ailmentStroke.getChildAt(i).setEnabled(false);
                            ailmentStroke.getChildAt(i).setClickable(false);
                        }
                        dateStartStroke.setEnabled(false);
                        dateDiagnosisStroke.setEnabled(false);
                        dateStopStroke.setEnabled(false);
                        reasonSpinnerStroke.setEnabled(false);
                        placeSpinnerStroke.setEnabled(false);

                    }
                }
            });

            // Kf taking listener. Difficulty buttons are not part of this block, so their state
            // stays as the Kf going listener last left it.
            takingTreatmentKf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_kf_yes) {

                        takingValueKf="1";
                        for (int i = 0; i  < goingKf.getChildCount(); i++){
                            goingKf.getChildAt(i).setEnabled(true);
                            goingKf.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentKf.getChildCount(); i++){
                            ailmentKf.getChildAt(i).setEnabled(true);
                            ailmentKf.getChildAt(i).setClickable(true);
                        }
                        dateStartKf.setEnabled(true);
                        dateDiagnosisKf.setEnabled(true);
                        dateStopKf.setEnabled(true);
                        reasonSpinnerKf.setEnabled(true);
                        placeSpinnerKf.setEnabled(true);
                    } else if (checkedId == R.id.rb_takingtreatment_kf_no) {


                        takingValueKf="2";

                        for (int i = 0; i  < goingKf.getChildCount(); i++){
                            goingKf.getChildAt(i).setEnabled(false);
                            goingKf.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentKf.getChildCount(); i++){
                            ailmentKf.getChildAt(i).setEnabled(false);
                            ailmentKf.getChildAt(i).setClickable(false);
                        }
                        dateStartKf.setEnabled(false);
                        dateDiagnosisKf.setEnabled(false);
                        dateStopKf.setEnabled(false);
                        reasonSpinnerKf.setEnabled(false);
                        placeSpinnerKf.setEnabled(false);

                    }
                }
            });

            // Hd taking listener. Hd's remark box is not part of this block and stays editable in
            // both cases.
            takingTreatmentHd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_hd_yes) {

                        takingValueHd="1";
                        for (int i = 0; i  < goingHd.getChildCount(); i++){
                            goingHd.getChildAt(i).setEnabled(true);
                            goingHd.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentHd.getChildCount(); i++){
                            ailmentHd.getChildAt(i).setEnabled(true);
                            ailmentHd.getChildAt(i).setClickable(true);
                        }
                        dateStartHd.setEnabled(true);
                        dateDiagnosisHd.setEnabled(true);
                        dateStopHd.setEnabled(true);
                        reasonSpinnerHd.setEnabled(true);
                        placeSpinnerHd.setEnabled(true);
                    } else if (checkedId == R.id.rb_takingtreatment_hd_no) {


                        takingValueHd="2";

                        for (int i = 0; i  < goingHd.getChildCount(); i++){
                            goingHd.getChildAt(i).setEnabled(false);
                            goingHd.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentHd.getChildCount(); i++){
                            ailmentHd.getChildAt(i).setEnabled(false);
                            ailmentHd.getChildAt(i).setClickable(false);
                        }
                        dateStartHd.setEnabled(false);
                        dateDiagnosisHd.setEnabled(false);
                        dateStopHd.setEnabled(false);
                        reasonSpinnerHd.setEnabled(false);
                        placeSpinnerHd.setEnabled(false);

                    }
                }
            });

            // Bp taking listener. On restore, a stored ailment "2" followed by taking "1" ends
            // with these views enabled, because this listener runs after the ailment one.
            takingTreatmentBp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_bp_yes) {
                        takingValueBp="1";
                        for (int i = 0; i  < goingBp.getChildCount(); i++){
                            goingBp.getChildAt(i).setEnabled(true);
                            goingBp.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentBp.getChildCount(); i++){
                            ailmentBp.getChildAt(i).setEnabled(true);
                            ailmentBp.getChildAt(i).setClickable(true);
                        }
                        dateStartBp.setEnabled(true);
                        dateDiagnosisBp.setEnabled(true);
                        dateStopBp.setEnabled(true);
                        reasonSpinnerBp.setEnabled(true);
                        placeSpinnerBp.setEnabled(true);

                    } else if (checkedId == R.id.rb_takingtreatment_bp_no) {
                        takingValueBp="2";

                        for (int i = 0; i  < goingBp.getChildCount(); i++){
                            goingBp.getChildAt(i).setEnabled(false);
                            goingBp.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentBp.getChildCount(); i++){
                            ailmentBp.getChildAt(i).setEnabled(false);
                            ailmentBp.getChildAt(i).setClickable(false);
                        }
                        dateStartBp.setEnabled(false);
                        dateDiagnosisBp.setEnabled(false);
                        dateStopBp.setEnabled(false);
                        reasonSpinnerBp.setEnabled(false);
                        placeSpinnerBp.setEnabled(false);


                    }
                }
            });

            // Dib taking listener; yes and no switch the Dib going and ailment buttons, dates and
            // spinners as one block.
            takingTreatmentDib.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_takingtreatment_Dib_yes) {

                        takingValueDib="1";
                        for (int i = 0; i  < goingDib.getChildCount(); i++){
                            goingDib.getChildAt(i).setEnabled(true);
                            goingDib.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentDib.getChildCount(); i++){
                            ailmentDib.getChildAt(i).setEnabled(true);
                            ailmentDib.getChildAt(i).setClickable(true);
                        }
                        dateStartDib.setEnabled(true);
                        dateDiagnosisDib.setEnabled(true);
                        dateStopDib.setEnabled(true);
                        reasonSpinnerDib.setEnabled(true);
                        placeSpinnerDib.setEnabled(true);
                    } else if (checkedId == R.id.rb_takingtreatment_Dib_no) {

                        takingValueDib="2";

                        for (int i = 0; i  < goingDib.getChildCount(); i++){
                            goingDib.getChildAt(i).setEnabled(false);
                            goingDib.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentDib.getChildCount(); i++){
                            ailmentDib.getChildAt(i).setEnabled(false);
                            ailmentDib.getChildAt(i).setClickable(false);
                        }
                        dateStartDib.setEnabled(false);
                        dateDiagnosisDib.setEnabled(false);
                        dateStopDib.setEnabled(false);
                        reasonSpinnerDib.setEnabled(false);
                        placeSpinnerDib.setEnabled(false);


                    }
                }
            });

            // Ocr taking listener; its yes branch enables the same block of Ocr views as the other
            // taking listeners do for theirs.
            takingTreatmentOcr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb__takingtreatment_Ocr_yes) {

                        takingValueOcr="1";
                        for (int i = 0; i  < goingOcr.getChildCount(); i++){
                            goingOcr.getChildAt(i).setEnabled(true);
                            goingOcr.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentOcr.getChildCount(); i++){
                            ailmentOcr.getChildAt(i).setEnabled(true);
                            ailmentOcr.getChildAt(i).setClickable(true);
                        }
                        dateStartOcr.setEnabled(true);
                        dateDiagnosisOcr.setEnabled(true);
                        dateStopOcr.setEnabled(true);
                        reasonSpinnerOcr.setEnabled(true);
                        placeSpinnerOcr.setEnabled(true);
                    } else if (checkedId == R.id.rb__takingtreatment_Ocr_no) {
                        takingValueOcr="2";
                    }
                }
            });

            // Copd taking listener. Its no disables the Copd ailment buttons, so the Copd ailment
            // answer is fixed until taking is yes again.
            takingTreatmentCopd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb__takingtreatment_Copd_yes) {
                        takingValueCopd="1";

                        for (int i = 0; i  < goingCopd.getChildCount(); i++){
                            goingCopd.getChildAt(i).setEnabled(true);
                            goingCopd.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentCopd.getChildCount(); i++){
                            ailmentCopd.getChildAt(i).setEnabled(true);
                            ailmentCopd.getChildAt(i).setClickable(true);
                        }
                        dateStartCopd.setEnabled(true);
                        dateDiagnosisCopd.setEnabled(true);
                        dateStopCopd.setEnabled(true);
                        reasonSpinnerCopd.setEnabled(true);
                        placeSpinnerCopd.setEnabled(true);
                    } else if (checkedId == R.id.rb__takingtreatment_Copd_no) {
                        takingValueCopd="2";

                        for (int i = 0; i  < goingCopd.getChildCount(); i++){
                            goingCopd.getChildAt(i).setEnabled(false);
                            goingCopd.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentCopd.getChildCount(); i++){
                            ailmentCopd.getChildAt(i).setEnabled(false);
                            ailmentCopd.getChildAt(i).setClickable(false);
                        }
                        dateStartCopd.setEnabled(false);
                        dateDiagnosisCopd.setEnabled(false);
                        dateStopCopd.setEnabled(false);
                        reasonSpinnerCopd.setEnabled(false);
                        placeSpinnerCopd.setEnabled(false);
                    }
                }
            });

            // Bc taking listener, acting on Bc views whether or not the BC row is visible.
            takingTreatmentBc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb__takingtreatment_BC_yes) {
                        takingValueBc="1";

                        for (int i = 0; i  < goingBc.getChildCount(); i++){
                            goingBc.getChildAt(i).setEnabled(true);
                            goingBc.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentBc.getChildCount(); i++){
                            ailmentBc.getChildAt(i).setEnabled(true);
                            ailmentBc.getChildAt(i).setClickable(true);
                        }
                        dateStartBc.setEnabled(true);
                        dateDiagnosisBc.setEnabled(true);
                        dateStopBc.setEnabled(true);
                        reasonSpinnerBc.setEnabled(true);
                        placeSpinnerBc.setEnabled(true);
                    } else if (checkedId == R.id.rb__takingtreatment_BC_no) {
                        takingValueBc="2";

                        for (int i = 0; i  < goingBc.getChildCount(); i++){
                            goingBc.getChildAt(i).setEnabled(false);
                            goingBc.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentBc.getChildCount(); i++){
                            ailmentBc.getChildAt(i).setEnabled(false);
                            ailmentBc.getChildAt(i).setClickable(false);
                        }
                        dateStartBc.setEnabled(false);
                        dateDiagnosisBc.setEnabled(false);
                        dateStopBc.setEnabled(false);
                        reasonSpinnerBc.setEnabled(false);
                        placeSpinnerBc.setEnabled(false);
                    }
                }
            });

            // Cc taking listener, switching the Cc going and ailment buttons, dates and spinners
            // together.
            takingTreatmentCc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb__takingtreatment_CC_yes) {
                        takingValueCc="1";


                        for (int i = 0; i  < goingCc.getChildCount(); i++){
                            goingCc.getChildAt(i).setEnabled(true);
                            goingCc.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < ailmentCc.getChildCount(); i++){
                            ailmentCc.getChildAt(i).setEnabled(true);
                            ailmentCc.getChildAt(i).setClickable(true);
                        }
                        dateStartCc.setEnabled(true);
                        dateDiagnosisCc.setEnabled(true);
                        dateStopCc.setEnabled(true);
                        reasonSpinnerCc.setEnabled(true);
                        placeSpinnerCc.setEnabled(true);
                    } else if (checkedId == R.id.rb__takingtreatment_CC_no) {
                        takingValueCc="2";

                        for (int i = 0; i  < goingCc.getChildCount(); i++){
                            goingCc.getChildAt(i).setEnabled(false);
                            goingCc.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < ailmentCc.getChildCount(); i++){
                            ailmentCc.getChildAt(i).setEnabled(false);
                            ailmentCc.getChildAt(i).setClickable(false);
                        }
                        dateStartCc.setEnabled(false);
                        dateDiagnosisCc.setEnabled(false);
                        dateStopCc.setEnabled(false);
                        reasonSpinnerCc.setEnabled(false);
                        placeSpinnerCc.setEnabled(false);
                    }
                }
            });


            // Ailment groups are looked up after the taking-treatment listeners are attached;
            // those listeners only read these fields when they fire, by which time the lookups are
            // done.
            ailmentBp = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_bp);
            ailmentDib = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_Dib);
            ailmentOcr = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_Ocr);
            ailmentCopd = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_Copd);
            ailmentBc = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_BC);
            ailmentCc = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_CC);
            ailmentHd= (RadioGroup) findViewById(R.id.rbg_ailmentStatus_hd);
            ailmentKf = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_kf);
            ailmentStroke= (RadioGroup) findViewById(R.id.rbg_ailmentStatus_Stroke);
            ailmentNhw = (RadioGroup) findViewById(R.id.rbg_ailmentStatus_NHW);


            // Nhw ailment listener. Yes opens the going and taking buttons, the three date labels
            // and both spinners; no closes them. Difficulty and remark are not touched here.
            ailmentNhw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_NHW) {

                        ailmentValueNhw="1";
                        for (int i = 0; i  < goingNhw.getChildCount(); i++){
                            goingNhw.getChildAt(i).setEnabled(true);
                            goingNhw.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentNhw.getChildCount(); i++){
                            takingTreatmentNhw.getChildAt(i).setEnabled(true);
                            takingTreatmentNhw.getChildAt(i).setClickable(true);
                        }
                        dateStartNhw.setEnabled(true);
                        dateDiagnosisNhw.setEnabled(true);
                        dateStopNhw.setEnabled(true);
                        reasonSpinnerNhw.setEnabled(true);
                        placeSpinnerNhw.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_NHW) {

                        // No ("2"): the later codes stay in their fields, but the save step skips
                        // Nhw entirely because its ailment code is not "1".
                        ailmentValueNhw="2";
                        for (int i = 0; i  < goingNhw.getChildCount(); i++){
                            goingNhw.getChildAt(i).setEnabled(false);
                            goingNhw.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentNhw.getChildCount(); i++){
                            takingTreatmentNhw.getChildAt(i).setEnabled(false);
                            takingTreatmentNhw.getChildAt(i).setClickable(false);
                        }
                        dateStartNhw.setEnabled(false);
                        dateDiagnosisNhw.setEnabled(false);
                        dateStopNhw.setEnabled(false);
                        reasonSpinnerNhw.setEnabled(false);
                        placeSpinnerNhw.setEnabled(false);
                    }
                }
            });

            // Stroke ailment listener. Its no disables the taking buttons, so the taking answer
            // cannot be changed until ailment is yes again.
            ailmentStroke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_Stroke) {

                        ailmentValueStroke="1";
                        for (int i = 0; i  < goingStroke.getChildCount(); i++){
                            goingStroke.getChildAt(i).setEnabled(true);
                            goingStroke.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentStroke.getChildCount(); i++){
                            takingTreatmentStroke.getChildAt(i).setEnabled(true);
                            takingTreatmentStroke.getChildAt(i).setClickable(true);
                        }
                        dateStartStroke.setEnabled(true);
                        dateDiagnosisStroke.setEnabled(true);
                        dateStopStroke.setEnabled(true);
                        reasonSpinnerStroke.setEnabled(true);
                        placeSpinnerStroke.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_Stroke) {

                        ailmentValueStroke="2";
                        for (int i = 0; i  < goingStroke.getChildCount(); i++){
                            goingStroke.getChildAt(i).setEnabled(false);
                            goingStroke.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentStroke.getChildCount(); i++){
                            takingTreatmentStroke.getChildAt(i).setEnabled(false);
                            takingTreatmentStroke.getChildAt(i).setClickable(false);
                        }
                        dateStartStroke.setEnabled(false);
                        dateDiagnosisStroke.setEnabled(false);
                        dateStopStroke.setEnabled(false);
                        reasonSpinnerStroke.setEnabled(false);
                        placeSpinnerStroke.setEnabled(false);
                    }
                }
            });


            // Kf ailment listener. Yes and no each undo the other's switching, so toggling between
            // them restores the same block of views each time.
            ailmentKf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_kf) {

                        ailmentValueKf="1";
                        for (int i = 0; i  < goingKf.getChildCount(); i++){
                            goingKf.getChildAt(i).setEnabled(true);
                            goingKf.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentKf.getChildCount(); i++){
                            takingTreatmentKf.getChildAt(i).setEnabled(true);
                            takingTreatmentKf.getChildAt(i).setClickable(true);
                        }
                        dateStartKf.setEnabled(true);
                        dateDiagnosisKf.setEnabled(true);
                        dateStopKf.setEnabled(true);
                        reasonSpinnerKf.setEnabled(true);
                        placeSpinnerKf.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_kf) {

                        ailmentValueKf="2";
                        for (int i = 0; i  < goingKf.getChildCount(); i++){
                            goingKf.getChildAt(i).setEnabled(false);
                            goingKf.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentKf.getChildCount(); i++){
                            takingTreatmentKf.getChildAt(i).setEnabled(false);
                            takingTreatmentKf.getChildAt(i).setClickable(false);
                        }
                        dateStartKf.setEnabled(false);
                        dateDiagnosisKf.setEnabled(false);
                        dateStopKf.setEnabled(false);
                        reasonSpinnerKf.setEnabled(false);
                        placeSpinnerKf.setEnabled(false);
                    }
                }
            });

            // Hd ailment listener; the Hd difficulty group and remark box keep whatever state they
            // had.
            ailmentHd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_hd) {

                        ailmentValueHd="1";
                        for (int i = 0; i  < goingHd.getChildCount(); i++){
                            goingHd.getChildAt(i).setEnabled(true);
                            goingHd.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentHd.getChildCount(); i++){
                            takingTreatmentHd.getChildAt(i).setEnabled(true);
                            takingTreatmentHd.getChildAt(i).setClickable(true);
                        }
                        dateStartHd.setEnabled(true);
                        dateDiagnosisHd.setEnabled(true);
                        dateStopHd.setEnabled(true);
                        reasonSpinnerHd.setEnabled(true);
                        placeSpinnerHd.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_hd) {

                        ailmentValueHd="2";
                        for (int i = 0; i  < goingHd.getChildCount(); i++){
                            goingHd.getChildAt(i).setEnabled(false);
                            goingHd.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentHd.getChildCount(); i++){
                            takingTreatmentHd.getChildAt(i).setEnabled(false);
                            takingTreatmentHd.getChildAt(i).setClickable(false);
                        }
                        dateStartHd.setEnabled(false);
                        dateDiagnosisHd.setEnabled(false);
                        dateStopHd.setEnabled(false);
                        reasonSpinnerHd.setEnabled(false);
                        placeSpinnerHd.setEnabled(false);


                    }
                }
            });

            // Bp ailment listener. During restore it runs first of the four Bp listeners, so the
            // taking, going and difficulty replays that follow can change what it set.
            ailmentBp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_bp) {

                        ailmentValueBp="1";
                        for (int i = 0; i  < goingBp.getChildCount(); i++){
                            goingBp.getChildAt(i).setEnabled(true);
                            goingBp.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentBp.getChildCount(); i++){
                            takingTreatmentBp.getChildAt(i).setEnabled(true);
                            takingTreatmentBp.getChildAt(i).setClickable(true);
                        }
                        dateStartBp.setEnabled(true);
                        dateDiagnosisBp.setEnabled(true);
                        dateStopBp.setEnabled(true);
                        reasonSpinnerBp.setEnabled(true);
                        placeSpinnerBp.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_bp) {

                        ailmentValueBp="2";
                        for (int i = 0; i  < goingBp.getChildCount(); i++){
                            goingBp.getChildAt(i).setEnabled(false);
                            goingBp.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentBp.getChildCount(); i++){
                            takingTreatmentBp.getChildAt(i).setEnabled(false);
                            takingTreatmentBp.getChildAt(i).setClickable(false);
                        }
                        dateStartBp.setEnabled(false);
                        dateDiagnosisBp.setEnabled(false);
                        dateStopBp.setEnabled(false);
                        reasonSpinnerBp.setEnabled(false);
                        placeSpinnerBp.setEnabled(false);

                    }
                }
            });

            // Dib ailment listener, switching going, taking, dates and spinners of Dib together.
            ailmentDib.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_Dib) {

                        ailmentValueDib="1";
                        for (int i = 0; i  < goingDib.getChildCount(); i++){
                            goingDib.getChildAt(i).setEnabled(true);
                            goingDib.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentDib.getChildCount(); i++){
                            takingTreatmentDib.getChildAt(i).setEnabled(true);
                            takingTreatmentDib.getChildAt(i).setClickable(true);
                        }
                        dateStartDib.setEnabled(true);
                        dateDiagnosisDib.setEnabled(true);
                        dateStopDib.setEnabled(true);
                        reasonSpinnerDib.setEnabled(true);
                        placeSpinnerDib.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_Dib) {

                        ailmentValueDib="2";
                        for (int i = 0; i  < goingDib.getChildCount(); i++){
                            goingDib.getChildAt(i).setEnabled(false);
                            goingDib.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentDib.getChildCount(); i++){
                            takingTreatmentDib.getChildAt(i).setEnabled(false);
                            takingTreatmentDib.getChildAt(i).setClickable(false);
                        }
                        dateStartDib.setEnabled(false);
                        dateDiagnosisDib.setEnabled(false);
                        dateStopDib.setEnabled(false);
                        reasonSpinnerDib.setEnabled(false);
                        placeSpinnerDib.setEnabled(false);

                    }
                }
            });

            // Ocr ailment listener; its no disables the Ocr taking buttons along with the going
            // buttons, dates and spinners.
            ailmentOcr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_Ocr) {

                        ailmentValueOcr="1";
                        for (int i = 0; i  < goingOcr.getChildCount(); i++){
                            goingOcr.getChildAt(i).setEnabled(true);
                            goingOcr.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentOcr.getChildCount(); i++){
                            takingTreatmentOcr.getChildAt(i).setEnabled(true);
                            takingTreatmentOcr.getChildAt(i).setClickable(true);
                        }
                        dateStartOcr.setEnabled(true);
                        dateDiagnosisOcr.setEnabled(true);
                        dateStopOcr.setEnabled(true);
                        reasonSpinnerOcr.setEnabled(true);
                        placeSpinnerOcr.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_Ocr) {

                        ailmentValueOcr="2";
                        for (int i = 0; i  < goingOcr.getChildCount(); i++){
                            goingOcr.getChildAt(i).setEnabled(false);
                            goingOcr.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentOcr.getChildCount(); i++){
                            takingTreatmentOcr.getChildAt(i).setEnabled(false);
                            takingTreatmentOcr.getChildAt(i).setClickable(false);
                        }
                        dateStartOcr.setEnabled(false);
                        dateDiagnosisOcr.setEnabled(false);
                        dateStopOcr.setEnabled(false);
                        reasonSpinnerOcr.setEnabled(false);
                        placeSpinnerOcr.setEnabled(false);

                    }
                }
            });

            // Copd ailment listener. Its yes also enables difficulty and the remark box, which the
            // seven ailment listeners above do not; its no leaves both as they were.
            ailmentCopd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_Copd) {

                        ailmentValueCopd="1";
                        for (int i = 0; i  < goingCopd.getChildCount(); i++){
                            goingCopd.getChildAt(i).setEnabled(true);
                            goingCopd.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < difficultyCopd.getChildCount(); i++){
                            difficultyCopd.getChildAt(i).setEnabled(true);
                            difficultyCopd.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentCopd.getChildCount(); i++){
                            takingTreatmentCopd.getChildAt(i).setEnabled(true);
                            takingTreatmentCopd.getChildAt(i).setClickable(true);
                        }
                        remarkCopd.setEnabled(true);
                        dateStartCopd.setEnabled(true);
                        dateDiagnosisCopd.setEnabled(true);
                        dateStopCopd.setEnabled(true);
                        reasonSpinnerCopd.setEnabled(true);
                        placeSpinnerCopd.setEnabled(true);

                    } else if (checkedId == R.id.rb_ailment_no_Copd) {

                        ailmentValueCopd="2";
                        for (int i = 0; i  < goingCopd.getChildCount(); i++){
                            goingCopd.getChildAt(i).setEnabled(false);
                            goingCopd.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentCopd.getChildCount(); i++){
                            takingTreatmentCopd.getChildAt(i).setEnabled(false);
                            takingTreatmentCopd.getChildAt(i).setClickable(false);
                        }
                        dateStartCopd.setEnabled(false);
                        dateDiagnosisCopd.setEnabled(false);
                        dateStopCopd.setEnabled(false);
                        reasonSpinnerCopd.setEnabled(false);
                        placeSpinnerCopd.setEnabled(false);
                    }
                }
            });

            // Bc ailment listener. Like Copd, its yes also enables difficulty and the remark box,
            // and its no leaves them as they were.
            ailmentBc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_BC) {

                        ailmentValueBc="1";
                        for (int i = 0; i  < goingBc.getChildCount(); i++){
                            goingBc.getChildAt(i).setEnabled(true);
                            goingBc.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < difficultyBc.getChildCount(); i++){
                            difficultyBc.getChildAt(i).setEnabled(true);
                            difficultyBc.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentBc.getChildCount(); i++){
                            takingTreatmentBc.getChildAt(i).setEnabled(true);
                            takingTreatmentBc.getChildAt(i).setClickable(true);
                        }
                        remarkBc.setEnabled(true);
                        dateStartBc.setEnabled(true);
                        dateDiagnosisBc.setEnabled(true);
                        dateStopBc.setEnabled(true);
                        reasonSpinnerBc.setEnabled(true);
                        placeSpinnerBc.setEnabled(true);



                    } else if (checkedId == R.id.rb_ailment_no_BC) {

                        ailmentValueBc="2";
                        for (int i = 0; i  < goingBc.getChildCount(); i++){
                            goingBc.getChildAt(i).setEnabled(false);
                            goingBc.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentBc.getChildCount(); i++){
                            takingTreatmentBc.getChildAt(i).setEnabled(false);
                            takingTreatmentBc.getChildAt(i).setClickable(false);
                        }
                        dateStartBc.setEnabled(false);
                        dateDiagnosisBc.setEnabled(false);
                        dateStopBc.setEnabled(false);
                        reasonSpinnerBc.setEnabled(false);
                        placeSpinnerBc.setEnabled(false);
                    }
                }
            });

            // Cc ailment listener. Yes enables difficulty, taking, the remark box, the three date
            // labels and both spinners; no disables going, taking, dates and spinners.
            ailmentCc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.rb_ailment_yes_CC) {

                        ailmentValueCc="1";

                        for (int i = 0; i  < difficultyCc.getChildCount(); i++){
                            difficultyCc.getChildAt(i).setEnabled(true);
                            difficultyCc.getChildAt(i).setClickable(true);
                        }
                        for (int i = 0; i  < takingTreatmentCc.getChildCount(); i++){
                            takingTreatmentCc.getChildAt(i).setEnabled(true);
                            takingTreatmentCc.getChildAt(i).setClickable(true);
                        }
                        remarkCc.setEnabled(true);
                        dateStartCc.setEnabled(true);
                        dateDiagnosisCc.setEnabled(true);
                        dateStopCc.setEnabled(true);
                        reasonSpinnerCc.setEnabled(true);
                        placeSpinnerCc.setEnabled(true);



                    } else if (checkedId == R.id.rb_ailment_no_CC) {

                        ailmentValueCc="2";

                        for (int i = 0; i  < goingCc.getChildCount(); i++){
                            goingCc.getChildAt(i).setEnabled(false);
                            goingCc.getChildAt(i).setClickable(false);
                        }
                        for (int i = 0; i  < takingTreatmentCc.getChildCount(); i++){
                            takingTreatmentCc.getChildAt(i).setEnabled(false);
                            takingTreatmentCc.getChildAt(i).setClickable(false);
                        }
                        dateStartCc.setEnabled(false);
                        dateDiagnosisCc.setEnabled(false);
                        dateStopCc.setEnabled(false);
                        reasonSpinnerCc.setEnabled(false);
                        placeSpinnerCc.setEnabled(false);
                    }
                }
            });

            // Start-date labels. Registering this activity routes their taps to onClick, which
            // tells them apart by comparing the view reference.
            dateStartBp=(TextView) findViewById(R.id.textview_dateStartTreatment_bp);
            dateStartDib=(TextView) findViewById(R.id.textview_dateStartTreatment_Dib);
            dateStartOcr=(TextView) findViewById(R.id.textview_dateStartTreatment_Ocr);
            dateStartCopd=(TextView) findViewById(R.id.textview_dateStartTreatment_Copd);
            dateStartBc=(TextView) findViewById(R.id.textview_dateStartTreatment_BC);
            dateStartCc=(TextView) findViewById(R.id.textview_dateStartTreatment_CC);
            dateStartHd=(TextView) findViewById(R.id.textview_dateStartTreatment_hd);
            dateStartKf=(TextView) findViewById(R.id.textview_dateStartTreatment_kf);
            dateStartStroke=(TextView) findViewById(R.id.textview_dateStartTreatment_Stroke);
            dateStartNhw=(TextView) findViewById(R.id.textview_dateStartTreatment_NHW);

            dateStartBp.setOnClickListener(this);
            dateStartDib.setOnClickListener(this);
            dateStartOcr.setOnClickListener(this);
            dateStartCopd.setOnClickListener(this);
            dateStartBc.setOnClickListener(this);
            dateStartCc.setOnClickListener(this);
            dateStartHd.setOnClickListener(this);
            dateStartKf.setOnClickListener(this);
            dateStartStroke.setOnClickListener(this);
            dateStartNhw.setOnClickListener(this);

            // Stop-date labels. Besides onClick, the going, taking and ailment listeners switch
            // these on and off; a disabled label takes no taps, so its picker cannot open.
            dateStopBp= (TextView)findViewById(R.id.textview_dateStopTreatment_bp);
            dateStopDib= (TextView)findViewById(R.id.textview_dateStopTreatment_Dib);
            dateStopOcr= (TextView)findViewById(R.id.textview_dateStopTreatment_Ocr);
            dateStopCopd= (TextView)findViewById(R.id.textview_dateStopTreatment_Copd);
            dateStopBc= (TextView)findViewById(R.id.textview_dateStopTreatment_BC);
            dateStopCc= (TextView)findViewById(R.id.textview_dateStopTreatment_CC);
            dateStopHd= (TextView)findViewById(R.id.textview_dateStopTreatment_hd);
            dateStopKf= (TextView)findViewById(R.id.textview_dateStopTreatment_kf);
            dateStopStroke= (TextView)findViewById(R.id.textview_dateStopTreatment_Stroke);
            dateStopNhw= (TextView)findViewById(R.id.textview_dateStopTreatment_NHW);

            dateStopBp.setOnClickListener(this);
            dateStopDib.setOnClickListener(this);
            dateStopOcr.setOnClickListener(this);
            dateStopCopd.setOnClickListener(this);
            dateStopBc.setOnClickListener(this);
            dateStopCc.setOnClickListener(this);
            dateStopHd.setOnClickListener(this);
            dateStopKf.setOnClickListener(this);
            dateStopStroke.setOnClickListener(this);
            dateStopNhw.setOnClickListener(this);


            // Diagnosis-date labels. The going listeners never touch these; only the taking and
            // ailment listeners enable or disable them.
            dateDiagnosisBp=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_bp);
            dateDiagnosisDib=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_Dib);
            dateDiagnosisOcr=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_Ocr);
            dateDiagnosisCopd=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_Copd);
            dateDiagnosisBc=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_BC);
            dateDiagnosisCc=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_CC);
            dateDiagnosisHd=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_hd);
            dateDiagnosisKf=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_kf);
            dateDiagnosisStroke=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_Stroke);
            dateDiagnosisNhw=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_NHW);

            dateDiagnosisBp.setOnClickListener(this);
            dateDiagnosisDib.setOnClickListener(this);
            dateDiagnosisOcr.setOnClickListener(this);
            dateDiagnosisCopd.setOnClickListener(this);
            dateDiagnosisBc.setOnClickListener(this);
            dateDiagnosisCc.setOnClickListener(this);
            dateDiagnosisHd.setOnClickListener(this);
            dateDiagnosisKf.setOnClickListener(this);
            dateDiagnosisStroke.setOnClickListener(this);
            dateDiagnosisNhw.setOnClickListener(this);


            // Position 0 is a placeholder, and the listeners store "0" for it rather than its
            // text. Positions 1 to 7 must stay in step with the restore keywords, for example
            // "Recovered" at 6 and "Other" at 7.
            reasonOptions = new ArrayList<String>();

            reasonOptions.add("-Reason-");

            reasonOptions.add("High cost of treatment");
            reasonOptions.add("Non transportation");
            reasonOptions.add("No medicines");
            reasonOptions.add("No doctor");
            reasonOptions.add("No staff");
            reasonOptions.add("Recovered");
            reasonOptions.add("Other");

            // A placeholder at position 0, then three places. The restore step maps "Govt" to 1,
            // "Private" to 2 and "Others" to 3.
            locationOptions = new ArrayList<String>();

            locationOptions.add("-Location-");

            locationOptions.add("Govt. Hospital");
            locationOptions.add("Private Hospital");
            locationOptions.add("Others");

            // Nhw reason spinner. A Spinner reports its initial position once laid out, so
            // reasonNhw becomes "0" even if the user never touches it.
            reasonSpinnerNhw = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_NHW);

            reasonAdapterNhw = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerNhw.setAdapter(reasonAdapterNhw);

            reasonSpinnerNhw
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonNhw = "0";
                            } else {
                                // Example: position 3 yields "No medicines"; the "" + prefix
                                // produces a String with the same text.
                                reasonNhw = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Stroke reason spinner. The going listener disables it on yes and recovered, but it
            // keeps its selection, so reasonStroke keeps its value.
            reasonSpinnerStroke = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_Stroke);

            reasonAdapterStroke = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerStroke.setAdapter(reasonAdapterStroke);

            reasonSpinnerStroke
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonStroke = "0";
                            } else {
                                reasonStroke = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Kf reason spinner, sharing reasonOptions with the nine others through its own
            // adapter.
            reasonSpinnerKf = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_kf);

            reasonAdapterKf = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerKf.setAdapter(reasonAdapterKf);

            reasonSpinnerKf
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonKf = "0";
                            } else {
                                reasonKf = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Hd reason spinner. Only the position is checked; the item text is copied, so the
            // saved reason is the English text of the list entry.
            reasonSpinnerHd = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_hd);

            reasonAdapterHd = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerHd.setAdapter(reasonAdapterHd);

            reasonSpinnerHd
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonHd = "0";
                            } else {
                                reasonHd = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Cc reason spinner; reasonCc goes to the "CC" record only when ailmentValueCc is "1".
            reasonSpinnerCc = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_CC);

            reasonAdapterCc = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerCc.setAdapter(reasonAdapterCc);

            reasonSpinnerCc
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonCc = "0";
                            } else {
                                reasonCc = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Bc reason spinner; it is wired the same way whether or not the BC row is visible.
            reasonSpinnerBc = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_BC);

            reasonAdapterBc = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerBc.setAdapter(reasonAdapterBc);

            reasonSpinnerBc
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonBc = "0";
                            } else {
                                reasonBc = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Copd reason spinner, wired the same way as the others.
            reasonSpinnerCopd= (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_Copd);

            reasonAdapterCopd = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);
            reasonSpinnerCopd.setAdapter(reasonAdapterCopd);
            reasonSpinnerCopd
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonCopd = "0";
                            } else {
                                reasonCopd =  "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Ocr reason spinner; the Ocr going listener enables it only on a no answer.
            reasonSpinnerOcr = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_Ocr);

            reasonAdapterOcr = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerOcr.setAdapter(reasonAdapterOcr);

            reasonSpinnerOcr
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonOcr = "0";
                            } else {
                                reasonOcr = "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Dib reason spinner; reasonDib stays "0" while the placeholder is selected.
            reasonSpinnerDib = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_Dib);

            reasonAdapterDib = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);
            reasonSpinnerDib.setAdapter(reasonAdapterDib);
            reasonSpinnerDib
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonDib = "0";
                            } else {
                                reasonDib =  "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

            // Bp reason spinner. The restore step's setSelection on it leads this listener to
            // rewrite reasonBp from the list, so stored text is replaced by the list entry it was
            // mapped to.
            reasonSpinnerBp = (Spinner)findViewById(R.id.spinner_ReasonStopTreatment_bp);

            reasonAdapterBp = new ArrayAdapter<String>(this,
                    R.layout.spinner_list_item_3, reasonOptions);

            reasonSpinnerBp.setAdapter(reasonAdapterBp);

            reasonSpinnerBp
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            if (position == 0) {
                                reasonBp = "0";
                            } else {
                                reasonBp =  "" + reasonOptions.get(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


        }

        // The place spinners are wired after the landscape block closes. They read
        // locationOptions, which is filled inside that block, so they depend on it having run.
        placeSpinnerNhw = (Spinner)findViewById(R.id.spinner_placeTreatment_NHW);

        placeAdapterNhw = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerNhw.setAdapter(placeAdapterNhw);

        placeSpinnerNhw
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeNhw = "0";
                        } else {
                            // Example: position 2 stores "Private Hospital"; position 0 stores
                            // "0".
                            placeNhw = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Stroke place spinner. The going listeners never touch place spinners; only the taking
        // and ailment listeners switch them.
        placeSpinnerStroke = (Spinner)findViewById(R.id.spinner_placeTreatment_Stroke);

        placeAdapterStroke = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerStroke.setAdapter(placeAdapterStroke);

        placeSpinnerStroke
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeStroke = "0";
                        } else {
                            placeStroke = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Kf place spinner, backed by its own adapter over the shared locationOptions list.
        placeSpinnerKf = (Spinner)findViewById(R.id.spinner_placeTreatment_kf);

        placeAdapterKf = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerKf.setAdapter(placeAdapterKf);

        placeSpinnerKf
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeKf = "0";
                        } else {
                            placeKf = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Hd place spinner; placeHd reaches the "hd" record only when ailmentValueHd is "1".
        placeSpinnerHd = (Spinner)findViewById(R.id.spinner_placeTreatment_hd);

        placeAdapterHd = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerHd.setAdapter(placeAdapterHd);

        placeSpinnerHd
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeHd = "0";
                        } else {
                            placeHd = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Dib place spinner, with the same placeholder rule: position 0 stores "0".
        placeSpinnerDib = (Spinner)findViewById(R.id.spinner_placeTreatment_Dib);
        placeAdapterDib = new ArrayAdapter<String>(this,

                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerDib.setAdapter(placeAdapterDib);

        placeSpinnerDib
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeDib = "0";
                        } else {
                            placeDib = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Cc place spinner, wired whatever the member's sex.
        placeSpinnerCc = (Spinner)findViewById(R.id.spinner_placeTreatment_CC);

        placeAdapterCc = new ArrayAdapter<String>(this,

                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerCc.setAdapter(placeAdapterCc);

        placeSpinnerCc
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeCc = "0";
                        } else {
                            placeCc = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Bc place spinner, wired whatever the member's sex.
        placeSpinnerBc = (Spinner)findViewById(R.id.spinner_placeTreatment_BC);

        placeAdapterBc = new ArrayAdapter<String>(this,

                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerBc.setAdapter(placeAdapterBc);

        placeSpinnerBc
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeBc = "0";
                        } else {
                            placeBc = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Copd place spinner; its selection is also set from stored text by the restore step.
        placeSpinnerCopd = (Spinner)findViewById(R.id.spinner_placeTreatment_Copd);

        placeAdapterCopd = new ArrayAdapter<String>(this,

                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerCopd.setAdapter(placeAdapterCopd);

        placeSpinnerCopd
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeCopd = "0";
                        } else {
                            placeCopd = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Ocr place spinner, set up like the other nine.
        placeSpinnerOcr = (Spinner)findViewById(R.id.spinner_placeTreatment_Ocr);

        placeAdapterOcr = new ArrayAdapter<String>(this,

                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerOcr.setAdapter(placeAdapterOcr);

        placeSpinnerOcr
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeOcr = "0";
                        } else {
                            placeOcr = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Bp place spinner. It is the last place spinner wired before the restore step, which then
        // sets its selection from the stored text.
        placeSpinnerBp = (Spinner)findViewById(R.id.spinner_placeTreatment_bp);

        placeAdapterBp = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_3, locationOptions);

        placeSpinnerBp.setAdapter(placeAdapterBp);

        placeSpinnerBp
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position == 0) {
                            placeBp = "0";
                        } else {
                            placeBp = "" + locationOptions.get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // These two lookups return the same Bp views already fetched in the landscape block, so
        // the fields keep the same objects.
        dateDiagnosisBp=(TextView) findViewById(R.id.textview_Dt_of_Diagnosis_bp);
        dateStartBp=(TextView) findViewById(R.id.textview_dateStartTreatment_bp);

        // Restore previously saved NCD answers of this member into the form
        int records = Integer.valueOf(dbHelper.countNcdRecords(familyMember.getMemberUniqueId(),familyMember.getHouseholdRosterId()));
        // With a count of 0 nothing is fetched and the form keeps its defaults: codes "", spinners
        // at the placeholder, labels as laid out.
        if (records>0) {

            // Records are fetched by family id and member id and then picked out by their type
            // string in the loop below.
            ncdRecords = dbHelper.getNcdRecords(familyMember.getHouseholdRosterId(),familyMember.getMemberUniqueId());

            // Each record is tested against all ten type strings, which must equal those set by
            // the save handler: "HighBP", "Diabetes", "OCR", "COPD", "BC", "CC", "hd", "kf",
            // "Stroke" and "NHW". Any other name is ignored, and if two records share a name the
            // later one wins.
            for (int j = 0; j < ncdRecords.size(); j++) {

                // getAilmentName must not be null, since equals is called on it for each of the
                // ten names.
                if ((ncdRecords.get(j).getAilmentName().equals("HighBP"))){
                    // Codes go into the fields first. The setChecked calls at the end of this
                    // block then fire the listeners, which write the same codes back and set the
                    // views' enabled state.
                    ailmentValueBp=(ncdRecords.get(j).getSufferingAilment());
                    takingValueBp=(ncdRecords.get(j).getTakingTreatment());
                    goingValueBp=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueBp=(ncdRecords.get(j).getFacingDifficulty());
                    // toString is called on the stored date, so getDateDiagnosis must not return
                    // null. An empty string is the "no date" value and is shown as the "Select
                    // Date" placeholder.
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisBp.setText("Select Date");
                    }else{
                        dateDiagnosisBp.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateBpText=ncdRecords.get(j).getDateDiagnosis();
                    }
                    // An empty stored start date leaves startDateBp null; the label's "Select
                    // Date" then makes the save step write "" instead of reading the field.
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartBp.setText("Select Date");
                    }else{
                        // The stored string is shown as it is, so a date saved in yyyy-MM-dd form
                        // appears that way until re-picked; saving without re-picking writes the
                        // same text back.
                        dateStartBp.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateBp=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopBp.setText("Select Date");
                    }else{
                        // The stop date follows the same rule: shown as stored, and kept in
                        // stopDateBp for the next save.
                        dateStopBp.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateBp=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkBp.setText(ncdRecords.get(j).getRemark());
                    // Place and reason must not be null, since contains is called on both below.
                    placeBp=(ncdRecords.get(j).getPlaceTreatment());
                    reasonBp=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    // Keyword lookup in list order. Stored "No doctor" contains "doctor" and
                    // selects 4; stored "0" matches nothing and selects 0. A text holding two
                    // keywords takes the one tested first.
                    if (reasonBp.contains("High")){
                        sel = 1;
                    }else if (reasonBp.contains("transportation")){
                        sel = 2;
                    }else if (reasonBp.contains("medicines")){
                        sel = 3;
                    }else if (reasonBp.contains("doctor")){
                        sel = 4;
                    }else if (reasonBp.contains("staff")){
                        sel = 5;
                    }else if (reasonBp.contains("Recovered")){
                        sel = 6;
                    }else if (reasonBp.contains("Other")){
                        sel = 7;
                    }

                    // Once the spinner reports this position, its listener overwrites reasonBp
                    // with the list entry or "0", so the field ends up holding the item the stored
                    // text was mapped to.
                    reasonSpinnerBp.setSelection(sel);

                    sel = 0;
                    // Place keywords: "Govt" selects 1, "Private" 2 and "Others" 3; anything else,
                    // including "0", selects the placeholder.
                    if (placeBp.contains("Govt")){
                        sel = 1;
                    }else if (placeBp.contains("Private")){
                        sel = 2;
                    }else if (placeBp.contains("Others")){
                        sel = 3;
                    }

                    // As with the reason, the place listener rewrites placeBp from the list once
                    // this position is reported.
                    placeSpinnerBp.setSelection(sel);

                    // setChecked fires ailmentBp's listener at once, so the enable rules run in
                    // the order ailment, taking, going, difficulty, and the last listener to touch
                    // a view decides its state. Example: ailment "1" then taking "2" leaves the
                    // going buttons, dates and spinners disabled.
                    if (ailmentValueBp.equals("1")){
                        ailmentYesBp.setChecked(true);
                    }else if (ailmentValueBp.equals("2")){
                        ailmentNoBp.setChecked(true);
                    }
                    // A stored taking "1" after ailment "2" re-enables the block the ailment
                    // listener just disabled, since this listener runs second; setChecked works on
                    // disabled buttons.
                    if (takingValueBp.equals("1")){
                        takingYesBp.setChecked(true);
                    }else if (takingValueBp.equals("2")){
                        takingNoBp.setChecked(true);
                    }
                    // Going "3" checks the recovered button, whose listener disables difficulty
                    // before the difficulty code below is replayed; that check still lands because
                    // setChecked ignores the enabled state.
                    if (goingValueBp.equals("1")){
                        goingYesBp.setChecked(true);
                    }else if (goingValueBp.equals("2")){
                        goingNoBp.setChecked(true);
                    }else if (goingValueBp.equals("3")){
                        goingRecoveredBp.setChecked(true);
                    }
                    // Codes other than "1" or "2", including "", check nothing, so the group stays
                    // as laid out while the field keeps the stored value.
                    if (difficultyValueBp.equals("1")){
                        difficultyYesBp.setChecked(true);
                    }else if (difficultyValueBp.equals("2")){
                        difficultyNoBp.setChecked(true);
                    }

                }

                // The "Diabetes" record fills the Dib controls with the same steps as the Bp block
                // above.
                if ((ncdRecords.get(j).getAilmentName().equals("Diabetes"))){
                    ailmentValueDib=(ncdRecords.get(j).getSufferingAilment());
                    takingValueDib=(ncdRecords.get(j).getTakingTreatment());
                    goingValueDib=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueDib=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisDib.setText("Select Date");
                    }else{
                        dateDiagnosisDib.setText((ncdRecords.get(j).getDateDiagnosis()));
                        // The stored diagnosis date goes to diagnosisDateDib; the Bp block keeps
                        // the same kind of value in diagnosisDateBpText.
                        diagnosisDateDib=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartDib.setText("Select Date");
                    }else{
                        dateStartDib.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateDib=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopDib.setText("Select Date");
                    }else{
                        dateStopDib.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateDib=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkDib.setText(ncdRecords.get(j).getRemark());
                    placeDib=(ncdRecords.get(j).getPlaceTreatment());
                    reasonDib=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    // Same keyword table as Bp; a change to reasonOptions must be repeated in all
                    // ten copies of this table.
                    if (reasonDib.contains("High")){
                        sel = 1;
                    }else if (reasonDib.contains("transportation")){
                        sel = 2;
                    }else if (reasonDib.contains("medicines")){
                        sel = 3;
                    }else if (reasonDib.contains("doctor")){
                        sel = 4;
                    }else if (reasonDib.contains("staff")){
                        sel = 5;
                    }else if (reasonDib.contains("Recovered")){
                        sel = 6;
                    }else if (reasonDib.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerDib.setSelection(sel);

                    sel = 0;
                    if (placeDib.contains("Govt")){
                        sel = 1;
                    }else if (placeDib.contains("Private")){
                        sel = 2;
                    }else if (placeDib.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerDib.setSelection(sel);

                    // Replaying the Dib codes fires the Dib listeners in the same order as for Bp:
                    // ailment, taking, going, difficulty.
                    if (ailmentValueDib.equals("1")){
                        ailmentYesDib.setChecked(true);
                    }else if (ailmentValueDib.equals("2")){
                        ailmentNoDib.setChecked(true);
                    }
                    if (takingValueDib.equals("1")){
                        takingYesDib.setChecked(true);
                    }else if (takingValueDib.equals("2")){
                        takingNoDib.setChecked(true);
                    }
                    if (goingValueDib.equals("1")){
                        goingYesDib.setChecked(true);
                    }else if (goingValueDib.equals("2")){
                        goingNoDib.setChecked(true);
                    }else if (goingValueDib.equals("3")){
                        goingRecoveredDib.setChecked(true);
                    }
                    if (difficultyValueDib.equals("1")){
                        difficultyYesDib.setChecked(true);
                    }else if (difficultyValueDib.equals("2")){
                        difficultyNoDib.setChecked(true);
                    }
                }

                // Type "OCR" in capitals pairs with the Ocr controls; equals is case-sensitive, so
                // it must match the save handler exactly.
                if ((ncdRecords.get(j).getAilmentName().equals("OCR"))){
                    ailmentValueOcr=(ncdRecords.get(j).getSufferingAilment());
                    takingValueOcr=(ncdRecords.get(j).getTakingTreatment());
                    goingValueOcr=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueOcr=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisOcr.setText("Select Date");
                    }else{
                        dateDiagnosisOcr.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateOcr=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartOcr.setText("Select Date");
                    }else{
                        dateStartOcr.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateOcr=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopOcr.setText("Select Date");
                    }else{
                        dateStopOcr.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateOcr=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkOcr.setText(ncdRecords.get(j).getRemark());
                    placeOcr=(ncdRecords.get(j).getPlaceTreatment());
                    reasonOcr=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonOcr.contains("High")){
                        sel = 1;
                    }else if (reasonOcr.contains("transportation")){
                        sel = 2;
                    }else if (reasonOcr.contains("medicines")){
                        sel = 3;
                    }else if (reasonOcr.contains("doctor")){
                        sel = 4;
                    }else if (reasonOcr.contains("staff")){
                        sel = 5;
                    }else if (reasonOcr.contains("Recovered")){
                        sel = 6;
                    }else if (reasonOcr.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerOcr.setSelection(sel);

                    sel = 0;
                    if (placeOcr.contains("Govt")){
                        sel = 1;
                    }else if (placeOcr.contains("Private")){
                        sel = 2;
                    }else if (placeOcr.contains("Others")){
                        sel = 3;
                    }

                    // Position chosen from the stored Ocr place; the listener then rewrites
                    // placeOcr from locationOptions.
                    placeSpinnerOcr.setSelection(sel);

                    if (ailmentValueOcr.equals("1")){
                        ailmentYesOcr.setChecked(true);
                    }else if (ailmentValueOcr.equals("2")){
                        ailmentNoOcr.setChecked(true);
                    }
                    if (takingValueOcr.equals("1")){
                        takingYesOcr.setChecked(true);
                    }else if (takingValueOcr.equals("2")){
                        takingNoOcr.setChecked(true);
                    }
                    if (goingValueOcr.equals("1")){
                        goingYesOcr.setChecked(true);
                    }else if (goingValueOcr.equals("2")){
                        goingNoOcr.setChecked(true);
                    }else if (goingValueOcr.equals("3")){
                        goingRecoveredOcr.setChecked(true);
                    }
                    if (difficultyValueOcr.equals("1")){
                        difficultyYesOcr.setChecked(true);
                    }else if (difficultyValueOcr.equals("2")){
                        difficultyNoOcr.setChecked(true);
                    }

                }
                // Type "COPD" pairs with the Copd controls, filled with the same steps as the
                // other conditions.
                if ((ncdRecords.get(j).getAilmentName().equals("COPD"))){
                    ailmentValueCopd=(ncdRecords.get(j).getSufferingAilment());
                    takingValueCopd=(ncdRecords.get(j).getTakingTreatment());
                    goingValueCopd=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueCopd=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisCopd.setText("Select Date");
                    }else{
                        dateDiagnosisCopd.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateCopd=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartCopd.setText("Select Date");
                    }else{
                        dateStartCopd.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateCopd=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopCopd.setText("Select Date");
                    }else{
                        dateStopCopd.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateCopd=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkCopd.setText(ncdRecords.get(j).getRemark());
                    placeCopd=(ncdRecords.get(j).getPlaceTreatment());
                    reasonCopd=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonCopd.contains("High")){
                        sel = 1;
                    }else if (reasonCopd.contains("transportation")){
                        sel = 2;
                    }else if (reasonCopd.contains("medicines")){
                        sel = 3;
                    }else if (reasonCopd.contains("doctor")){
                        sel = 4;
                    }else if (reasonCopd.contains("staff")){
                        sel = 5;
                    }else if (reasonCopd.contains("Recovered")){
                        sel = 6;
                    }else if (reasonCopd.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerCopd.setSelection(sel);

                    sel = 0;
                    if (placeCopd.contains("Govt")){
                        sel = 1;
                    }else if (placeCopd.contains("Private")){
                        sel = 2;
                    }else if (placeCopd.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerCopd.setSelection(sel);

                    // Replaying a Copd ailment "1" also enables difficulty and the remark box,
                    // through the Copd ailment listener.
                    if (ailmentValueCopd.equals("1")){
                        ailmentYesCopd.setChecked(true);
                    }else if (ailmentValueCopd.equals("2")){
                        ailmentNoCopd.setChecked(true);
                    }
                    if (takingValueCopd.equals("1")){
                        takingYesCopd.setChecked(true);
                    }else if (takingValueCopd.equals("2")){
                        takingNoCopd.setChecked(true);
                    }
                    if (goingValueCopd.equals("1")){
                        goingYesCopd.setChecked(true);
                    }else if (goingValueCopd.equals("2")){
                        goingNoCopd.setChecked(true);
                    }else if (goingValueCopd.equals("3")){
                        goingRecoveredCopd.setChecked(true);
                    }
                    if (difficultyValueCopd.equals("1")){
                        difficultyYesCopd.setChecked(true);
                    }else if (difficultyValueCopd.equals("2")){
                        difficultyNoCopd.setChecked(true);
                    }

                }
                // The BC record fills the Bc controls even when the row is hidden for sex
                // "1".
                if ((ncdRecords.get(j).getAilmentName().equals("BC"))){
                    // Bc codes are replayed into invisible views when the row is hidden; their
                    // listeners still fire, and a stored ailment "1" sends BC to the next save
                    // again.
                    ailmentValueBc=(ncdRecords.get(j).getSufferingAilment());
                    takingValueBc=(ncdRecords.get(j).getTakingTreatment());
                    goingValueBc=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueBc=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisBc.setText("Select Date");
                    }else{
                        dateDiagnosisBc.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateBc=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartBc.setText("Select Date");
                    }else{
                        dateStartBc.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateBc=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopBc.setText("Select Date");
                    }else{
                        dateStopBc.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateBc=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkBc.setText(ncdRecords.get(j).getRemark());
                    placeBc=(ncdRecords.get(j).getPlaceTreatment());
                    reasonBc=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonBc.contains("High")){
                        sel = 1;
                    }else if (reasonBc.contains("transportation")){
                        sel = 2;
                    }else if (reasonBc.contains("medicines")){
                        sel = 3;
                    }else if (reasonBc.contains("doctor")){
                        sel = 4;
                    }else if (reasonBc.contains("staff")){
                        sel = 5;
                    }else if (reasonBc.contains("Recovered")){
                        sel = 6;
                    }else if (reasonBc.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerBc.setSelection(sel);

                    sel = 0;
                    if (placeBc.contains("Govt")){
                        sel = 1;
                    }else if (placeBc.contains("Private")){
                        sel = 2;
                    }else if (placeBc.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerBc.setSelection(sel);

                    if (ailmentValueBc.equals("1")){
                        ailmentYesBc.setChecked(true);
                    }else if (ailmentValueBc.equals("2")){
                        ailmentNoBc.setChecked(true);
                    }
                    if (takingValueBc.equals("1")){
                        takingYesBc.setChecked(true);
                    }else if (takingValueBc.equals("2")){
                        takingNoBc.setChecked(true);
                    }
                    if (goingValueBc.equals("1")){
                        goingYesBc.setChecked(true);
                    }else if (goingValueBc.equals("2")){
                        goingNoBc.setChecked(true);
                    }else if (goingValueBc.equals("3")){
                        goingRecoveredBc.setChecked(true);
                    }
                    if (difficultyValueBc.equals("1")){
                        difficultyYesBc.setChecked(true);
                    }else if (difficultyValueBc.equals("2")){
                        difficultyNoBc.setChecked(true);
                    }

                }
                // Type "CC"; like BC it is replayed whatever the member's sex.
                if ((ncdRecords.get(j).getAilmentName().equals("CC"))){
                    ailmentValueCc=(ncdRecords.get(j).getSufferingAilment());
                    takingValueCc=(ncdRecords.get(j).getTakingTreatment());
                    goingValueCc=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueCc=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisCc.setText("Select Date");
                    }else{
                        dateDiagnosisCc.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateCc=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartCc.setText("Select Date");
                    }else{
                        dateStartCc.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateCc=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopCc.setText("Select Date");
                    }else{
                        dateStopCc.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateCc=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkCc.setText(ncdRecords.get(j).getRemark());
                    placeCc=(ncdRecords.get(j).getPlaceTreatment());
                    reasonCc=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonCc.contains("High")){
                        sel = 1;
                    }else if (reasonCc.contains("transportation")){
                        sel = 2;
                    }else if (reasonCc.contains("medicines")){
                        sel = 3;
                    }else if (reasonCc.contains("doctor")){
                        sel = 4;
                    }else if (reasonCc.contains("staff")){
                        sel = 5;
                    }else if (reasonCc.contains("Recovered")){
                        sel = 6;
                    }else if (reasonCc.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerCc.setSelection(sel);

                    sel = 0;
                    if (placeCc.contains("Govt")){
                        sel = 1;
                    }else if (placeCc.contains("Private")){
                        sel = 2;
                    }else if (placeCc.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerCc.setSelection(sel);

                    if (ailmentValueCc.equals("1")){
                        ailmentYesCc.setChecked(true);
                    }else if (ailmentValueCc.equals("2")){
                        ailmentNoCc.setChecked(true);
                    }
                    if (takingValueCc.equals("1")){
                        takingYesCc.setChecked(true);
                    }else if (takingValueCc.equals("2")){
                        takingNoCc.setChecked(true);
                    }
                    if (goingValueCc.equals("1")){
                        goingYesCc.setChecked(true);
                    }else if (goingValueCc.equals("2")){
                        goingNoCc.setChecked(true);
                    }else if (goingValueCc.equals("3")){
                        goingRecoveredCc.setChecked(true);
                    }
                    if (difficultyValueCc.equals("1")){
                        difficultyYesCc.setChecked(true);
                    }else if (difficultyValueCc.equals("2")){
                        difficultyNoCc.setChecked(true);
                    }

                }
                // Lower-case "hd" must match the name written by the save handler exactly, as
                // equals is case-sensitive.
                if ((ncdRecords.get(j).getAilmentName().equals("hd"))){
                    ailmentValueHd=(ncdRecords.get(j).getSufferingAilment());
                    takingValueHd=(ncdRecords.get(j).getTakingTreatment());
                    goingValueHd=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueHd=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisHd.setText("Select Date");
                    }else{
                        dateDiagnosisHd.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateHd=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartHd.setText("Select Date");
                    }else{
                        dateStartHd.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateHd=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopHd.setText("Select Date");
                    }else{
                        dateStopHd.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateHd=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkHd.setText(ncdRecords.get(j).getRemark());
                    placeHd=(ncdRecords.get(j).getPlaceTreatment());
                    reasonHd=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonHd.contains("High")){
                        sel = 1;
                    }else if (reasonHd.contains("transportation")){
                        sel = 2;
                    }else if (reasonHd.contains("medicines")){
                        sel = 3;
                    }else if (reasonHd.contains("doctor")){
                        sel = 4;
                    }else if (reasonHd.contains("staff")){
                        sel = 5;
                    }else if (reasonHd.contains("Recovered")){
                        sel = 6;
                    }else if (reasonHd.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerHd.setSelection(sel);

                    sel = 0;
                    if (placeHd.contains("Govt")){
                        sel = 1;
                    }else if (placeHd.contains("Private")){
                        sel = 2;
                    }else if (placeHd.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerHd.setSelection(sel);

                    if (ailmentValueHd.equals("1")){
                        ailmentYesHd.setChecked(true);
                    }else if (ailmentValueHd.equals("2")){
                        ailmentNoHd.setChecked(true);
                    }
                    if (takingValueHd.equals("1")){
                        takingYesHd.setChecked(true);
                    }else if (takingValueHd.equals("2")){
                        takingNoHd.setChecked(true);
                    }
                    if (goingValueHd.equals("1")){
                        goingYesHd.setChecked(true);
                    }else if (goingValueHd.equals("2")){
                        goingNoHd.setChecked(true);
                    }else if (goingValueHd.equals("3")){
                        goingRecoveredHd.setChecked(true);
                    }
                    if (difficultyValueHd.equals("1")){
                        difficultyYesHd.setChecked(true);
                    }else if (difficultyValueHd.equals("2")){
                        difficultyNoHd.setChecked(true);
                    }
                }
                // Lower-case "kf", matching the Kf save block.
                if ((ncdRecords.get(j).getAilmentName().equals("kf"))){
                    ailmentValueKf=(ncdRecords.get(j).getSufferingAilment());
                    takingValueKf=(ncdRecords.get(j).getTakingTreatment());
                    goingValueKf=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueKf=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisKf.setText("Select Date");
                    }else{
                        dateDiagnosisKf.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateKf=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartKf.setText("Select Date");
                    }else{
                        dateStartKf.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateKf=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopKf.setText("Select Date");
                    }else{
                        dateStopKf.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateKf=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkKf.setText(ncdRecords.get(j).getRemark());
                    placeKf=(ncdRecords.get(j).getPlaceTreatment());
                    reasonKf=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonKf.contains("High")){
                        sel = 1;
                    }else if (reasonKf.contains("transportation")){
                        sel = 2;
                    }else if (reasonKf.contains("medicines")){
                        sel = 3;
                    }else if (reasonKf.contains("doctor")){
                        sel = 4;
                    }else if (reasonKf.contains("staff")){
                        sel = 5;
                    }else if (reasonKf.contains("Recovered")){
                        sel = 6;
                    }else if (reasonKf.contains("Other")){
                        sel = 7;
                    }

                    // Same stored-text to position mapping as the other reason spinners;
                    // "Recovered" selects 6.
                    reasonSpinnerKf.setSelection(sel);

                    sel = 0;
                    if (placeKf.contains("Govt")){
                        sel = 1;
                    }else if (placeKf.contains("Private")){
                        sel = 2;
                    }else if (placeKf.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerKf.setSelection(sel);


                    if (ailmentValueKf.equals("1")){
                        ailmentYesKf.setChecked(true);
                    }else if (ailmentValueKf.equals("2")){
                        ailmentNoKf.setChecked(true);
                    }
                    if (takingValueKf.equals("1")){
                        takingYesKf.setChecked(true);
                    }else if (takingValueKf.equals("2")){
                        takingNoKf.setChecked(true);
                    }
                    if (goingValueKf.equals("1")){
                        goingYesKf.setChecked(true);
                    }else if (goingValueKf.equals("2")){
                        goingNoKf.setChecked(true);
                    }else if (goingValueKf.equals("3")){
                        goingRecoveredKf.setChecked(true);
                    }
                    if (difficultyValueKf.equals("1")){
                        difficultyYesKf.setChecked(true);
                    }else if (difficultyValueKf.equals("2")){
                        difficultyNoKf.setChecked(true);
                    }

                }
                // Type "Stroke", filled into the Stroke controls with the same steps as Bp.
                if ((ncdRecords.get(j).getAilmentName().equals("Stroke"))){
                    ailmentValueStroke=(ncdRecords.get(j).getSufferingAilment());
                    takingValueStroke=(ncdRecords.get(j).getTakingTreatment());
                    goingValueStroke=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueStroke=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisStroke.setText("Select Date");
                    }else{
                        dateDiagnosisStroke.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateStroke=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartStroke.setText("Select Date");
                    }else{
                        dateStartStroke.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateStroke=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopStroke.setText("Select Date");
                    }else{
                        dateStopStroke.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateStroke=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkStroke.setText(ncdRecords.get(j).getRemark());
                    placeStroke=(ncdRecords.get(j).getPlaceTreatment());
                    reasonStroke=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonStroke.contains("High")){
                        sel = 1;
                    }else if (reasonStroke.contains("transportation")){
                        sel = 2;
                    }else if (reasonStroke.contains("medicines")){
                        sel = 3;
                    }else if (reasonStroke.contains("doctor")){
                        sel = 4;
                    }else if (reasonStroke.contains("staff")){
                        sel = 5;
                    }else if (reasonStroke.contains("Recovered")){
                        sel = 6;
                    }else if (reasonStroke.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerStroke.setSelection(sel);

                    sel = 0;
                    if (placeStroke.contains("Govt")){
                        sel = 1;
                    }else if (placeStroke.contains("Private")){
                        sel = 2;
                    }else if (placeStroke.contains("Others")){
                        sel = 3;
                    }

                    placeSpinnerStroke.setSelection(sel);

                    if (ailmentValueStroke.equals("1")){
                        ailmentYesStroke.setChecked(true);
                    }else if (ailmentValueStroke.equals("2")){
                        ailmentNoStroke.setChecked(true);
                    }
                    if (takingValueStroke.equals("1")){
                        takingYesStroke.setChecked(true);
                    }else if (takingValueStroke.equals("2")){
                        takingNoStroke.setChecked(true);
                    }
                    if (goingValueStroke.equals("1")){
                        goingYesStroke.setChecked(true);
                    }else if (goingValueStroke.equals("2")){
                        goingNoStroke.setChecked(true);
                    }else if (goingValueStroke.equals("3")){
                        goingRecoveredStroke.setChecked(true);
                    }
                    if (difficultyValueStroke.equals("1")){
                        difficultyYesStroke.setChecked(true);
                    }else if (difficultyValueStroke.equals("2")){
                        difficultyNoStroke.setChecked(true);
                    }

                }
                // Type "NHW", the last of the ten names tested for each record.
                if ((ncdRecords.get(j).getAilmentName().equals("NHW"))){
                    ailmentValueNhw=(ncdRecords.get(j).getSufferingAilment());
                    takingValueNhw=(ncdRecords.get(j).getTakingTreatment());
                    goingValueNhw=(ncdRecords.get(j).getTreatmentContinuing());
                    difficultyValueNhw=(ncdRecords.get(j).getFacingDifficulty());
                    if (ncdRecords.get(j).getDateDiagnosis().toString().equals("")){
                        dateDiagnosisNhw.setText("Select Date");
                    }else{
                        dateDiagnosisNhw.setText((ncdRecords.get(j).getDateDiagnosis()));
                        diagnosisDateNhw=ncdRecords.get(j).getDateDiagnosis();
                    }
                    if (ncdRecords.get(j).getDateTreatment().toString().equals("")){
                        dateStartNhw.setText("Select Date");
                    }else{
                        dateStartNhw.setText((ncdRecords.get(j).getDateTreatment()));
                        startDateNhw=ncdRecords.get(j).getDateTreatment();
                    }
                    if (ncdRecords.get(j).getDateStoppedTreatment().toString().equals("")){
                        dateStopNhw.setText("Select Date");
                    }else{
                        dateStopNhw.setText((ncdRecords.get(j).getDateStoppedTreatment()));
                        stopDateNhw=ncdRecords.get(j).getDateStoppedTreatment();
                    }
                    remarkNhw.setText(ncdRecords.get(j).getRemark());
                    placeNhw=(ncdRecords.get(j).getPlaceTreatment());
                    reasonNhw=(ncdRecords.get(j).getReasonStopTreatment());

                    int sel = 0;

                    if (reasonNhw.contains("High")){
                        sel = 1;
                    }else if (reasonNhw.contains("transportation")){
                        sel = 2;
                    }else if (reasonNhw.contains("medicines")){
                        sel = 3;
                    }else if (reasonNhw.contains("doctor")){
                        sel = 4;
                    }else if (reasonNhw.contains("staff")){
                        sel = 5;
                    }else if (reasonNhw.contains("Recovered")){
                        sel = 6;
                    }else if (reasonNhw.contains("Other")){
                        sel = 7;
                    }

                    reasonSpinnerNhw.setSelection(sel);

                    sel = 0;
                    if (placeNhw.contains("Govt")){
                        sel = 1;
                    }else if (placeNhw.contains("Private")){
                        sel = 2;
                    }else if (placeNhw.contains("Others")){
                        sel = 3;
                    }

                    // Sets the Nhw place position; the replay of the Nhw radio codes follows.
                    placeSpinnerNhw.setSelection(sel);


                    if (ailmentValueNhw.equals("1")){
                        ailmentYesNhw.setChecked(true);
                    }else if (ailmentValueNhw.equals("2")){
                        ailmentNoNhw.setChecked(true);
                    }
                    if (takingValueNhw.equals("1")){
                        takingYesNhw.setChecked(true);
                    }else if (takingValueNhw.equals("2")){
                        takingNoNhw.setChecked(true);
                    }
                    if (goingValueNhw.equals("1")){
                        goingYesNhw.setChecked(true);
                    }else if (goingValueNhw.equals("2")){
                        goingNoNhw.setChecked(true);
                    }else if (goingValueNhw.equals("3")){
                        goingRecoveredNhw.setChecked(true);
                    }
                    if (difficultyValueNhw.equals("1")){
                        difficultyYesNhw.setChecked(true);
                    }else if (difficultyValueNhw.equals("2")){
                        difficultyNoNhw.setChecked(true);
                    }

                }

            }
        }
        // Looked up outside the landscape block; its listener is the only path that writes answers
        // to the database.
        saveButton = (Button) findViewById(R.id.savebutton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built fresh on every press, so a second press after a failure starts again from
                // the current form.
                List<NcdDetail> recordsToSave = new ArrayList<>();
                // ncdRecord is replaced with a new NcdDetail for each condition. Each list entry
                // is then a separate object; reusing one instance would make every entry in
                // recordsToSave the same last condition.
                ncdRecord = new NcdDetail();

                // A condition is written only when its ailment code is exactly "1"; "2" or ""
                // drops it. Its other codes go out as held, even when the views are disabled, for
                // example going "2" chosen before taking was set to "2".
                if (ailmentValueBp.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    // Type string that the restore loop tests for; it must stay identical there.
                    ncdRecord.setAilmentName("HighBP");
                    ncdRecord.setSufferingAilment(ailmentValueBp);
                    // A label containing "Select" means no date, and "" is saved. Otherwise the
                    // yyyy-MM-dd copy goes out: label "05-03-2020" saves "2020-03-05".
                    if (dateDiagnosisBp.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateBpText);
                    }
                    ncdRecord.setTakingTreatment(takingValueBp);
                    // placeBp holds "0" for the placeholder or the chosen list text.
                    ncdRecord.setPlaceTreatment(placeBp);
                    if (dateStartBp.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateBp);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueBp);
                    ncdRecord.setFacingDifficulty(difficultyValueBp);
                    ncdRecord.setReasonStopTreatment(reasonBp);
                    if (dateStopBp.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateBp);
                    }
                    // The remark is read from the box at this moment; the restore step filled it
                    // from the stored record.
                    ncdRecord.setRemark(remarkBp.getText().toString());

                    // User and subcenter are read from EncryptedPrefs for each record, using the
                    // same two keys every time.
                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    // Every record built here carries sync "0".
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // Diabetes block: same checks as Bp, with the diagnosis date taken from
                // diagnosisDateDib.
                if (ailmentValueDib.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("Diabetes");
                    ncdRecord.setSufferingAilment(ailmentValueDib);
                    if (dateDiagnosisDib.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        // diagnosisDateDib holds the picked yyyy-MM-dd date or the stored text
                        // loaded by the restore step.
                        ncdRecord.setDateDiagnosis(diagnosisDateDib);
                    }
                    ncdRecord.setTakingTreatment(takingValueDib);
                    ncdRecord.setPlaceTreatment(placeDib);
                    if (dateStartDib.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateDib);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueDib);
                    ncdRecord.setFacingDifficulty(difficultyValueDib);
                    ncdRecord.setReasonStopTreatment(reasonDib);
                    if (dateStopDib.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateDib);
                    }
                    ncdRecord.setRemark(remarkDib.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }
                // OCR record; each of its three date fields uses the "Select" check on the
                // matching Ocr label.
                if (ailmentValueOcr.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("OCR");
                    ncdRecord.setSufferingAilment(ailmentValueOcr);
                    if (dateDiagnosisOcr.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateOcr);
                    }
                    ncdRecord.setTakingTreatment(takingValueOcr);
                    ncdRecord.setPlaceTreatment(placeOcr);
                    if (dateStartOcr.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateOcr);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueOcr);
                    ncdRecord.setFacingDifficulty(difficultyValueOcr);
                    ncdRecord.setReasonStopTreatment(reasonOcr);
                    if (dateStopOcr.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateOcr);
                    }
                    ncdRecord.setRemark(remarkOcr.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // COPD record, built the same way; its remark is read whether or not the Copd
                // ailment listener enabled the box.
                if (ailmentValueCopd.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("COPD");
                    ncdRecord.setSufferingAilment(ailmentValueCopd);
                    if (dateDiagnosisCopd.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateCopd);
                    }
                    ncdRecord.setTakingTreatment(takingValueCopd);
                    ncdRecord.setPlaceTreatment(placeCopd);
                    if (dateStartCopd.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateCopd);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueCopd);
                    ncdRecord.setFacingDifficulty(difficultyValueCopd);
                    ncdRecord.setReasonStopTreatment(reasonCopd);
                    if (dateStopCopd.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateCopd);
                    }
                    ncdRecord.setRemark(remarkCopd.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // CC is saved under type "CC" only when its ailment code is "1". It is written
                // even if its row was hidden for sex "1", provided a "1" is held.
                if (ailmentValueCc.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("CC");
                    ncdRecord.setSufferingAilment(ailmentValueCc);
                    // CC's diagnosis date follows the same "Select" rule as the others.
                    if (dateDiagnosisCc.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateCc);
                    }
                    ncdRecord.setTakingTreatment(takingValueCc);
                    ncdRecord.setPlaceTreatment(placeCc);
                    if (dateStartCc.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateCc);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueCc);
                    ncdRecord.setFacingDifficulty(difficultyValueCc);
                    ncdRecord.setReasonStopTreatment(reasonCc);
                    if (dateStopCc.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateCc);
                    }
                    ncdRecord.setRemark(remarkCc.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // BC is tested after CC, so when both are "1" the list holds CC before BC.
                if (ailmentValueBc.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("BC");
                    ncdRecord.setSufferingAilment(ailmentValueBc);
                    if (dateDiagnosisBc.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateBc);
                    }
                    ncdRecord.setTakingTreatment(takingValueBc);
                    ncdRecord.setPlaceTreatment(placeBc);
                    if (dateStartBc.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateBc);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueBc);
                    ncdRecord.setFacingDifficulty(difficultyValueBc);
                    ncdRecord.setReasonStopTreatment(reasonBc);
                    if (dateStopBc.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateBc);
                    }
                    ncdRecord.setRemark(remarkBc.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // Type "hd" in lower case, matching the restore test.
                if (ailmentValueHd.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("hd");
                    ncdRecord.setSufferingAilment(ailmentValueHd);
                    if (dateDiagnosisHd.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateHd);
                    }
                    ncdRecord.setTakingTreatment(takingValueHd);
                    ncdRecord.setPlaceTreatment(placeHd);
                    if (dateStartHd.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateHd);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueHd);
                    ncdRecord.setFacingDifficulty(difficultyValueHd);
                    ncdRecord.setReasonStopTreatment(reasonHd);
                    if (dateStopHd.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateHd);
                    }
                    ncdRecord.setRemark(remarkHd.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }
                // Type "kf" in lower case, matching the restore test.
                if (ailmentValueKf.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("kf");
                    ncdRecord.setSufferingAilment(ailmentValueKf);
                    if (dateDiagnosisKf.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateKf);
                    }
                    ncdRecord.setTakingTreatment(takingValueKf);
                    ncdRecord.setPlaceTreatment(placeKf);
                    if (dateStartKf.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateKf);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueKf);
                    ncdRecord.setFacingDifficulty(difficultyValueKf);
                    ncdRecord.setReasonStopTreatment(reasonKf);
                    if (dateStopKf.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateKf);
                    }
                    ncdRecord.setRemark(remarkKf.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }
                // Stroke record; its stop date is saved from stopDateStroke when the label holds a
                // date, even if the going listener disabled it.
                if (ailmentValueStroke.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("Stroke");
                    ncdRecord.setSufferingAilment(ailmentValueStroke);
                    if (dateDiagnosisStroke.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateStroke);
                    }
                    ncdRecord.setTakingTreatment(takingValueStroke);
                    ncdRecord.setPlaceTreatment(placeStroke);
                    if (dateStartStroke.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateStroke);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueStroke);
                    ncdRecord.setFacingDifficulty(difficultyValueStroke);
                    ncdRecord.setReasonStopTreatment(reasonStroke);
                    if (dateStopStroke.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateStroke);
                    }
                    ncdRecord.setRemark(remarkStroke.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }
                // NHW record, the last entry the list can receive before the save call.
                if (ailmentValueNhw.equals("1")){
                    ncdRecord = new NcdDetail();
                    ncdRecord.setHouseholdMemberUniqueId(familyMember.getMemberUniqueId());
                    ncdRecord.setHouseholdRosterId(familyMember.getHouseholdRosterId());
                    ncdRecord.setAilmentName("NHW");
                    ncdRecord.setSufferingAilment(ailmentValueNhw);
                    if (dateDiagnosisNhw.getText().toString().contains("Select")) {
                        ncdRecord.setDateDiagnosis("");
                    }else{
                        ncdRecord.setDateDiagnosis(diagnosisDateNhw);
                    }
                    ncdRecord.setTakingTreatment(takingValueNhw);
                    ncdRecord.setPlaceTreatment(placeNhw);
                    if (dateStartNhw.getText().toString().contains("Select")) {
                        ncdRecord.setDateTreatment("");
                    }else{
                        ncdRecord.setDateTreatment(startDateNhw);
                    }
                    ncdRecord.setTreatmentContinuing(goingValueNhw);
                    ncdRecord.setFacingDifficulty(difficultyValueNhw);
                    ncdRecord.setReasonStopTreatment(reasonNhw);
                    if (dateStopNhw.getText().toString().contains("Select")) {
                        ncdRecord.setDateStoppedTreatment("");
                    }else{
                        ncdRecord.setDateStoppedTreatment(stopDateNhw);
                    }
                    ncdRecord.setRemark(remarkNhw.getText().toString());

                    ncdRecord.setUserId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "USERNAME"));
                    ncdRecord.setSubcenterId(securePrefs.loadSecureValue(NCDDetailsActivity.this, "SUBCENTERID"));
                    ncdRecord.setSync("0");

                    recordsToSave.add(ncdRecord);

                }

                // All chosen conditions go to the database in one call, as one list, in place of
                // all the member's earlier rows. That list can be empty when no ailment is answered
                // "1".
                boolean isInsertInLocalDB = dbHelper.saveNcdRecords(familyMember.getHouseholdRosterId(), familyMember.getMemberUniqueId(), recordsToSave);

                // On success the screen goes to LifeStyleHeadsListActivity; on failure it stays,
                // with every answer still in the form.
                if (isInsertInLocalDB) {
                    Toast.makeText(NCDDetailsActivity.this,"Record saved successfully!!",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(NCDDetailsActivity.this, LifeStyleHeadsListActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so back from the list does not return here.
                    finish();
                } else {
                    // The form is left as it was, so the user can press save again.
                    Toast.makeText(NCDDetailsActivity.this,"Something went wrong!!",Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /**
     * Serves all thirty date labels. Each branch compares the clicked view by reference, opens a
     * fresh DatePickerDialog starting at today, and on confirm writes both copies of the date.
     * Cancelling the dialog leaves label and field unchanged.
     */
    @Override
    public void onClick(View view) {

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged;
        // the +1 happens only when the callback builds its text.
        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Hd diagnosis branch. The tests are separate ifs, but a view matches only one of them, so
        // one dialog opens per tap.
        if(view==dateDiagnosisHd){
            DatePickerDialog datePickerDialog = new DatePickerDialog(NCDDetailsActivity.this,  new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = null;
                    // Builds d-M-yyyy text without padding: day 5, monthOfYear 2, year 2020 gives
                    // "5-3-2020"; the +1 turns the zero-based month into 3.
                    String dat = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // Parsing with dd-MM-yyyy accepts the unpadded text and yields 5 March
                        // 2020.
                        date = formatter.parse(String.valueOf(dat));
                        // Formatting back pads the parts, giving "05-03-2020" for the label.
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String finalString = newFormat.format(date);
                        dateDiagnosisHd.setText(finalString);
                        // The same Date formatted as yyyy-MM-dd gives "2020-03-05", the copy kept
                        // for saving.
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        diagnosisDateHd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            // Caps the picker at the current instant, so no future date can be chosen; there is no
            // lower limit.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            // Cancelling the dialog calls no listener, so the label and field keep their earlier
            // values.
            datePickerDialog.show();
        }
        // Kf diagnosis branch. A later pick replaces both copies; nothing keeps the earlier one.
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
                        diagnosisDateKf=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Stroke diagnosis branch, storing into diagnosisDateStroke.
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
                        diagnosisDateStroke=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Nhw diagnosis branch, storing into diagnosisDateNhw.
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
                        diagnosisDateNhw=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        // Same steps as the other diagnosis branches, except that the result goes to
        // diagnosisDateBpText instead of a diagnosisDate field.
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

        // Dib diagnosis branch. Here the text is built before the Date is declared; the order
        // makes no difference to the result.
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
                        diagnosisDateDib=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Ocr diagnosis branch, storing into diagnosisDateOcr.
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
                        diagnosisDateOcr=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Copd diagnosis branch, storing into diagnosisDateCopd.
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
                        diagnosisDateCopd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Bc diagnosis branch. The label may sit in an invisible row, but it only gets a tap when
        // the row is shown.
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
                        diagnosisDateBc=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Cc diagnosis branch, storing into diagnosisDateCc.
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
                        diagnosisDateCc=formatter.format(date);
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
            // and store into startDateHd to startDateNhw, named after their TextViews.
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
                        // The label text and the field are written one after the other, so they
                        // always hold the same date in their two formats.
                        dateStartHd.setText(finalString);
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        startDateHd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Kf start branch, storing into startDateKf.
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
                        startDateKf=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Stroke start branch, storing into startDateStroke.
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
                        startDateStroke=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Nhw start branch, storing into startDateNhw.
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
                        startDateNhw=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        // Bp start branch. Unlike the Bp diagnosis, the start date uses the common field name
        // startDateBp.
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
                        startDateBp=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Dib start branch, storing into startDateDib.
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
                        startDateDib=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Ocr start branch, storing into startDateOcr.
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
                        startDateOcr=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Copd start branch, storing into startDateCopd.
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
                        startDateCopd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Bc start branch, storing into startDateBc.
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
                        startDateBc=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Cc start branch, the last start-date branch.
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
                        startDateCc=formatter.format(date);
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
            // Stop-date branches follow. Nhw comes first here and is stored into stopDateNhw; a
            // moved or copied branch must write the field named after its TextView.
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
                        stopDateNhw=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

        // Stroke stop branch. The label takes taps only while the going, taking and ailment
        // listeners leave it enabled.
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
                        stopDateStroke=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Kf stop branch, storing into stopDateKf.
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
                        stopDateKf=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Hd stop branch, storing into stopDateHd.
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
                        stopDateHd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Bp stop branch, storing into stopDateBp.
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
                        stopDateBp=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Dib stop branch, storing into stopDateDib.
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
                        stopDateDib=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Ocr stop branch, storing into stopDateOcr.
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
                        stopDateOcr=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Copd stop branch, storing into stopDateCopd.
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
                        stopDateCopd=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Bc stop branch, storing into stopDateBc.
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
                        stopDateBc=formatter.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            },pickerYear,pickerMonth,pickerDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        // Cc stop branch, the last branch of onClick.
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
                        stopDateCc=formatter.format(date);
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
     * The first back press shows the leave dialog and sets exitPending. A second press within 2000
     * ms runs the default back handling, which finishes this screen without the dialog's
     * navigation.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        // Set before the dialog is shown, so a quick second press is caught even while the dialog
        // is open.
        exitPending = true;

        showLeaveDialog();

        // Handler created on the main thread posts the reset there after 2000 ms; until then a
        // back press skips the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending=false;
            }

        }, 2000);
    }

    /**
     * Reports this screen's name to MyApplication's tracker on every resume, not only the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("NCD details Activity ");
    }

    /**
     * Yes starts LifeStyleAndPhysicalActivity with the received payload and CLEAR_TOP. With that
     * flag, if the target is already in the task, the activities above it, this one included, are
     * closed; no answers are saved on this path.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

    // Set the message shown in the alert
        builder.setMessage("Are you sure, You want to leave");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(NCDDetailsActivity.this, LifeStyleAndPhysicalActivity.class);
                // CLEAR_TOP is set only on this path; the on-screen back image starts the same
                // activity without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("myObject", extraPayload);
                startActivity(intent);

            }
        });

            // No only dismisses the dialog. exitPending may still be set, so a back press within
            // 2000 ms of the first one leaves directly.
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

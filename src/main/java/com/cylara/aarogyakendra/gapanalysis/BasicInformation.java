/*
 * Form screen for the basic-information step of a gap analysis. It shows district, block,
 * subcenter, village count and population read from the local database, lets the user pick an ANM
 * and enter an interviewer name and visit count, and saves them as one IDENTIFICATION row keyed by
 * the identification id held in encrypted preferences. If a row for the current month, year and
 * server status already exists, its values are loaded into the fields, and saving deletes that row
 * before inserting the new one. When AppConfig.serverStatus is 2 the inputs are locked and only
 * Next is offered. Both Next and a successful save go on to VillageDetails.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.AnmItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicInformation extends AppCompatActivity {
	Context context;
	Button saveButton, nextButton;
	ImageView syncImageView, backImageView;
	TextView districtTextView, blockTextView, subcenterNameTextView,
			villagesTextView,populationTextView, anmMobileTextView,
			declarationNameTextView, badgeNotificationTextView;
	EditText visitMadeEditText,interviewerEditText;
	DatabaseHelper dbHelper;
	Calendar calendar;
	Spinner anmSpinner;

	/**
	 * Ids and counts collected during onCreate and the spinner callback; the save handler reads
	 * them only at click time, after onCreate has filled them.
	 */
	int districtId = 0,blockId = 0, subcenterId =0, totalVillages = 0, populationCovered = 0, visitsMade =0,
			anmId = 0, currentMonth = 0, currentYear = 0,savedBlockId = 0,recordCount = 0, recordId = 0;
	String interviewerName = "",anmMobile = "",selectedAnmName = "", selectedAnmId = "", financialYear = "",
		currentDateTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basic_information);
		context = this;

		// Keeps the soft keyboard closed when the form opens, even though it has edit fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		//preferences helper for stored values
		EncryptedPrefs encryptedPrefs = new EncryptedPrefs();


		saveButton = (Button) findViewById(R.id.saveBTN);

		dbHelper = new DatabaseHelper(this);

		nextButton = (Button) findViewById(R.id.nextBasicInfoBTN);
		badgeNotificationTextView =(TextView) findViewById(R.id.badge_notification_1);
		syncImageView = (ImageView) findViewById(R.id.syncIV);
		districtTextView = (TextView) findViewById(R.id.districtTV);
		blockTextView = (TextView) findViewById(R.id.blockTV);
		subcenterNameTextView = (TextView) findViewById(R.id.subcenter_name_TV);
		villagesTextView = (TextView) findViewById(R.id.numberofvillagesTV);
		populationTextView = (TextView) findViewById(R.id.populationTV);

		visitMadeEditText = (EditText) findViewById(R.id.visitmadeET);
		interviewerEditText = (EditText) findViewById(R.id.interviewerET);
		anmSpinner = (Spinner) findViewById(R.id.subcenter_anm_Spinner);
		anmMobileTextView = (TextView) findViewById(R.id.anm_mobile_TV);
		declarationNameTextView = (TextView) findViewById(R.id.declaration_nameTV);
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Captured once when the screen opens and passed as both timestamps on insert, so a later
		// save still records the opening time.
		currentDateTime = dateFormatter.format(Calendar.getInstance().getTime());

		backImageView =(ImageView) findViewById(R.id.backBTN);
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The toolbar back icon leaves straight for ServeyStatus with no confirmation,
				// unlike the hardware back button.
				Intent surveyIntent = new Intent(BasicInformation.this,ServeyStatus.class);
				startActivity(surveyIntent);
				finish();
			}
		});


		/*** Enable disable add button based on Sever Status */
		if (AppConfig.serverStatus == 2) {
			// Status 2 means the form is read-only here: Save is hidden, Next is shown, and the
			// three inputs are disabled.
			nextButton.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.GONE);

			/** Disable all fields **/
			visitMadeEditText.setEnabled(false);
			visitMadeEditText.setClickable(false);
			interviewerEditText.setEnabled(false);
			interviewerEditText.setClickable(false);
			anmSpinner.setEnabled(false);
			anmSpinner.setClickable(false);
		}


		/*Badge Notification*/
		recordCount =dbHelper.getIdentificationCount();
		// The badge shows the count returned by getIdentificationCount, and that same count
		// decides below whether saved values are loaded and whether the old row is deleted on
		// save.
		badgeNotificationTextView.setText(String.valueOf(recordCount));

		/**Form the next screen**/
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent identifyIntentNext = new Intent(BasicInformation.this,VillageDetails.class);
				startActivity(identifyIntentNext);
				finish();

			}
		});

		/**populate value if data saved for current month*/
		if(recordCount > 0){
			DatabaseHelper art= new DatabaseHelper(BasicInformation.this);
			// Matches rows on the configured month, year and server status, plus the
			// identification id stored in encrypted preferences; all values are built into the SQL
			// text as quoted strings.
			String identificationQuery = "select * from IDENTIFICATION where month = '"+AppConfig.month+"'" +
					" and year = '"+AppConfig.year+"' and server_status = '"+AppConfig.serverStatus+"'" +
					" and identification_id='"+encryptedPrefs.loadSecureValue(BasicInformation.this,"Identification_id")+"'";
			Log.d("identification Query", ">>" + identificationQuery);
			String identificationModelJSON = art.getJsonFromQuery(identificationQuery);
			Log.d("identificationJSON", ">>" + identificationModelJSON);
			try {
				JSONArray identificationModelJSONArray = new JSONArray(identificationModelJSON);
				// If several rows match, each overwrites the fields, so the last row's values are
				// the ones shown.
				for (int j = 0; j < identificationModelJSONArray.length(); j++) {
					JSONObject identificationModelJSONObject = identificationModelJSONArray.getJSONObject(j);
					recordId = Integer.parseInt(identificationModelJSONObject.getString("id"));
					interviewerEditText.setText(identificationModelJSONObject.getString("interviewer_id"));
					visitMadeEditText.setText(identificationModelJSONObject.getString("no_of_villages_made"));
					declarationNameTextView.setText(identificationModelJSONObject.getString("interviewer_id"));
				}

			} catch (JSONException e) {
				// A malformed JSON result is only printed, and the form stays with its default
				// empty fields.
				e.printStackTrace();
			}
		}

		/**save basic information data**/
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				anmMobile = anmMobileTextView.getText().toString();
				// Reads the village count back from the label that the end of onCreate filled from
				// the database.
				totalVillages = Integer.parseInt(villagesTextView.getText().toString());

				/** fetch total visit made*/
				if(visitMadeEditText.getText().toString()!=null && !visitMadeEditText.getText().toString().equals("")){
					visitsMade =Integer.parseInt(visitMadeEditText.getText().toString());
				}else{
					visitsMade=-1;
				}

				interviewerName = interviewerEditText.getText().toString();
				populationCovered = Integer.parseInt(populationTextView.getText().toString());

				// Checks run in order: empty name, then a name shorter than 2 characters, then the
				// visit count. For example, name "Ra" with 5 visits passes the name checks but
				// fails the range, since only 1 through 4 inclusive are saved.
				if(interviewerEditText.getText().toString().equals("")){
					Toast.makeText(BasicInformation.this, "Please enter interviewer name ", Toast.LENGTH_SHORT).show();
				}else if(interviewerEditText.getText().toString().length() < 2) {
					Toast.makeText(BasicInformation.this, "Please check interviewer name it can not  be less than 2 alphabet", Toast.LENGTH_SHORT).show();
				}else if(visitsMade > 0 && visitsMade <=4) {

					/** Reinitialise the Identification table if some records found for current month */
					if(recordCount > 0) {
						// Removes the earlier row with this identification id so the insert
						// replaces it rather than adding a second one.
						dbHelper.deleteRecord("IDENTIFICATION", "identification_id",
								encryptedPrefs.loadSecureValue(BasicInformation.this, "Identification_id"));
					}

					/**save basic information into Identification table**/
					boolean isUpdated = dbHelper.insertIdentification(districtId, blockId, savedBlockId, subcenterId,
							totalVillages, populationCovered, visitsMade, interviewerName, anmId,
							anmMobile, financialYear, AppConfig.month, AppConfig.year, currentDateTime,
							currentDateTime, 0,
							encryptedPrefs.loadSecureValue(BasicInformation.this, "Identification_id"), 0);
					if (isUpdated){
						Toast.makeText(BasicInformation.this, "Record Saved Successfully", Toast.LENGTH_SHORT).show();
						Intent identifyIntentNext = new Intent(BasicInformation.this,VillageDetails.class);
						startActivity(identifyIntentNext);
						finish();
					}else {
						// On a failed insert the user stays on the form; the earlier row, if any,
						// has already been deleted above.
						Toast.makeText(BasicInformation.this, "Unable to save record", Toast.LENGTH_SHORT).show();
					}

				}else{
					Toast.makeText(BasicInformation.this, "Please enter correct visit detail", Toast.LENGTH_SHORT).show();
				}
			}
		});

		/** Financial year calculation from the current month*/
		calendar=Calendar.getInstance();
		System.out.println("Current time => " + calendar.getTime());

		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to get 1 for January through 12 for
		// December.
		currentMonth = calendar.get(Calendar.MONTH) + 1;

		// Example: month 2 of 2024 gives "2023-24", and month 5 of 2024 gives "2024-25".
		if (currentMonth <= 3) {
			financialYear = (currentYear - 1) + "-" + (currentYear % 100);
		} else {
			financialYear = currentYear + "-" + (currentYear % 100 + 1);
		}

		List<AnmItem> anmlist = dbHelper.getAnmList();
		ArrayAdapter<AnmItem> dataAdapter = new ArrayAdapter<AnmItem>(this, android.R.layout.simple_spinner_item, anmlist);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The spinner lists AnmItem objects, so each row's label comes from AnmItem's string form.
		anmSpinner.setAdapter(dataAdapter);

		anmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i1, long l) {
				// Android also delivers the first selection once the spinner is laid out, so anmId
				// and the mobile label get the first ANM without a tap. The id string is parsed as
				// an int.
				AnmItem selectedAnmItem = (AnmItem) parent.getSelectedItem();
				anmId = Integer.parseInt(selectedAnmItem.getAnmId());
				anmMobileTextView.setText(selectedAnmItem.getMobileNumber());

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		interviewerEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Mirrors the interviewer name into the declaration label as it is typed. It also
				// runs when saved data is loaded into the field.
				declarationNameTextView.setText(String.valueOf(editable.toString()));
			}
		});

		//fetch district name and district Id

		HashMap<String, String> DistrictDetails = dbHelper.getDistrictDetails();
		// The id strings from the database helper are parsed as ints for the insert, while the
		// names are only displayed.
		districtId = Integer.parseInt(DistrictDetails.get("DISTRICT_ID"));
		String districtName = DistrictDetails.get("DISTRICT_NAME");
		districtTextView.setText(districtName);

		//fetch block name and block Id
		HashMap<String, String> blockDetails = dbHelper.getBlockDetails();
		blockId = Integer.parseInt(blockDetails.get("BLOCK_ID"));
		// Kept as a separate copy of the block id and passed as its own argument on insert.
		savedBlockId = blockId;
		String blockName = blockDetails.get("BLOCK_NAME");
		blockTextView.setText(blockName);

		//fetch subcenter name and subcenter id
		HashMap<String, String> subcenterDetails = dbHelper.getSubcenterDetails();
		subcenterId = Integer.parseInt(subcenterDetails.get("SUBCENTER_ID"));
		String subCenterName = subcenterDetails.get("SUBCENTER_NAME");
		subcenterNameTextView.setText(subCenterName);

		//fetch subcenter details
		HashMap<String, String> subcenterDetailFromSubcenter = dbHelper.getSubcenterVillageDetails();
		String totalVillage = subcenterDetailFromSubcenter.get("TOTAL_VILLAGES");
		String populationCover = subcenterDetailFromSubcenter.get("POPULATION_COVERED");
		// Stored as text, then parsed back to ints by the save handler.
		villagesTextView.setText(totalVillage);
		populationTextView.setText(populationCover);

	}

	/**
	 * Set by the first back press and cleared 2000 ms later by the posted runnable.
	 */
	private boolean backPressedOnce = false;
	@Override
	public void onBackPressed() {
		// A second back press within the 2 second window skips the dialog and lets the system
		// close the screen.
		if (backPressedOnce) {
			super.onBackPressed();
			return;
		}

		backPressedOnce = true;

		//ask before leaving the form
		showExitDialog();

		// Re-arms the dialog, so a back press after 2 seconds asks again instead of leaving.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				backPressedOnce = false;
			}
		}, 2000);
	}

	//report this screen to the application tracker
	@Override
	protected void onResume() {
		super.onResume();
		// Reports this screen under a fixed name each time it comes to the foreground, including
		// on return from another screen.
		MyApplication.getInstance().trackScreenView("Gap Analysis Basic Information ");
	}
	/**Show Exit Dialog**/
	public  void showExitDialog(){
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(BasicInformation.this);
		builderSingle.setMessage("Are you sure, You want to leave this form");
		builderSingle.setPositiveButton("yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intentMenuForm = new Intent(BasicInformation.this,ServeyStatus.class);
				// CLEAR_TOP removes activities above an existing ServeyStatus, and finish closes
				// this form as well.
				intentMenuForm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMenuForm);
				finish();
			}
		});
		builderSingle.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builderSingle.create().show();

	}
}

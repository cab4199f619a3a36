/*
 * Records private delivery facilities for the subcenter in the current survey month, through a
 * form with a name field, a village spinner and a three-way type radio group. onCreate wires the
 * views, computes the financial year and builds the list query from AppConfig. Saves insert a new
 * row and updates rewrite the row chosen in the list, and both then reload the list and badge from
 * the database. The form's views and editingId are static so that the static populateForm can fill
 * them, which needs onCreate to have run first. Dialogs and buttons lead on to Finish or back to
 * UnitedFunds.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.data.FacilityItem;
import com.cylara.aarogyakendra.data.VillageItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PrivateFacilities extends AppCompatActivity 
{

	/**
	 * Static so populateForm can reach them; like the other static views, each onCreate points
	 * them at the newest instance's widgets.
	 */
	static RadioButton rbFacility1,rbFacility2,rbFacility3;
	/*Context*/
	Context context;
	TextView notificationBadge;
	/*Image View*/
	ImageView syncImage,backImage;
	static Spinner villageSpinner;
	RecyclerView recyclerView;
	/**
	 * Replaced by a fresh database.getFacilities result on each reload, never changed in place.
	 */
	ArrayList<FacilityItem> facilities;
	/*Radio Group*/
	RadioGroup typeRadioGroup;
	/*Button*/
	static Button saveButton,updateButton,skipButton;
	/*Variables*/
	int selectedType = 0;
	/**
	 * villageId and villageCode come from the spinner listener, so they stay "" until a village is
	 * reported. financialYear and currentDateTime are fixed once in onCreate, so every save in one
	 * session carries the time the screen opened.
	 */
	String villageId = "",villageCode = "",subcenterId = "",financialYear = "",currentDateTime = "";
	int currentMonth = 0, currentYear = 0;
	/**
	 * Decides in onCreate whether update is offered or the delivery alert is shown, then feeds the
	 * badge.
	 */
	int facilityCount = 0;
	/**
	 * Set on the first back press and cleared 2000 ms later by a posted Runnable.
	 */
	boolean backPressedOnce = false;
	int pendingCount = 0;
	/*		Objects	 */
	static EditText nameEditText,censusCodeEditText;
	DatabaseHelper database;
	EncryptedPrefs prefs;
	/**
	 * Built once in onCreate, so the list keeps the month, year and status AppConfig held then.
	 */
	String facilitiesQuery = "";
	/*String */
	static String editingId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_facilities);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		context = PrivateFacilities.this;
		facilities = new ArrayList<>();
	
		rbFacility1 = (RadioButton)findViewById(R.id.facilities_rb1);
		rbFacility2 = (RadioButton)findViewById(R.id.facilities_rb2);
		rbFacility3 = (RadioButton)findViewById(R.id.facilities_rb3);
		
		recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(llm);
		
		backImage = (ImageView)findViewById(R.id.facilities_backBTN);
		notificationBadge = (TextView)findViewById(R.id.badge_notification_10);
		
		nameEditText = (EditText)findViewById(R.id.nameET);
		villageSpinner = (Spinner)findViewById(R.id.spinnerVillage);
		typeRadioGroup = (RadioGroup)findViewById(R.id.typeoffacilityRG);
		censusCodeEditText = (EditText)findViewById(R.id.villageCensusCodeET);
		
		database = new DatabaseHelper(PrivateFacilities.this);
		prefs = new EncryptedPrefs();
		
		saveButton = (Button)findViewById(R.id.facilities_saveBTN);
		updateButton = (Button)findViewById(R.id.facilities_updateBTN);
		skipButton = (Button)findViewById(R.id.facilities_skipBTN);
		prefs = new EncryptedPrefs();
		// Read once here and sent with every insert and update.
		subcenterId = prefs.loadSecureValue(PrivateFacilities.this, "SUBCENTERID");
		DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date currentTime = Calendar.getInstance().getTime();
    	// Gives text such as "2024-02-05 14:30:00", used as both timestamps on saved rows.
    	currentDateTime = timeFormat.format(currentTime);
    	
    	syncImage = (ImageView)findViewById(R.id.facilities_syncIV);
    	// Only rows for AppConfig's month, year and serverStatus are listed, each value quoted as
    	// text in the SQL.
    	facilitiesQuery = "select * from LIST_FACILITIES where month ='"+ AppConfig.month+"' and year = '"+AppConfig.year+"' and server_status ='"+AppConfig.serverStatus +"'";
		
    	// finish() removes this screen, so back from Finish does not return here.
    	skipButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent finish=new Intent(PrivateFacilities.this,Finish.class);
		        startActivity(finish);
		        finish();
			}
		});
		facilityCount = database.getFacilityCount();
		// With no facility stored, the alert asks whether any exists, and "No" skips straight to
		// Finish.
		if(facilityCount > 0)
		{
			updateButton.setVisibility(View.VISIBLE);
		}
		else
		{
			showDeliveryAlert();
		}
		
		// The badge shows the facility count, refreshed after save or update.
		notificationBadge.setText(String.valueOf(facilityCount));
		
		
    	// Unlike the system back key, the back icon leaves at once without the leave dialog.
    	backImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(PrivateFacilities.this, UnitedFunds.class);
				startActivity(intent);
				finish();
			}
		});
    	
    	// Calendar.MONTH is zero-based, so after adding 1, January is 1 and only January,
    	// February and March count toward the previous financial year.
    	Calendar cal = Calendar.getInstance();
    	currentYear = cal.get(Calendar.YEAR);
    	currentMonth = cal.get(Calendar.MONTH) + 1;
    	if(currentMonth < 4)
    	{
    		// For example, February 2024 gives "2023-24".
    		financialYear = (currentYear - 1) +"-" + ((((currentYear - 1)%100) + 1));
    	}
    	else
    	{
    		// For example, April 2024 gives "2024-25". There is no zero padding, so 2005 gives
    		// "2005-6".
    		financialYear = currentYear+"-"+(((currentYear%100) + 1));
    	}
    	// serverStatus 2 makes the screen read-only: save and update are hidden, the name, spinner
    	// and type buttons are disabled, and only skip stays.
    	if(AppConfig.serverStatus == 2)
    	{	
    		updateButton.setVisibility(View.GONE);
    		skipButton.setVisibility(View.VISIBLE);
    		updateButton.setVisibility(View.GONE);
    		saveButton.setVisibility(View.GONE);
    		nameEditText.setEnabled(false);
    		nameEditText.setClickable(false);
    		villageSpinner.setEnabled(false);
    		villageSpinner.setClickable(false);
    		// Each child button is disabled on its own, as the buttons are what take the taps.
    		for(int i = 0; i < typeRadioGroup.getChildCount(); i++)
    		{
    			typeRadioGroup.getChildAt(i).setEnabled(false);
    			typeRadioGroup.getChildAt(i).setClickable(false);
    		}
    	} 
    	// selectedType 0 means no type chosen, and save and update both reject it. This listener
    	// never sets it back to 0; a save does, as it clears the form.
    	typeRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() 
		{
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				if(checkedId == R.id.facilities_rb1)
				{
					selectedType = 1;
				}
				else if(checkedId == R.id.facilities_rb2)
				{
					selectedType = 2;
				}
				else if(checkedId == R.id.facilities_rb3)
				{
					selectedType = 3;
				}
			}
		});
    	// Villages of the stored subcenter. If the list has items, the spinner starts on the first
    	// one and reports it to the listener, which fills villageId without any user choice. An
    	// empty list leaves villageId "".
    	List<VillageItem> listData = database.getVillages(prefs.loadSecureValue(PrivateFacilities.this, "SUBCENTERID"));
		ArrayAdapter<VillageItem> vAdapter = new ArrayAdapter<VillageItem>(PrivateFacilities.this, android.R.layout.simple_spinner_item, listData);
		vAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		villageSpinner.setAdapter(vAdapter);	
		villageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				VillageItem data = (VillageItem) parent.getSelectedItem();
				villageId = data.getVillageId();
				
				// The spinner item's code is looked up as a revenue village, and the revenue code,
				// not the item's own code, is what saves send. Name "Alpha" with code "101" shows
				// "Alpha(101)". A missing key yields null and shows as "null".
				HashMap<String, String>villageData = database.getRevenueVillage(data.getVillageCode());
				String name=villageData.get("REVENUE_VILLAGE_NAME");
				villageCode=villageData.get("REVENUE_VILLAGE_CODE");
				
				
				// This field is display only; save and update read villageId and villageCode, not
				// its text.
				censusCodeEditText.setText(name + "("  + villageCode  +  ")");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
    	
    	saveButton.setOnClickListener(new OnClickListener() 
    	{
			
			@Override
			public void onClick(View v) 
			{
				String name = nameEditText.getText().toString();
    			// Only an empty name and a missing type are rejected, so a name of spaces passes
    			// and the village is not checked.
    			if(name.equals("") || selectedType == 0)
    			{
    				Toast.makeText(PrivateFacilities.this, "Please provide all details", Toast.LENGTH_SHORT).show();
    			}
    			else
    			{
    				// Both timestamps get the same currentDateTime, and the identification id is
    				// read from prefs at each save.
    				boolean facilitySaved = database.insertFacility(name, villageId,villageCode,selectedType, prefs.loadSecureValue(PrivateFacilities.this, "Identification_id"),subcenterId, financialYear,
    						AppConfig.month,AppConfig.year, currentDateTime, currentDateTime, 0, 0);
    				
    				// A false result shows no message and leaves the form filled.
    				if(facilitySaved)
					{
    					// Count and list are re-read from the database, not patched locally, so
    					// the list shows exactly what facilitiesQuery matches.
    					facilityCount = database.getFacilityCount();
    					notificationBadge.setText(String.valueOf(facilityCount));
						facilities = database.getFacilities(facilitiesQuery);
						VillageListAdapter adapter = new VillageListAdapter(facilities);
						recyclerView.setAdapter(adapter);
						
						// The spinner keeps its choice, so villageId and villageCode still hold
						// the last village while the census field is blank.
						nameEditText.setText("");
						censusCodeEditText.setText("");
						rbFacility1.setChecked(false);
						rbFacility2.setChecked(false);
						rbFacility3.setChecked(false);
						selectedType = 0;
						
						Toast.makeText(PrivateFacilities.this, "Record Save Successfully", Toast.LENGTH_SHORT).show();
						showConfirmDialog();
					}
    			}
			}
		});
    	
    	updateButton.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				String name = nameEditText.getText().toString();
    			if(name.equals("") || selectedType == 0)
    			{
    				Toast.makeText(PrivateFacilities.this, "Please provide all details", Toast.LENGTH_SHORT).show();
    			}
    			else
    			{
    				// editingId comes from populateForm and stays "" if no row was picked. The
    				// village sent is the spinner's current choice, which populateForm sets to the
    				// row's village.
    				boolean facilityUpdated = database.updateFacility(editingId, name, villageId,villageCode, selectedType, prefs.loadSecureValue(PrivateFacilities.this, "Identification_id"),subcenterId, financialYear,
    						AppConfig.month,AppConfig.year, currentDateTime, currentDateTime, 0, 0);
    				
    				// The form is not cleared here, so editingId still names the same row and a
    				// second tap rewrites it again.
    				if(facilityUpdated)
					{
    					facilityCount = database.getFacilityCount();
    					notificationBadge.setText(String.valueOf(facilityCount));
						facilities = database.getFacilities(facilitiesQuery);
						VillageListAdapter adapter = new VillageListAdapter(facilities);
						recyclerView.setAdapter(adapter);
						
						Toast.makeText(PrivateFacilities.this, "Record Updated Successfully", Toast.LENGTH_SHORT).show();
					}
    			}
			}
		});
	}
	/**
	 * "Yes" only dismisses and leaves the empty form; "No" opens Finish and closes this screen.
	 */
	private void showDeliveryAlert()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateFacilities.this);
		alertDialogBuilder
		.setTitle("Alert!")
		.setMessage("Is there any private facility in Sub center area which is conducting delivery? ")
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.dismiss();				
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				Intent finish=new Intent(PrivateFacilities.this,Finish.class);
		        startActivity(finish);
		        finish();
				dialog.dismiss();
			}
		});
		alertDialogBuilder.show();
	}
	@Override
	public void onBackPressed() 
	{
		// The first press shows the leave dialog and arms the flag. A second press within 2000 ms
		// runs the default back, finishing this activity.
		if (backPressedOnce)
		{
			super.onBackPressed();
			return;
		}
		this.backPressedOnce = true;
		showLeaveDialog();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() 
			{
				  backPressedOnce=false;                
			}
		}, 2000);
	}	

	@Override
	protected void onResume() 
	{
		super.onResume();
		// Runs after onCreate and on each return to the screen, so the list is filled before any
		// save.
		facilities = database.getFacilities(facilitiesQuery);
		VillageListAdapter adapter = new VillageListAdapter(facilities);
		recyclerView.setAdapter(adapter);
	}	

	/**
	 * Called statically to load a listed row into the form and show update. A type other than "1",
	 * "2" or "3" leaves the radio buttons as they were. Checking a button fires the group
	 * listener, which sets selectedType. The spinner is set to the row's village, whose listener
	 * then sets the village and its code.
	 */
	public static void populateForm(String facilityId, String revenueVillageId, String name, String censusCode, String type)
	{
		// Shows update whatever onCreate chose, including in the read-only state.
		updateButton.setVisibility(View.VISIBLE);
		updateButton.setEnabled(true);
		updateButton.setClickable(true);
		editingId = facilityId;
		nameEditText.setText(name);
		censusCodeEditText.setText(censusCode);
		if(type.equals("1"))
		{
			rbFacility1.setChecked(true);
		}
		else if(type.equals("2"))
		{
			rbFacility2.setChecked(true);
		}
		else if(type.equals("3"))
		{
			rbFacility3.setChecked(true);
		}
		// The loop does not stop at a match, so with duplicate ids the last one wins; with no
		// match the spinner and villageId keep the previous village. Once the spinner reports a
		// new position, its listener overwrites the census text set above.
		for(int i = 0; i < villageSpinner.getCount(); i++)
		{
			if(((VillageItem) villageSpinner.getItemAtPosition(i)).getVillageId().equals(revenueVillageId))
			{
				villageSpinner.setSelection(i);
			}
		}
	}
	
	/**
	 * Shown after each save: "Yes" keeps the form open for another entry, and "No" opens Finish
	 * and closes this screen.
	 */
	public void showConfirmDialog() 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateFacilities.this);
		alertDialogBuilder
		.setTitle("Alert!")
		.setMessage("Are you sure you want to add/update new private facilities ? press yes to add facility details  or press no to finish Survey.")
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.dismiss();				
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				Intent finish=new Intent(PrivateFacilities.this,Finish.class);
		        startActivity(finish);
		        finish();
				dialog.dismiss();
			}
		});
		alertDialogBuilder.show();
	}

/**
 * "yes" opens UnitedFunds with FLAG_ACTIVITY_CLEAR_TOP, which, if UnitedFunds is already in the
 * task, removes the activities above it.
 */
public void showLeaveDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure, You want to leave this form");
		builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(PrivateFacilities.this, UnitedFunds.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();								
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();								
			}
		});
		AlertDialog exitDialog = builder.create();
		exitDialog.show();
	}
}

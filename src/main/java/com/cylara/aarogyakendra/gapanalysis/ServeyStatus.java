/*
 * Lists past surveys and offers starting a new one. onCreate reads the surveys as a JSON array
 * from the database, turns each object into a SurveyItem and hands the list to
 * SurveyStatusAdapter. The add icon marks a new survey as started in the encrypted prefs and opens
 * Welcome. The back icon opens PanelActivity at once, while the system back key first asks through
 * a dialog.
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
import android.view.WindowManager;
import android.widget.ImageView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.SurveyItem;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.PanelActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServeyStatus extends AppCompatActivity 
{
	/*Context*/
	Context context;
	/*Image Views*/
	ImageView addSurveyImage,backImage;
	/*		Variables		*/
	private Calendar calendar;
	private int currentYear, currentMonth;
	private boolean backPressedOnce = false;
	/*		Objects			*/
	List<SurveyItem> surveys;
	DatabaseHelper database;
	EncryptedPrefs prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_servey_status);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		backImage = (ImageView)findViewById(R.id.backBTN);
		addSurveyImage = (ImageView)findViewById(R.id.add_survey);
    	calendar = Calendar.getInstance();
    	currentYear = calendar.get(Calendar.YEAR);
    	currentMonth = calendar.get(Calendar.MONTH) + 1;
		database = new DatabaseHelper(ServeyStatus.this);
		/*		Get Recycler View	*/
		RecyclerView surveyList = (RecyclerView) findViewById(R.id.cardList);
		surveyList.setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
		linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
		surveyList.setLayoutManager(linearLayoutManager2);
		context = this;
		prefs = new EncryptedPrefs();
		
		// With no identification rows no adapter is set and the list stays empty.
		int surveyCount = database.getIdentificationCount();
		if(surveyCount > 0)
		{
			// Each array element must hold month, year, status, financial_year and
			// identification_id as keys; getString throws JSONException when one is missing.
			String jsonData = database.getSurveysJson();
			try 
			{
				surveys = new ArrayList<SurveyItem>();
				JSONArray jsonArray = new JSONArray(jsonData);
		        for (int i = 0; i < jsonArray.length(); i++)
		        {   
		            JSONObject surveyRow = (JSONObject) jsonArray.get(i);
		            SurveyItem surveyItem = new  SurveyItem();
		            surveyItem.setMonth(surveyRow.getString("month"));
		            surveyItem.setYear(surveyRow.getString("year")); 
		            surveyItem.setStatus(surveyRow.getString("status"));
		            surveyItem.setFinancialYear(surveyRow.getString("financial_year"));
		            surveyItem.setIdentificationId(surveyRow.getString("identification_id"));
		            surveys.add(surveyItem);
		        }
		        // The adapter is set only after the whole array parses.
		        SurveyStatusAdapter recyclerViewAdapter = new SurveyStatusAdapter(context, surveys);
		        surveyList.setAdapter(recyclerViewAdapter);
			} 
			catch (JSONException e) 
			{
		        e.printStackTrace();
		       
			}
		}
		addSurveyImage.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				// COMPLETESTATUS is set to "START" before Welcome opens, and finish() removes this
				// screen from the back stack.
				prefs.saveSecureValue(ServeyStatus.this, "COMPLETESTATUS", "START");
				Intent intent = new Intent(ServeyStatus.this, Welcome.class);
		        startActivity(intent);
		        finish();
			}
		});
		backImage.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ServeyStatus.this, PanelActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	@Override
	public void onBackPressed() 
	{
		// The first press shows the dialog and arms the flag; a second press within 2000 ms runs
		// the default back.
		if (backPressedOnce)
		{
			super.onBackPressed();
			return;
		}
		this.backPressedOnce = true;
		showExitDialog();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() 
			{
				  backPressedOnce=false;                
			}
		}, 2000);
	}
	public void showExitDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure, You want to leave this form ");
		builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(ServeyStatus.this, PanelActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes the activities above PanelActivity if it is
				// already in the task.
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

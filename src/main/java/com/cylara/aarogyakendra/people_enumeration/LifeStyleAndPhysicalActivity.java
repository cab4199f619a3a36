package com.cylara.aarogyakendra.people_enumeration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.data.FamilyMember;

/**
 * Lifestyle and physical activity screen of one family member aged 30 or older, opened from the
 * member list with the member as Gson JSON under "myObject". It shows the member and leads on to
 * NCDDetailsActivity, which gets the same JSON under "myObject" and sends it back here.
 */
public class LifeStyleAndPhysicalActivity extends AppCompatActivity {

    private String memberJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_style_and_physical);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberJson = extras.getString("myObject");
            FamilyMember member = new Gson().fromJson(memberJson, FamilyMember.class);
            ((TextView) findViewById(R.id.nameTV)).setText(member.getPersonName());
            ((TextView) findViewById(R.id.ageTV)).setText(member.getYearAge());
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member's JSON carries householdRosterId, which the member list reads back as
                // its HouseholdMember.
                Intent intent = new Intent(LifeStyleAndPhysicalActivity.this, LifeStyleFamilyMemberDetails.class);
                intent.putExtra("myObject", memberJson);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.ncdDetailsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeStyleAndPhysicalActivity.this, NCDDetailsActivity.class);
                intent.putExtra("myObject", memberJson);
                startActivity(intent);
            }
        });
    }
}

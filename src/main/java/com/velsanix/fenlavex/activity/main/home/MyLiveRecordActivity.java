/*
 * Shows the live record layout with no further setup; as a plain AppCompatActivity it has no app
 * bar fragment and no bound views.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velsanix.fenlavex.R;

public class MyLiveRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_record);
    }
}

package com.velsanix.fenlavex.activity.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.find.HelpMeFragment;
import com.velsanix.fenlavex.activity.main.find.MyHelpFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * Help tab of MainActivity: "我帮过谁" (MyHelpFragment) or "谁帮过我" (HelpMeFragment), one at a
 * time.
 */
public class HomeFraHelpActivity extends BaseActivity implements View.OnClickListener {

    private TextView myHelpTab;
    private TextView helpMeTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fra_help);
        myHelpTab = (TextView) findViewById(R.id.my_help_tab);
        helpMeTab = (TextView) findViewById(R.id.help_me_tab);
        myHelpTab.setOnClickListener(this);
        helpMeTab.setOnClickListener(this);
        showTab(myHelpTab);
    }

    @Override
    public void onClick(View v) {
        showTab((TextView) v);
    }

    /**
     * Puts a new fragment for the tapped tab in the container, so its list loads afresh.
     */
    private void showTab(TextView tab) {
        int color = getResources().getColor(R.color.app_color);
        myHelpTab.setTextColor(tab == myHelpTab ? color : Color.GRAY);
        helpMeTab.setTextColor(tab == helpMeTab ? color : Color.GRAY);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.help_container, tab == myHelpTab ? new MyHelpFragment() : new HelpMeFragment())
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes on to MainActivity, as in the other tabs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

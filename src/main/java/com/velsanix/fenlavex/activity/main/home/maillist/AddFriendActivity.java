/*
 * Screen for adding a friend: it inflates its layout, binds its views, sets up an app bar with a
 * title and back button, and sends taps on two rows to other screens. Binding in onCreate has to
 * run before the listeners are set, because the row fields stay null until then.
 */
package com.velsanix.fenlavex.activity.main.home.maillist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.ContactsActivity;
import com.velsanix.fenlavex.activity.main.home.ScanActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback{

    private AppBarFragment appBarFragment;

    @BindView(R.id.input_key)
    EditText input_key;


    @BindView(R.id.mobil_add_ll)
    LinearLayout mobil_add_ll;

    @BindView(R.id.saoyisao_ll)
    LinearLayout saoyisao_ll;

    /**
     * Opens this screen from the given activity with a plain explicit intent and no extras.
     */
    public static void start(Activity act) {
        Intent starter = new Intent(act, AddFriendActivity.class);
        act.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);

        // Runs after setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);

        initAppBar();
        setClickListeners();
    }
    
    private void setClickListeners(){
        mobil_add_ll.setOnClickListener(this);
        saoyisao_ll.setOnClickListener(this);
    }

    private void initAppBar() {
        // Registering this activity as the callback lets the app bar call onAppBarCreated, where
        // the title and back button are set.
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment f) {
        f.getBuilder()
                .setTitle(getString(R.string.add_friend))
                .setBackVisible(true)
                .apply();
        f.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered rows reach here; any other id falls through the switch and does
        // nothing.
        switch (v.getId()){
            case R.id.mobil_add_ll:
                ContactsActivity.start(this);
                break;
            case R.id.saoyisao_ll:
                ScanActivity.start(this);
                break;
        }
    }
}

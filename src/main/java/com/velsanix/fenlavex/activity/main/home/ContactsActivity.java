/*
 * Shows a vertical list of contacts. onCreate inflates the layout, binds views and attaches the
 * app bar, then sets up the list, whose adapter is filled with three fixed entries right after it
 * is attached. The app bar gets its title and back button later, when AppBarFragment calls back
 * onAppBarCreated. The adapter field is shared between initRecyclerView and loadContacts, so the
 * list setup must run before entries are added.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ContactsListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.ContactsModel;

public class ContactsActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private AppBarFragment appBarFragment;

    ContactsListAdapter adapter;

    /**
     * Launches this screen from the given activity without extras, since the screen reads none.
     */
    public static void start(Activity activity){
        Intent i = new Intent(activity,ContactsActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // Binding must follow setContentView so recycle_view exists, and must come before
        // initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initAppBar();
        initRecyclerView();
        initViews();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row spacing comes from the recyclerView_item_decoration dimension, converted to whole
        // pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration)));
        adapter = new ContactsListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        loadContacts();
    }

    /**
     * Builds three ContactsModel entries with ids 1 to 3 and appends them, in that order, to the
     * adapter's own list. It notifies once, so all three rows draw together. It relies on adapter
     * already being set by initRecyclerView.
     */
    private void loadContacts() {
        ContactsModel contactsModel = new ContactsModel();
        contactsModel.id = "1";
        contactsModel.name = "艾多多";
        contactsModel.mobil = "13800000001";
        contactsModel.imgUrl = "http://img0.imgtn.bdimg.com/it/u=296361464,2224694500&fm=26&gp=0.jpg";
        ContactsModel contactsModel1 = new ContactsModel();
        contactsModel1.id = "2";
        contactsModel1.name = "兔斯基";
        contactsModel1.mobil = "13800000002";
        contactsModel1.imgUrl = "http://img0.imgtn.bdimg.com/it/u=487560887,4094183609&fm=26&gp=0.jpg";
        ContactsModel contactsModel2 = new ContactsModel();
        contactsModel2.id = "3";
        contactsModel2.name = "大老头";
        contactsModel2.mobil = "13800000003";
        contactsModel2.imgUrl = "http://img1.imgtn.bdimg.com/it/u=2622813709,4166865334&fm=26&gp=0.jpg";

        adapter.getContacts().add(contactsModel);
        adapter.getContacts().add(contactsModel1);
        adapter.getContacts().add(contactsModel2);
        adapter.notifyDataSetChanged();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        // Registering the callback lets the fragment call onAppBarCreated once its builder is
        // ready, and the title and back button are set there.
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.contact))
                .setBackVisible(true)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    private void initViews() {

    }

    @Override
    public void onClick(View v) {

    }
}

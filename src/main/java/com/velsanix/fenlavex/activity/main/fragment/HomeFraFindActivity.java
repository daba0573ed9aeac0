/*
 * Asks the API for nearby messages around a position stored as JSON in preferences and shows them
 * in a RecyclerView. The position is read afresh on each request, so a newer stored position is
 * picked up on the next resume or footer tap. A successful reply replaces the adapter's whole list
 * through onLoaded. A failed one reaches onError, which shows the server's message.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.model.LocationModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.FindNearUserMessageRequest;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.find.FindDetailActivity;
import com.velsanix.fenlavex.adapter.HomeFraListAdapter2;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;
import unnamed.HomeFindMessagesCallback;
import unnamed.JsonUtils;
import unnamed.PreferenceStore;

/**
 * Find tab of MainActivity: the messages posted within 10 km of the stored position, each opening
 * FindDetailActivity. The list is asked for again on every resume.
 */
public class HomeFraFindActivity extends BaseActivity implements HomeFindMessagesCallback {

    /**
     * Holds the list shown; onLoaded writes into its backing list directly.
     */
    private HomeFraListAdapter2 listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fra_find);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new HomeFraListAdapter2(this);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnListItemClickListener(new HomeFraListAdapter2.OnListItemClickListener() {
            @Override
            public void onItemClick(int position, HomeFindMessagesModel model) {
                // The tapped model is passed whole to the detail screen.
                FindDetailActivity.start(HomeFraFindActivity.this, model);
            }

            @Override
            public void onFootClick(int position) {
                // The nearby list comes in one piece, so the footer asks for it again.
                loadMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate too, so there is no separate load in onCreate.
        loadMessages();
    }

    /**
     * Nothing is asked for until the location service has stored a position.
     */
    private void loadMessages() {
        // A null default tells "no position yet" apart from a stored one.
        String position = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
        if (position == null) return;
        // The stored string is expected to be the JSON form of a LocationModel.
        LocationModel location = JsonUtils.fromJson2(position, LocationModel.class);
        FindNearUserMessageRequest request = new FindNearUserMessageRequest();
        request.latitude = location.currentLatitude;
        request.longitude = location.currentLongitude;
        // The radius is 10000, matching the 10 km of the class comment.
        request.raidus = 10000;
        ApiManager.getInstance().findNearbyMessages(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<HomeFindMessagesModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<HomeFindMessagesModel>> result) {
                        // A reply with status false is not an exception; its message goes to
                        // onError like any other error text.
                        if (result.getStatus()) {
                            onLoaded(result.getData());
                        } else {
                            onError(result.getMessage());
                        }
                    }
                }, this));
    }

    @Override
    public void onLoaded(List<HomeFindMessagesModel> messages) {
        // Clearing first makes each load replace the list instead of appending. A null data field
        // leaves only the footer row.
        listAdapter.getModels().clear();
        if (messages != null) {
            listAdapter.getModels().addAll(messages);
        }
        // A full refresh, since the whole list may have changed.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes on to MainActivity, as in the other tabs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning false without calling super leaves the key unhandled here, so this
            // activity does not finish because of it.
            return false;
        }
        // Every other key, and the back key's ACTION_UP, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

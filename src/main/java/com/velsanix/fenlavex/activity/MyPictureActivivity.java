/*
 * Shows one user's picture gallery, ten pictures per request, for the user id given in the
 * launching intent. init registers with EventBus, builds the title bar (with an add button only
 * when that id is the signed-in user's own) and asks for page 1. onRefresh and every EmptyEvent
 * ask for page 1 again, and onLoad asks for the next page. A first-page reply is grouped by
 * calendar day before a new MyPicAdapter is built over it, while later pages go to the existing
 * adapter. Tapping a row opens BigPicActivity with that picture.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MyPicAdapter;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.PicBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的图库
 */
public class MyPictureActivivity extends BaseActivity1 implements AdapterView.OnItemClickListener,
	MyRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener{
	@Bind(R.id.title_bar)
	TitleBar mTitleBar;
	@Bind(R.id.my_pic_listview)
	ListView mMyPicListview;
	private List<PicBean> mPicLists = new ArrayList<>();

	private static final String LOAD_MORE = "load_more";
	private static final String LOAD_NORMAL = "getpic_list";


	private MyPicAdapter mAdapter;

	/**
	 * Id of the gallery's owner, read from the user_id extra in init and sent with every request;
	 * init calls equals on it, so the extra must be present.
	 */
	private String mUserId;

	/**
	 * Page sent with each request: set to 1 for first-page loads, raised by onLoad, and lowered
	 * again when a LOAD_MORE reply fails.
	 */
	private int mPage = 1;

	private boolean hasPre = true;

	private EventBus mEventBus;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mypicture;
	}

	@Override
	public void onRecvData(String type, JSONObject response) {
		if (isDestroyed()) return; // onDestroy unbound the views, and the request was not cancelled
		LogUtils.s("info:"+response.toString());
		if (response.optBoolean("status")){//成功
			if (type.equals(LOAD_NORMAL)){//加载数据
				// The list is cleared even when the reply holds no pictures, so the gallery then
				// shows empty.
				mPicLists.clear();
				List<PicBean> newList = paserData(response);
				if (newList != null && !newList.isEmpty()) {
					// Each later picture is compared by year, month and day with picBean, the
					// first picture of the current day group, and only a group's first picture
					// gets isShowData true. Example: days A, A, B, A give true, false, true, true,
					// because the last A is compared with B.
					PicBean picBean = newList.get(0);
					picBean.isShowData = true;
					mPicLists.add(picBean);
					for (int i = 1; i < newList.size(); i++) {
						String year = DateUtil.getYear(picBean.createDate);
						String dayOfMonth = DateUtil.getDayOfMonth(picBean.createDate);
						String month = DateUtil.getMonth(picBean.createDate);

						String currentYear = DateUtil.getYear(newList.get(i).createDate);
						String currentDayOfMonth = DateUtil.getDayOfMonth(newList.get(i).createDate);
						String currentMonth = DateUtil.getMonth(newList.get(i).createDate);
						if (year.equals(currentYear) && month.equals(currentMonth) && dayOfMonth.equals(currentDayOfMonth)){
							newList.get(i).isShowData = false;
							mPicLists.add(newList.get(i));
						}else{
							newList.get(i).isShowData = true;
							picBean = newList.get(i);
							mPicLists.add(newList.get(i));
						}
					}
				}
				setAdapter();
            }else if(type.equals(LOAD_MORE)){//加载更多
				List<PicBean> picBeans = paserData(response);
                // The adapter groups appended items by day against the last row shown. Nothing is
                // added without data, or without mAdapter from an earlier first load.
                if (picBeans != null && mAdapter != null) {
                    mAdapter.addItems(picBeans);
                }
            }
		}else{
			if (type.equals(LOAD_MORE)) {
				mPage -= 1;
			}
			// Any failure, first page or later, shows the server's message field as a toast.
			ToastUtil.show(response.optString("message"));
		}
	}

	private List<PicBean> paserData(JSONObject response) {
		// Gson turns the data array into PicBean objects; both callers check the result for null
		// before using it.
		List<PicBean> mPicLists = new Gson().fromJson(response.optString("data"), new TypeToken<List<PicBean>>() {}.getType());
		return mPicLists;
	}

	private void setAdapter() {
		// The adapter is given mPicLists itself, the list just filled with the grouped pictures.
		mAdapter = new MyPicAdapter(mPicLists);
		mMyPicListview.setAdapter(mAdapter);
	}

	@Override
	public void findViews() {
		ButterKnife.bind(this);
	}

	@Override
	public void init() {
		// Registration lets onEvent receive EmptyEvent posts until onDestroy unregisters.
		mEventBus = EventBus.getDefault();
		mEventBus.register(this);
		initData();
		mUserId = getIntent().getStringExtra("user_id");
		String myUserId = BaseApplication.getInstance().getUserinfo().getUserId()+"";
		// The ids are compared as strings, so the signed-in user's id is turned into text first;
		// only the owner's own gallery gets the add button, which opens UploadPicActivivity.
		if (!mUserId.equals(myUserId)){
			initTitleBar1();
		} else {
			initTitleBar();
		}

		// mPage is still 1 here, so this loads the first page.
		sendGetPicListRequest(LOAD_NORMAL, 1);
	}

	private void sendGetPicListRequest(String type, int i) {
		HashMap<String,Object> params = new HashMap<String,Object>();
		// pageNo is taken from the mPage field, so every caller sets or changes mPage before
		// calling.
		params.put("pageNo",mPage);
		params.put("pageSize",10);
		params.put("userId",mUserId);
		LogUtils.i("userid",mUserId);
		post("http://203.0.113.10:8080/ssb-app/media/myPics.do", params, 0, type, true);
	}

	@Override
	public void setListener() {
		mMyPicListview.setOnItemClickListener(this);
	}

	private void initData() {
	}

	/**
	 *我的图库 自己点击自己
	 */
	private void initTitleBar() {
		mTitleBar.setTitle(R.drawable.back_selector,"",getString(R.string.my_album),R.drawable.icon_mypic_add,"", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyPictureActivivity.this, UploadPicActivivity.class));
			}
		});
	}

	/**
	 *我的图库 自己点击其他人的图库
	 */
	private void initTitleBar1() {
		mTitleBar.setTitle(R.drawable.back_selector,"",getString(R.string.my_album),0,"", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The whole PicBean of the tapped row is passed to BigPicActivity as the pic_bean extra.
		PicBean picBean = (PicBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(mContext,BigPicActivity.class);
		intent.putExtra("pic_bean",picBean);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		// Unregistering pairs with the register call in init, so no EmptyEvent reaches this
		// activity after it is destroyed.
		mEventBus.unregister(this);
	}

	@Override
	public void onLoad() {
        // The page advances before the request is sent, and steps back if the reply reports
        // failure.
        mPage += 1;
		sendGetPicListRequest(LOAD_MORE,1);
	}

	@Override
	public void onRefresh() {
		mPage = 1;
		sendGetPicListRequest(LOAD_NORMAL,1);
		// The toast appears when the request is sent, before any reply.
		ToastUtil.show(getString(R.string.refresh_success));
	}
	@Subscribe
	public void onEvent(EmptyEvent event){
		// The reload starts again from the first page.
		mPage = 1;
		sendGetPicListRequest(LOAD_NORMAL,1);
	}
}

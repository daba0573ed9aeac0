/*
 * Lists the signed-in user's posted needs in a pull-to-refresh list, ten per page. Data is fetched
 * through the base class's post, and each reply arrives in onRecvData under the type string sent
 * with its request. onResume and pull-down reload page 1 as a normal load, which refills mList and
 * rebuilds the CommonAdapter over it. Pull-up asks for the next mPage as load_more while hasPre is
 * true, and the rows are appended to mList. mList is the adapter's backing list, so it is only
 * cleared and refilled in place. A tap opens a need's detail, and a confirmed long press deletes
 * it and then reloads page 1.
 */
package com.velsanix.fenlavex.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.ChatActivity;
import com.velsanix.fenlavex.activity.NeedDetailActivity;
import com.velsanix.fenlavex.activity.ReleaseRequirementsActivity;
import com.velsanix.fenlavex.adapter.NeedFragmentAdapter;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment1;
import com.velsanix.fenlavex.model.NeedBean;
import com.velsanix.fenlavex.utils.DensityUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.BaseListView;
import com.velsanix.fenlavex.views.CircleTransform;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase2;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView2;
import com.squareup.picasso.Picasso;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NeedFragment extends BaseFragment1 implements AdapterView.OnItemClickListener, PullToRefreshBase2.OnRefreshListener<BaseListView>, AdapterView.OnItemLongClickListener {
    private View mRootView;
    @Bind(R.id.fragment_need_listview)
    public PullToRefreshListView2 mPullRefresh;
    private PullToRefreshListView2 mPull2Refresh;
    private static final String TYPE_LOAD_NORMAL = "normal";
    private static final String TYPE_LOAD_MORE = "load_more";
    private static final String QUERYPUBLISHRECEVIVEMSG = "query_publish_recevive_msg";
    private static final String DELETE_REQUEST = "delete";
    private NeedBean mNeedBean;
    private List<NeedBean> mDatasList;
    private NeedFragmentAdapter mAdapter;
    private CommonAdapter<NeedBean> mCommonAdapter;
    private TitleBar mTitleBar;
    /**
     * Page number of the last list request. Every full reload resets it to 1, and only pull-up
     * raises it.
     */
    private int mPage = 1;
    private boolean hasMore = false;
    private ListView mListView;
    private View mV;
    /**
     * Backing list of mCommonAdapter. It is created once in initData and changed in place, so
     * every adapter built in setAdapter reads this same instance.
     */
    private ArrayList<NeedBean> mList;
    private int i = 0;
    /**
     * Whether another page may exist. A non-empty page-1 load sets it true, any load that returns
     * no rows sets it false, and it is checked before each pull-up request.
     */
    private boolean hasPre = true;
    private float downX;
    /**
     * Position of the swipe row that MyAdapter last left open, or -1 after a tap closes it. As an
     * int field it starts at 0.
     */
    private int lastPosition;
    private float lastXOffset;
    /**
     * True when the last move event in a swipe row reached a larger x than the event before it.
     */
    private boolean isRight;
    /**
     * Position of the row last long-pressed. It is reset to -1 when a reload comes back empty.
     */
    private int mDeletePosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so container's layout params are not applied to the root.
        // initView must run first, because initData needs mTitleBar and initListener needs
        // mListView. No data is requested here; onResume does that.
        mRootView = View.inflate(UIUtils.getContext(), R.layout.fragment_need, null);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    private void initView() {
        // Binding must come before initPullRefresh, which receives the bound mPullRefresh and this
        // as its refresh listener. getListView then gives the inner ListView that takes the click
        // listeners.
        ButterKnife.bind(this, mRootView);
        mTitleBar = (TitleBar) mRootView.findViewById(R.id.title_bar);
        initPullRefresh(mPullRefresh, this);
        mListView = getListView(mPullRefresh);
        TextView tvemptyText = (TextView) mRootView.findViewById(R.id.tv_empty_text);
        // The empty-state text also opens the screen for posting a new need, started with flag
        // "1".
        tvemptyText.setText(R.string.no_orders_click_to);
        tvemptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReleaseRequirementsActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
        mV = mRootView.findViewById(R.id.ll_listview_empty);
        // With the empty view set, the list shows ll_listview_empty while it has no adapter or no
        // rows. setAdapter sets it again.
        mListView.setEmptyView(mV);
    }

    private void initData() {
        // mList must exist before the first request from onResume, because onRecvData reads and
        // clears it on every normal reply.
        mTitleBar.setTitle(0, null, fa.getString(R.string.my_needs), 0, null, null, null);
        mList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, and the reply replaces the contents
        // of mList.
        mPage = 1;
        sendDataRequest(TYPE_LOAD_NORMAL, 1);
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the bean through the parent's adapter instead of indexing mList, and passes its
        // receiveMessageId as "msg_id".
        NeedBean bean = (NeedBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), NeedDetailActivity.class);
        intent.putExtra("msg_id", bean.receiveMessageId);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        NeedBean bean = (NeedBean) parent.getItemAtPosition(position);
        // Remembers the pressed row. The delete itself is sent by message id, not by position.
        mDeletePosition = position;
        LogUtils.s("position:" + position + "mlist.size" + mList.size());
        showDeleteDialog(bean.receiveMessageId);
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    private void showDeleteDialog(final String messageId) {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.alert).setMessage(R.string.Delete_needs).
                setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete is tagged DELETE_REQUEST, so its reply is handled by that
                        // branch of onRecvData. Cancel, back or a touch outside only closes the
                        // dialog.
                        sendDeleteMessageRequest(DELETE_REQUEST, messageId);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true).create().show();
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("info" + response.toString());
        // A false or missing status shows the server's message in a toast and leaves the list
        // state unchanged.
        if (response.optBoolean("status")) {
            if (type.equals(TYPE_LOAD_NORMAL)) {

                LogUtils.i("twy normal==========", response.toString());
                // Gson turns the data string into a bean list. An absent data field gives an empty
                // string and so a null list, which falls through to the empty branch.
                mDatasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<NeedBean>>() {
                }.getType());
                if (mDatasList != null && mDatasList.size() > 0) {
                    mList.clear();
                    mList.addAll(mDatasList);
                    // The adapter is rebuilt over mList on every non-empty page 1, and pull-up is
                    // switched on again so the next page can be requested.
                    setAdapter(mDatasList);
                    hasPre = true;
                    mPullRefresh.setHasMoreData(true);
                    mPullRefresh.setPullLoadEnabled(true);
                } else {
                    // An empty page 1 clears the shown rows and shows the empty view. The existing
                    // adapter, if there is one, is only notified, not replaced.
                    hasPre = false;
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mDeletePosition = -1;

                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    LogUtils.s("mlist.size:" + mList.size());
                    mV.setVisibility(View.VISIBLE);
                }
            } else if (type.equals(TYPE_LOAD_MORE)) {
                LogUtils.i("twy loadmore======", response.toString());
                List<NeedBean> datasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<NeedBean>>() {
                }.getType());
                if (datasList != null && datasList.size() > 0) {
                    // Appends in place, so the adapter built over mList shows the new rows after
                    // the notify. This branch relies on an earlier non-empty normal load having
                    // created mCommonAdapter.
                    mList.addAll(datasList);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging until the next page-1 reload sets hasPre again.
                    // Example: page 1 returns 10 rows and page 2 returns none, so mPage stays at 2
                    // until a reload resets it.
                    hasPre = false;
                    mPullRefresh.setPullLoadEnabled(false);
                }
            } else if (type.equals(DELETE_REQUEST)) {
                // A successful delete fetches page 1 again. The immediate notify only redraws the
                // current mList, and the normal reply then replaces its contents.
                mPage = 1;
                sendDataRequest(TYPE_LOAD_NORMAL, 1);
                mCommonAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(getContext(), response.optString("message"));
        }

    }

    private void setAdapter(final List<NeedBean> datasList) {
        // Built over mList rather than datasList, so later appends to mList reach this adapter.
        mCommonAdapter = new CommonAdapter<NeedBean>(getContext(), R.layout.item_need_list, mList) {
            @Override
            public void convert(ViewHolder vh, NeedBean needBean) {
                vh.setText(R.id.tv_title, needBean.firstCategoryName);
                vh.setText(R.id.tv_subtitle, needBean.secondCategoryName);
                // timeLeft is parsed as a double before DateUtil.ms2Day formats it. A non-numeric
                // value throws NumberFormatException and a null one throws NullPointerException.
                vh.setText(R.id.tv_time_overdo, DateUtil.ms2Day(Double.parseDouble(needBean.timeLeft)));
                // Status "0" shows undone; every other value shows done.
                if (needBean.status.equals("0")) {
                    vh.setText(R.id.tv_status, mContext.getString(R.string.undone));
                } else {
                    vh.setText(R.id.tv_status, mContext.getString(R.string.done));
                }
                LinearLayout ivContainer = (LinearLayout) vh.getView(R.id.iv_container);
                // Removes the previous bean's avatars before this row's are added, since the
                // holder's views can be reused.
                ivContainer.removeAllViews();
                // The count covers every picture, though at most six avatars are drawn. Example: 8
                // pictures show a count of 8 and six images.
                vh.setText(R.id.invitor_count, mContext.getString(R.string.how_many, needBean.picUrlList.size()));
                onBindImages(needBean.picUrlList, ivContainer);
            }

            // Each entry becomes a 48dp circular avatar loaded by Picasso. The loop breaks at
            // index 6, so only items 0 to 5 are drawn.
            private void onBindImages(final List<NeedBean.PicData> picUrlList, LinearLayout ivContainer) {
                for (int i = 0; i < picUrlList.size(); i++) {
                    if (i == 6)
                        break;
                    String url = picUrlList.get(i).picUrl;
                    ImageView iv = (ImageView) View.inflate(UIUtils.getContext(), R.layout.imageview, null).findViewById(R.id.image_view);
                    // The index is copied into a final so the click handler can open a chat with
                    // that picture's userName, sent as "userId".
                    final int finalI = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userName = picUrlList.get(finalI).userName;
                            startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", userName));
                        }
                    });
                    Picasso.with(UIUtils.getContext()).load(url).transform(new CircleTransform()).into(iv);
                    int width = UIUtils.dip2px(48);
                    int height = UIUtils.dip2px(48);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    // Only avatars after the first get a 10dp left gap, so the row starts flush.
                    if (i != 0) {
                        params.leftMargin = UIUtils.dip2px(10);
                    }
                    ivContainer.addView(iv, params);
                }
            }

        };
        // The empty view is set again before the new adapter is attached.
        mListView.setEmptyView(mV);
        mListView.setAdapter(mCommonAdapter);

    }



    /**
     * Requests page i, ten rows per page, for the current user's id as a string. type goes to post
     * and comes back to onRecvData to pick the branch. Example: the second pull-up after a reload
     * sends pageNo 3.
     */
    private void sendDataRequest(String type, int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", i);
        params.put("pageSize", 10);
        params.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        post("http://203.0.113.10:8080/ssb-app/message/queryUserPublishReceviveMsg.do", params, 0, type, false);
    }

    /**
     * Sends only the message id. The reply is routed by type to the delete branch of onRecvData.
     */
    private void sendDeleteMessageRequest(String type, String messageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("messageId", messageId);
        post("http://203.0.113.10:8080/ssb-app/message/manageUserPublishReceiveMsg.do", params, 0, type, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase2<BaseListView> refreshView) {
        // Same full reload as onResume.
        mPage = 1;
        sendDataRequest(TYPE_LOAD_NORMAL, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase2<BaseListView> refreshView) {
        // When hasPre is false, no request is sent and pull-up is switched off instead.
        if (hasPre) {
            mPage++;
            sendDataRequest(TYPE_LOAD_MORE, mPage);
        } else {
            mPullRefresh.setHasMoreData(false);
            mPullRefresh.setPullLoadEnabled(false);
        }
    }


    /**
     * Row adapter for swipe-to-reveal rows. Each row is a horizontal scroll view holding
     * screen-wide content with a delete item after it. Swipe state is kept in the fragment's
     * downX, lastPosition, lastXOffset and isRight fields.
     */
    private class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Returns the live child for a visible position, and otherwise asks the adapter for a
         * fresh view. Example: first visible 5 with 4 children covers positions 5 to 8, so
         * position 7 maps to child 2.
         */
        private View getViewByPosition(ListView listView, int position) {
            int firstItemPos = listView.getFirstVisiblePosition();
            int lastItemPos = listView.getChildCount() + firstItemPos - 1;
            if (position < firstItemPos || position > lastItemPos) {
                return listView.getAdapter().getView(position, null, listView);
            } else {
                final int childIndex = position - firstItemPos;
                return listView.getChildAt(childIndex);
            }
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView.
            final View view = View.inflate(getContext(), R.layout.item_need_list1, null);
            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            // The content takes the full screen width, so the delete item starts off-screen to the
            // right.
            params.width = getResources().getDisplayMetrics().widthPixels;
            contentLayout.setLayoutParams(params);
            final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_scrollview);
            view.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(getContext(), "删除");
                }
            });
            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A touch on any row other than the open one first scrolls the open
                            // row back to its start.
                            downX = event.getX();
                            //如果点击的是一个新的item条目
                            if (lastPosition != -1 && lastPosition != position) {
                                final View openedItem = getViewByPosition(mListView, lastPosition);
                                if (openedItem != null) {
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) openedItem.findViewById(R.id.horizontal_scrollview);
                                    horizontalScrollView.smoothScrollTo(0, 0);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            //点击事件的触发
                            float upX = Math.abs(event.getX() - downX);
                            //触发点击
                            if (upX == 0) {
                                // Zero horizontal travel counts as a tap. On the open row it
                                // closes the row and clears lastPosition. With no row open it
                                // shows a toast, and otherwise it only clears lastPosition.
                                if (lastPosition == position) {
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((HorizontalScrollView) v).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                            lastPosition = -1;

                                        }
                                    });
                                } else if (lastPosition == -1) {
                                    Toast.makeText(getContext(), "触发了点击事件", Toast.LENGTH_SHORT).show();
                                } else {
                                    lastPosition = -1;
                                }

                            } else if (upX > 0 && upX < (DensityUtils.dip2px(getContext(), 70))) {
                                // Travel under 70dp snaps the row right if the last move went
                                // right, and left otherwise. The snap is posted, so it runs after
                                // the scroll view has handled this up event.
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isRight) {
                                            ((HorizontalScrollView) v).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                        } else {
                                            ((HorizontalScrollView) v).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                        }


                                    }
                                });
                            } else {
                                //超出范围
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Travel of 70dp or more snaps the row left if the last
                                        // move went right. Otherwise the row snaps right and is
                                        // recorded as the open one.
                                        if (isRight) {
                                            ((HorizontalScrollView) v).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                                        } else {
                                            lastPosition = position;
                                            ((HorizontalScrollView) v).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                        }
                                    }
                                });

                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Compares x with the previous move event to set the direction that
                            // the up handling reads.
                            if (event.getX() > lastXOffset) {
                                isRight = true;

                            } else {
                                isRight = false;
                            }
                            lastXOffset = event.getX();
                            break;
                    }
                    // Returning false leaves the event to the scroll view, so the row still
                    // scrolls with the finger.
                    return false;
                }
            });
            return view;
        }
    }
}

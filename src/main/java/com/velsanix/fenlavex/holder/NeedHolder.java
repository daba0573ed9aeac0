/*
 * Row holder that renders a NeedBean. initHolderView inflates item_need_list and binds the views.
 * refreshHolderView then fills the category titles, the remaining time and a status label, and
 * onBindImages rebuilds the row of responder avatars from picUrlList. One holder's views are
 * reused for different beans, so every refresh rewrites each field it shows.
 */
package com.velsanix.fenlavex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseHolder;
import com.velsanix.fenlavex.model.NeedBean;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.CircleTransform;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NeedHolder extends BaseHolder<NeedBean> {

    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.ll_invite)
    LinearLayout mLlInvite;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time_overdo)
    TextView mTvTimeOverdo;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.invitor_count)
    TextView mInvitorCount;
    @Bind(R.id.iv_container)
    LinearLayout mIvContainer;
    @Bind(R.id.tv_subtitle)
    TextView mTvSubtitle;

    private List<NeedBean.PicData> mPicUrlList = new ArrayList<>();

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_need_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshHolderView(NeedBean data) {
        mTvTitle.setText(data.firstCategoryName);
        mTvSubtitle.setText(data.secondCategoryName);
        // timeLeft arrives as text and is parsed to a double before DateUtil.ms2Day formats it;
        // non-numeric text throws NumberFormatException.
        mTvTimeOverdo.setText(DateUtil.ms2Day(Double.parseDouble(data.timeLeft)));
        // Only status "0" gets the deal-done label; any other value gets the not-done label.
        // status must be non-null for equals.
        if (data.status.equals("0")) {
            mTvStatus.setText("已成交");
        } else {
            mTvStatus.setText("未成交");
        }
        onBindImages(data);
    }

    private void onBindImages(NeedBean data) {
        mPicUrlList = data.picUrlList;
        // Old avatars are cleared first; without this, a reused row would add new images after the
        // previous bean's images.
        mIvContainer.removeAllViews();
        // The count uses the full list size even though at most six avatars are drawn, e.g. nine
        // responders show 9 and six images.
        mInvitorCount.setText("已经有" + mPicUrlList.size() + "位服务者应邀");
        for (int i = 0; i < mPicUrlList.size(); i++) {
            // show at most six avatars
            if (i == 6) break;
            String url = mPicUrlList.get(i).picUrl;
            ImageView iv = (ImageView) View.inflate(UIUtils.getContext(), R.layout.imageview, null)
                    .findViewById(R.id.image_view);
            Picasso.with(UIUtils.getContext()).load(url).transform(new CircleTransform())
                    .into(iv);
            // Each avatar is a 48 dp square, with a 10 dp gap before every avatar except the
            // first; six avatars span 6×48 + 5×10 = 338 dp.
            int width = UIUtils.dip2px(48);
            int height = UIUtils.dip2px(48);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (i != 0) {
                params.leftMargin = UIUtils.dip2px(10);
            }
            mIvContainer.addView(iv, params);
        }

    }

}

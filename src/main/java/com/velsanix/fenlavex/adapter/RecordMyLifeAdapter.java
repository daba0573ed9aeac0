/*
 * Lists life-record entries in one RecyclerView that mixes three row kinds, chosen per item by the
 * model's view_type: 0 is a web-link card with avatar, user name, preview image and title, 1 is a
 * dated post with text and a grid of images, and 2 is a text-only post. getItemViewType reads that
 * value and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts the
 * holder back to the same kind before filling it, so a model's view_type must stay the same until
 * the adapter is notified of a change. All three kinds show the formatted time and the like and
 * comment counts.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.ListDividerDecoration;
import com.fenlavex.network.entity.model.RecordMyLifeModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.ImageLoader;

public class RecordMyLifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    /**
     * Filled by callers through getModels; every position must hold a model whose view_type is 0,
     * 1 or 2.
     */
    private List<RecordMyLifeModel> models;


    public RecordMyLifeAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        models = new ArrayList<>();
        this.activity = activity;
    }

    public List<RecordMyLifeModel> getModels() {
        return models;
    }

    /**
     * Called once per new holder, not once per item, so per-holder setup such as the divider below
     * happens only here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        View v = null;
        switch (viewType) {
            //配置webView List的View与 ViewHolder
            case 0:
                v = inflater.inflate(R.layout.activity_record_life_web_item, parent, false);
                vh = new WebViewHolder(v);
                break;
            //配置ImageAndText List的View,与 ViewHolder
            case 1:
                v = inflater.inflate(R.layout.activity_record_life_img_item, parent, false);
                vh = new IMGViewHolder(v);
                break;
            //配置MessageTest List的View,与 ViewHolder
            case 2:
                v = inflater.inflate(R.layout.activity_record_life_message_item, parent, false);
                vh = new MsgViewHolder(v);
                break;
            default:
                vh = null;
        }

        ButterKnife.bind(vh, v);
        // The divider is added once, at creation, because RecyclerView keeps every decoration it
        // is given; adding it in onBindViewHolder would stack another divider each time the holder
        // is reused.
        if (vh instanceof IMGViewHolder) {
            ((IMGViewHolder) vh).recycle_view.addItemDecoration(new ListDividerDecoration(activity));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (models == null || models.size() == 0)
            return;

        RecordMyLifeModel model = models.get(position);
        // viewType is read again from the model at this position, which is the same value that
        // chose the holder class in onCreateViewHolder, so the casts below match.
        int viewType = getItemViewType(position);

        // The time is formatted once with formatAmPm and shown by all three row kinds; the image
        // row also shows a day and a month taken from the same model.time.
        String date = DateUtils.formatAmPm(model.time);
        switch (viewType) {

            case 0:

                // Both images are loaded on every bind, so a reused holder replaces the avatar and
                // preview of whatever row it showed before.
                ImageLoader.loadUrlPlain(activity, model.head_img, ((WebViewHolder) holder).head_img);
                ImageLoader.loadUrlPlain(activity, model.webImgUrl, ((WebViewHolder) holder).img);

                ((WebViewHolder) holder).name.setText(CommonUtils.emptyToDash(model.userName));
                ((WebViewHolder) holder).content_title.setText(CommonUtils.emptyToDash(model.webtitle));
                ((WebViewHolder) holder).liked_num.setText(model.liked_num + "");
                ((WebViewHolder) holder).comment_num.setText(model.comment_num + "");
                ((WebViewHolder) holder).time.setText(CommonUtils.emptyToDash(date));


                break;
            case 1:

                String date_day = DateUtils.formatDay(model.time);
                String date_month = DateUtils.formatMonthChinese(model.time);

                ((IMGViewHolder) holder).date_day.setText(CommonUtils.emptyToDash(date_day));
                ((IMGViewHolder) holder).date_month.setText(CommonUtils.emptyToDash(date_month));
                ((IMGViewHolder) holder).time.setText(CommonUtils.emptyToDash(date));
                ((IMGViewHolder) holder).title.setText(CommonUtils.emptyToDash(model.content));
                ((IMGViewHolder) holder).liked_num.setText(model.liked_num + "");
                ((IMGViewHolder) holder).comment_num.setText(model.comment_num + "");

                // The image grid is rebuilt from model.imgUrls each time, because the nested
                // RecyclerView may still hold the images of the row this holder showed earlier.
                setupImageList(((IMGViewHolder) holder).recycle_view, model.imgUrls, activity);


                break;
            case 2:

                ((MsgViewHolder) holder).time.setText(CommonUtils.emptyToDash(date));
                ((MsgViewHolder) holder).title.setText(CommonUtils.emptyToDash(model.content));
                ((MsgViewHolder) holder).liked_num.setText(model.liked_num + "");
                ((MsgViewHolder) holder).comment_num.setText(model.comment_num + "");


                break;


        }


    }

    /**
     * Installs a fresh three-column vertical grid and a new ImgListAdapter on the nested list,
     * then loads the URLs into it; for example, 7 URLs fill rows of 3, 3 and 1.
     */
    private void setupImageList(RecyclerView recycler_view, List<String> imgUrls, Activity activity) {
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        ImgListAdapter listAdapter = new ImgListAdapter(activity);
        recycler_view.setAdapter(listAdapter);
        // The URLs are added after setAdapter and then announced with notifyDataSetChanged, so the
        // grid lays them out.
        listAdapter.getImages().addAll(imgUrls);
        listAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Returns the stored view_type of the model at position, which drives both holder creation and
     * the switch in onBindViewHolder; position must be within the list.
     */
    @Override
    public int getItemViewType(int position) {
        return models != null ? models.get(position).view_type : 0;
    }

    /**
     * Holder for view type 0; its fields are filled by the matching _ViewBinding class when
     * ButterKnife.bind runs.
     */
    public static class WebViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        ImageView head_img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.content_title)
        TextView content_title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.liked_num)
        TextView liked_num;
        @BindView(R.id.comment_num)
        TextView comment_num;

        public WebViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 1; recycle_view is the nested image grid that setupImageList sets up.
     */
    public static class IMGViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_day)
        TextView date_day;
        @BindView(R.id.date_month)
        TextView date_month;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycle_view)
        RecyclerView recycle_view;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.liked_num)
        TextView liked_num;
        @BindView(R.id.comment_num)
        TextView comment_num;

        public IMGViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 2, with text, time and counts but no images.
     */
    public static class MsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.liked_num)
        TextView liked_num;
        @BindView(R.id.comment_num)
        TextView comment_num;

        public MsgViewHolder(View itemView) {
            super(itemView);
        }
    }
}

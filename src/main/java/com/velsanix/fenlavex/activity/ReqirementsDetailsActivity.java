/*
 * Lets a user fill in and send a requirement request for a message category. init picks the
 * category id from the launching intent and fetches its sub-categories, and onRecvData turns the
 * first returned entry into a grid of toggleable choices. The shared map maps holds both the
 * chosen sub-category ids and a gender entry under the key require_gender, and the start and end
 * date labels hold the chosen range as text. On submit the ids are joined, an optionally recorded
 * video and its cover frame are uploaded in sequence, and only then is the form posted; a
 * successful post sets result code 101 and closes the screen. Recording goes through a permission
 * check, RecordVideoActivity and onActivityResult, which keep the video file and a cover image
 * ready for the upload.
 */
package com.velsanix.fenlavex.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.RequirementsBean;
import com.velsanix.fenlavex.model.VoidResultBean;
import com.velsanix.fenlavex.recordvideo.RecordVideoActivity;
import com.velsanix.fenlavex.utils.FileUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UploadFileUtil;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.TimeSelector;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求单详情
 */
public class ReqirementsDetailsActivity extends BaseActivity1 {
    /**
     * Selected sub-category id to name pairs, plus the gender choice under require_gender; submit
     * leaves that key out of the id list and reads it separately for genderNeed.
     */
    private Map<String, String> maps = new HashMap<>();
    @Bind(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * Parsed category data from the server; only its first entry is used, for the labels, the grid
     * and the submitted title and parent id.
     */
    private List<RequirementsBean.DataEntity> mModels;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.tv_gender_none)
    TextView mTvGenderNone;
    @Bind(R.id.tv_gender_man)
    TextView mTvGenderMan;
    @Bind(R.id.tv_gender_woman)
    TextView mTvGenderWoman;
    @Bind(R.id.gv_items)
    GridView mGvItems;
    /**
     * Category whose sub-categories are requested; set in init from the voice result or the passed
     * entity.
     */
    private String mMsgCategoryId;
    @Bind(R.id.tv_category_name)
    TextView mTvCategoryName;
    @Bind(R.id.tv_category_title)
    TextView mTvCategoryTitle;
    @Bind(R.id.tv_setting_require_date)
    TextView mTvSettingRequireDate;
    @Bind(R.id.slv)
    ScrollView mSlv;
    /**
     * Request code for the runtime permission prompt, kept apart from 101, which is the recorder's
     * activity request code.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Permissions the recorder needs; checkCameraPermission copies the ones not yet granted into
     * NO_VIDEO_PERMISSION, clearing it first so results from earlier checks don't linger.
     */
    private String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();
    /**
     * Voice-input result from the intent; when present, its attrValues preselect the matching grid
     * items.
     */
    private VoidResultBean mVoiceBean;
    @Bind(R.id.tv_data_msg)
    TextView mTvDataMsg;
    @Bind(R.id.tv_setting_require_end_date)
    TextView mTvSettingEndRequireDate;
    @Bind(R.id.tv_end_data_msg)
    TextView mTvEndDateMsg;
    @Bind(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.iv_video_image)
    ImageView mIvVideoImage;
    @Bind(R.id.iv_video_del)
    ImageView mIvVideoDel;
    /**
     * One date picker serves both date labels; isStartDate decides which label its callback
     * writes.
     */
    private TimeSelector mTimeSelector;
    /**
     * Cover image written by saveBitMap and uploaded after the video.
     */
    private File mF;
    @Bind(R.id.et_content)
    EditText mEtContent;
    /**
     * Request tags passed with each call and matched in onRecvData to tell the category fetch
     * apart from the submit response.
     */
    private static final String REQUIREMENTSMSG = "require_msg3";
    private static final String REQUIREMENTSMSGPOST = "require_msg_post";
    private RequirementsBean.DataEntity.ObjectEntity mEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_requirements_details;
    }

    /**
     * Every response re-enables the submit button, which is disabled once the form is posted, so a
     * failed or finished post lets the user try again; a false status only shows the server's
     * message.
     */
    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("response 原始返回数据" + response.toString());
        if(response.optBoolean("status")){
            mTvSubmit.setEnabled(true);
            if (type.equals(REQUIREMENTSMSG)) {
                // The data array must hold at least one entry, since every later step reads index
                // 0.
                mModels = new Gson().fromJson(response.optString("data"), new TypeToken<List<RequirementsBean.DataEntity>>() {
                }.getType());
                mTvCategoryName.setText(mModels.get(0).messageCategoryName+getString(R.string.muti_choose));
                mTvCategoryTitle.setText(mModels.get(0).messageCategoryName+"");
                final List<RequirementsBean.DataEntity.ObjectEntity> list = mModels.get(0).subMessageCategoryList;
                LogUtils.i(response.toString());
                mGvItems.setAdapter(new CommonAdapter<RequirementsBean.DataEntity.ObjectEntity>(this, R.layout.item_need, list) {
                    @Override
                    public void convert(ViewHolder vh, RequirementsBean.DataEntity.ObjectEntity objectEntity) {
                        vh.setText(R.id.tv_item_name, objectEntity.messageCategoryName);
                        TextView tvItemName = (TextView) vh.getView(R.id.tv_item_name);
                        tvItemName.setTextColor(Color.parseColor("#888888"));
                        tvItemName.setBackgroundResource(R.drawable.button_default);
                        if(mVoiceBean!=null){
                            List<String> entity = mVoiceBean.attrValues;
                            for (String id : entity) {
                                LogUtils.s("语音id"+id+"请求下来的id:"+objectEntity.messageCategoryId);
                                if(objectEntity.messageCategoryId.equals(id)){
                                    // Matching voice ids are added to maps as the item is bound,
                                    // so they count as selected at submit even if never tapped.
                                    maps.put(id,objectEntity.messageCategoryName);
                                    tvItemName.setTextColor(Color.parseColor("#ffffff"));
                                    tvItemName.setBackgroundResource(R.drawable.button_click_bg);
                                }
                            }
                        }
                        if(maps.containsKey(objectEntity.messageCategoryId)){
                            tvItemName.setTextColor(Color.parseColor("#ffffff"));
                            tvItemName.setBackgroundResource(R.drawable.button_click_bg);
                        }
                    }
                });
                mGvItems.setItemChecked(0,true);
            } else if (type.equals(REQUIREMENTSMSGPOST)) {
                LogUtils.s("twy" + response.toString());
                ToastUtil.show(getString(R.string.success));
                // Result code 101 tells the caller that the request was posted.
                setResult(101);
                finish();
            } else if (type.equals(REQUIREMENTSMSG)) {
                mModels = new Gson().fromJson(response.optString("data"), new TypeToken<List<RequirementsBean.DataEntity>>() {
                }.getType());
                mTvCategoryName.setText(mModels.get(0).messageCategoryName+getString(R.string.muti_choose));
                final List<RequirementsBean.DataEntity.ObjectEntity> list = mModels.get(0).subMessageCategoryList;
                LogUtils.i(response.toString());
                new CommonAdapter<RequirementsBean.DataEntity.ObjectEntity>(this, R.layout.item_need, list) {
                    @Override
                    public void convert(ViewHolder vh, RequirementsBean.DataEntity.ObjectEntity objectEntity) {
                        vh.setText(R.id.tv_item_name, objectEntity.messageCategoryName);
                    }
                };
            }
        }else {
            mTvSubmit.setEnabled(true);
            ToastUtil.show(this,response.optString("message"));
        }

    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        //存储空间是否充足
        haveEnoughSpace = getFreeSpace() >= 5 * 1024 * 1024;
        /** 语音传递过来的数据**/
        String flag = getIntent().getStringExtra("key_flag");
        // Both extras are read unconditionally, so the launching intent needs an extras bundle,
        // and entity is needed whenever the voice branch is not taken.
        mVoiceBean = (VoidResultBean) getIntent().getExtras().getSerializable("voice");
        mEntity = (RequirementsBean.DataEntity.ObjectEntity) getIntent().getExtras().getSerializable("entity");
        // The voice path needs flag "1" and a voice bean; it takes the bean's first category and
        // prefills the content, placing the cursor at the end of the text.
        if(flag !=null&&flag.equals("1")&&mVoiceBean!=null){
            mMsgCategoryId = mVoiceBean.categorys.get(0);
            mEtContent.setText(mVoiceBean.voiceContent);
            mEtContent.setSelection(mVoiceBean.voiceContent.length());
        }else {
            mMsgCategoryId = mEntity.messageCategoryId;
        }
        // The fetch is sent only after mMsgCategoryId is settled, because sendRequestData reads
        // it.
        sendRequestData();
        mTitleBar.setTitle(R.drawable.arrow_back, getString(R.string.back), getString(R.string.Needs), 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        //默认设置性别为女
        toggleTvBg(R.id.tv_gender_woman);
        /** 设置默认时间初始值**/
        Date currentDate = new Date();
        // The default range is today to three days later, both in yyyy-MM-dd, the same form
        // comparToData parses on submit; near a month's end, Calendar.add rolls over into the next
        // month.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateStr=sf.format(currentDate);
        mTvDataMsg.setText(currentDateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DAY_OF_MONTH,3);
        String nextDateStr=sf.format(calendar.getTime());
        mTvEndDateMsg.setText(nextDateStr);

        // The picker's upper bound is the end of the year four years after the year of the
        // calendar, which has already been moved three days ahead.
        mTimeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time, String showTime) {
                //获取当前时间
                Date currentDate = new Date();
                // Only the date part of this string matters, because comparToData drops everything
                // after the first space, so the time pattern does not change the result.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                String currentDateStr=sf.format(currentDate);
                // A picked date is accepted only when it is strictly after today; picking today is
                // rejected with the toast, because the comparison returns false for equal dates.
                boolean flag = comparToData(time, currentDateStr);
                if(flag){
                    if(isStartDate){
                        mTvDataMsg.setText(time.split(" ")[0]);
                    }else {
                        mTvEndDateMsg.setText(time.split(" ")[0]);
                    }
                }else {
                    Toast.makeText(ReqirementsDetailsActivity.this,R.string.xiaoyuriqi,Toast.LENGTH_SHORT).show();
                }

            }
        }, "2014-01-01 00:00", (calendar.get(Calendar.YEAR) + 4) + "-12-31 00:00");
        mTimeSelector.setIsLoop(true);
        mTimeSelector.setMode(TimeSelector.MODE.YMD);
    }

    /**
     * Set by onClick before the picker opens and read in the picker callback to choose the target
     * label.
     */
    boolean isStartDate/** 判断设置的是开始时间还是结束时间*/;

    /**
     * Returns true only when date1's calendar day is strictly later than date2's, comparing year,
     * then month, then day as integers taken from the text before the first space. Example: same
     * year and month 5 for both, with days 8 and 6, gives true; days 6 and 6 give false; an
     * earlier year gives false at once. Both strings must begin with numeric year-month-day parts
     * joined by dashes, or parseInt throws.
     */
    private boolean comparToData(String date1, String date2) {
            String[] d1 = date1.split(" ")[0].split("-");
            String[] d2 = date2.split(" ")[0].split("-");
            int year1 = Integer.parseInt(d1[0]);
            int year2 = Integer.parseInt(d2[0]);
        if(year1<=year2){
            if(year1==year2){
                int moth1 = Integer.parseInt(d1[1]);
                int moth2 = Integer.parseInt(d2[1]);
                if(moth1>moth2){
                    return true;
                }else if(moth1==moth2){
                    int day1 = Integer.parseInt(d1[2]);
                    int day2 = Integer.parseInt(d2[2]);
                    if(day1>day2){
                        return true;
                    }else {
                        return false;
                    }
                }
            }
            // Reached for an earlier year, or for the same year with an earlier month.
            return false;
        }else {
            return true;
        }
    }

    /**
     * Clicks on the form views all go to onClick; the grid has its own item listener.
     */
    @Override
    public void setListener() {
        mTvSubmit.setOnClickListener(this);
        mTvGenderNone.setOnClickListener(this);
        mTvGenderMan.setOnClickListener(this);
        mTvGenderWoman.setOnClickListener(this);
        mTvSettingRequireDate.setOnClickListener(this);
        mTvSettingEndRequireDate.setOnClickListener(this);
        mIvAddVideo.setOnClickListener(this);
        mIvVideoDel.setOnClickListener(this);
        mGvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
                // Position i indexes the same list the adapter was built from, so the tapped view
                // and the entity match; a tap toggles the id in maps and the item's style
                // together.
                RequirementsBean.DataEntity.ObjectEntity entity = mModels.get(0).subMessageCategoryList.get(i);
                if (maps.containsKey(entity.messageCategoryId)) {
                    maps.remove(entity.messageCategoryId);
                    tvItemName.setTextColor(Color.parseColor("#888888"));
                    tvItemName.setBackgroundResource(R.drawable.button_default);
                } else {
                    maps.put(entity.messageCategoryId, entity.messageCategoryName);
                    tvItemName.setTextColor(Color.parseColor("#ffffff"));
                    tvItemName.setBackgroundResource(R.drawable.button_click_bg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_require_end_date:
                isStartDate = false;
                Calendar currentCalendar1 = Calendar.getInstance();
                currentCalendar1.setTime(new Date());
                // The end-date picker is shown with a calendar one day ahead, while the start-date
                // picker gets today.
                currentCalendar1.add(Calendar.DAY_OF_MONTH, 1);
                mTimeSelector.show(true,currentCalendar1);
                break;
            case R.id.tv_submit:
                // comparToData(start, end) is true when the start falls after the end, which
                // blocks submit; equal start and end pass.
                boolean flag = comparToData(mTvDataMsg.getText().toString(), mTvEndDateMsg.getText().toString());
                if(flag){
                    ToastUtil.show(this,"结束时间必须大于开始时间");
                }else {
                    StringBuilder strb = new StringBuilder();
                    // Joins the selected ids with commas in the map's iteration order, which
                    // HashMap leaves unspecified; for ids a and b this builds a,b, and the
                    // trailing comma is then dropped to give a,b.
                    for (Map.Entry<String, String> em : maps.entrySet()) {
                        if (!em.getKey().equals("require_gender")) {
                            strb.append(em.getKey()).append(",");
                        }
                    }
                    // If maps holds only the gender entry, no sub-category was chosen, so submit
                    // stops with a prompt.
                    if (strb.length() <= 0) {
                        ToastUtil.show(this, getString(R.string.select_item));
                        return;
                    }
                    mIds = strb.deleteCharAt(strb.length() - 1).toString();
                    uploadFile();
                }
                break;
            case R.id.tv_setting_require_date:
                isStartDate = true;
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(new Date());
                mTimeSelector.show(true,currentCalendar);
                break;
            case R.id.tv_gender_none:
            case R.id.tv_gender_man:
            case R.id.tv_gender_woman:
                toggleTvBg(view.getId());
                break;
            case R.id.iv_add_video://添加视频
                // A second recording is blocked while one is attached; the free-space flag comes
                // from init and is not checked again here.
                if(!isAddVideo){
                    if(haveEnoughSpace){
                        checkCameraPermission();
                    }else {
                        Toast.makeText(this,"剩余空间不够充足，请清理一下再试一次",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.iv_video_del://删除视频

                // Deleting restores the add button, hides the preview and removes the recorded
                // file; without the video file, uploadFile takes its direct-post branch, so the
                // cover is not uploaded either.
                mIvAddVideo.setVisibility(View.VISIBLE);
                mIvVideoDel.setVisibility(View.GONE);
                mIvPlay.setVisibility(View.GONE);
                mIvVideoImage.setVisibility(View.GONE);
                isAddVideo = false;
                if(file.exists()){
                    file.delete();
                }

                break;
        }
    }

    private String videoKey = "";
    private String videoPicKey = "";

    /** 上传视频文件**/
    public void uploadFile() {
        // With a video present, the video upload runs first, the cover upload starts in its
        // onSuccess, and the form is posted from the cover's onSuccess, so both keys are set
        // before sendRequestSubmitMsg reads them; without a video, the form is posted at once with
        // the keys as they stand, empty by default.
        if (file != null && file.exists()) {
            // Each key is a fresh UUID plus the file's suffix, prefixed video_ or imge_, and the
            // same key is sent in the form.
            videoKey = "video_" + TextUtil.getUUID() + FileUtils.getFileSuffix(file);
            UploadFileUtil.uploadSingleFile(this, videoKey, file.getAbsolutePath(), new UploadFileUtil.OnResponseHandler() {
                @Override
                public void onCompleted(List<String> KeyLists) {

                }

                @Override
                public void onSuccess() {
                    if(mF.exists()){
                        videoPicKey = "imge_" + TextUtil.getUUID() + FileUtils.getFileSuffix(mF);
                        UploadFileUtil.uploadSingleFile(ReqirementsDetailsActivity.this, videoPicKey, mF.getAbsolutePath(), new UploadFileUtil.OnResponseHandler() {
                            @Override
                            public void onCompleted(List<String> KeyLists) {

                            }
                            @Override
                            public void onSuccess() {
                                sendRequestSubmitMsg();
                                // The button is disabled after posting so it cannot be tapped
                                // again until onRecvData re-enables it.
                                mTvSubmit.setEnabled(false);
                            }
                        });
                    }

                }
            });
        }else {
            sendRequestSubmitMsg();
            mTvSubmit.setEnabled(false);
        }

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recorder's reply counts: request code 101 and result code 111, with the file
        // path in the path extra.
        if (data != null && requestCode == 101 && resultCode == 111) {
            path = data.getExtras().getString("path", "");
            file = new File(path);
            // An empty file leaves the screen unchanged and isAddVideo false.
            if(file.length()==0){
                return;
            }
            isAddVideo =true;
            mIvPlay.setVisibility(View.VISIBLE);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            // getFrameAtTime with no argument returns a representative frame, which is used both
            // as the on-screen preview and, through saveBitMap, as the uploaded cover.
            Bitmap bitmap = media.getFrameAtTime();
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            saveBitMap(bitmap);
            mIvVideoImage.setImageBitmap(bitmap);
            mIvVideoImage.setVisibility(View.VISIBLE);
            mIvVideoDel.setVisibility(View.VISIBLE);
            mIvAddVideo.setVisibility(View.GONE);

        }
    }

    private void saveBitMap(Bitmap bm) {
        // Because the cache file name is fixed, each recording overwrites the previous cover; PNG
        // is lossless, so compress ignores the quality value 90.
        mF = new File(getCacheDir(), "ssb.png");
        if(mF.exists()){
            mF.delete();
        }
        // try-with-resources closes the stream even when compress or flush throws; the exception
        // is printed, not rethrown.
        try (FileOutputStream out = new FileOutputStream(mF)) {
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            LogUtils.i("sss", "保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRequestData() {
        try {
            JSONObject jo = new JSONObject();
            // The id is sent as a string, and the REQUIREMENTSMSG tag routes the reply to the
            // category branch of onRecvData.
            jo.put("messageCategoryId", "" + mMsgCategoryId);
            System.out.println("jo:" + jo.toString());
            postJson("http://203.0.113.1:8080/ssb-app/user/getCategoryAttr.do", jo, 2, REQUIREMENTSMSG, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Comma-joined selected ids, built in onClick just before uploadFile is called.
     */
    private String mIds;

    /**
     * The title and parent category id come from the first fetched entry, genderNeed from the
     * require_gender entry, and both date fields from the label texts as shown.
     */
    private void sendRequestSubmitMsg() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", "" + BaseApplication.getInstance().getUserinfo().getUserId());
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("messageCategoryIds", mIds);
        params.put("messageTitle", mModels.get(0).messageCategoryName);
        params.put("messageContent", mEtContent.getText().toString());
        params.put("appointmentStartTime", mTvDataMsg.getText().toString());
        params.put("appointmentEndTime",mTvEndDateMsg.getText().toString());
        params.put("genderNeed", maps.get("require_gender"));
        params.put("videoKey", videoKey);
        params.put("messageCategoryId", mModels.get(0).messageCategoryId);
        params.put("videoPicKey", videoPicKey);
        post("http://203.0.113.1:8080/ssb-app/message/userPublishReceiveMsg.do", params, 2, REQUIREMENTSMSGPOST, true);
    }

    /**
     * The gender choices exclude each other: the chosen view gets the selected style and the other
     * two the default, and maps stores 2 for none, 1 for man and 0 for woman under require_gender;
     * an unmatched id changes nothing.
     */
    private void toggleTvBg(int id) {
        switch (id) {
            case R.id.tv_gender_none:
                maps.put("require_gender", "2");
                mTvGenderNone.setTextColor(Color.parseColor("#ffffff"));
                mTvGenderNone.setBackgroundResource(R.drawable.button_click_bg);
                mTvGenderMan.setTextColor(Color.parseColor("#888888"));
                mTvGenderMan.setBackgroundResource(R.drawable.button_default);

                mTvGenderWoman.setTextColor(Color.parseColor("#888888"));
                mTvGenderWoman.setBackgroundResource(R.drawable.button_default);
                break;

            case R.id.tv_gender_man:
                maps.put("require_gender", "1");
                mTvGenderMan.setTextColor(Color.parseColor("#ffffff"));
                mTvGenderMan.setBackgroundResource(R.drawable.button_click_bg);
                mTvGenderNone.setTextColor(Color.parseColor("#888888"));
                mTvGenderNone.setBackgroundResource(R.drawable.button_default);
                mTvGenderWoman.setTextColor(Color.parseColor("#888888"));
                mTvGenderWoman.setBackgroundResource(R.drawable.button_default);
                break;

            case R.id.tv_gender_woman:
                maps.put("require_gender", "0");
                mTvGenderWoman.setTextColor(Color.parseColor("#ffffff"));
                mTvGenderWoman.setBackgroundResource(R.drawable.button_click_bg);
                mTvGenderMan.setTextColor(Color.parseColor("#888888"));
                mTvGenderMan.setBackgroundResource(R.drawable.button_default);
                mTvGenderNone.setTextColor(Color.parseColor("#888888"));
                mTvGenderNone.setBackgroundResource(R.drawable.button_default);
                break;
        }
    }

    /**
     * Below API level M, permissions come with the install, so the recorder starts directly; from
     * M on, only the missing permissions are requested, and the recorder starts here only when
     * none are missing.
     */
    private void checkCameraPermission() {
        NO_VIDEO_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (int i = 0; i < VIDEO_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, VIDEO_PERMISSION[i]) != PackageManager.PERMISSION_GRANTED) {
                    //当前没有该权限
                    NO_VIDEO_PERMISSION.add(VIDEO_PERMISSION[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                //有权限
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivityForResult(intent, 101);
            } else {
                ActivityCompat.requestPermissions(this, NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_CAMERA);
            }
        } else {
            Intent intent = new Intent(this, RecordVideoActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            boolean flag = false;
            // The recorder starts only if every requested permission was granted: one denial
            // breaks out with false, and an empty result array, as when the prompt is dismissed,
            // also leaves flag false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivityForResult(intent, 101);
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Set when a non-empty video is attached and cleared on delete; while true, it blocks adding
     * another video.
     */
    boolean isAddVideo = false;
    private File file;
    private String path;
    /** 是否有足够的空间*/
    private boolean haveEnoughSpace;

    /**
     * Free bytes on external storage are available blocks times block size, using the long getters
     * from API 18 and the int getters before it; for example, 2,000 blocks of 4,096 bytes give
     * 8,192,000 bytes, above the 5 × 1024 × 1024 = 5,242,880 bytes that init requires.
     */
    public long getFreeSpace() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 1;
        long availableBlocks=1;
        if (Build.VERSION.SDK_INT >= 18) {
             blockSize = stat.getBlockSizeLong();

             long blockCount = stat.getBlockCountLong();
             availableBlocks = stat.getAvailableBlocksLong();

        } else {
             blockSize = stat.getBlockSize();
           long blockCount = stat.getBlockCount();
             availableBlocks = stat.getAvailableBlocks();
        }
        long freeSpace = availableBlocks * blockSize;
        return freeSpace;
    }
}

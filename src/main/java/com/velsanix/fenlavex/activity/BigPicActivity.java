/*
 * Shows a group of pictures full screen in a swipeable pager, with the title bar counting the
 * current page and a caption beneath. init reads a PicBean from the launching intent, and the
 * adapter, title and both sheet actions all depend on that extra. The title bar's right button
 * opens a bottom sheet that either saves the visible picture to a file through Picasso or posts a
 * request to delete the whole group. The server's reply arrives in onRecvData, which on success
 * broadcasts an EmptyEvent and closes the screen, and mPosition, kept by the page listener, ties
 * saving to the page on screen.
 */
package com.velsanix.fenlavex.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.PicBean;
import com.velsanix.fenlavex.utils.FileUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.HackyViewPager;
import com.velsanix.fenlavex.views.TitleBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import uk.co.senab.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BigPicActivity extends BaseActivity1{
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.view_pager)
    HackyViewPager mViewPager;
    @Bind(R.id.content)
    TextView mContent;
    private EventBus mEventBus;
    private PicBean mPicBean;
    /**
     * Starts at 0 to match the pager's first page; only onPageSelected changes it, and savePic
     * reads it to choose which image to save.
     */
    private int mPosition=0;
    /**
     * Tag for the only request this screen sends, which is why onRecvData does not check it.
     */
    private static final String ON_DELETE_PICS="delete_pics";
    @Override
    public int getLayoutId() {
        return R.layout.activity_bigpic;
    }

    /**
     * Handles the delete reply: a true status shows the server message, posts an EmptyEvent on the
     * default bus and finishes; any other status only shows the message and leaves the screen
     * open.
     */
    @Override
    public void onRecvData(String what, JSONObject response) {
        LogUtils.s("删除相册的返回："+response.toString());
        if(response.optBoolean("status")){
            ToastUtil.show(response.optString("message"));
            // Posted before finish so subscribers elsewhere can react to the removed group; the
            // event carries no data.
            mEventBus.post(new EmptyEvent());
            finish();
        }else {
            ToastUtil.show(response.optString("message"));
        }
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mEventBus = EventBus.getDefault();
        // getExtras() is used without a null check, so the screen must be started with a PicBean
        // under "pic_bean" or init fails here.
        mPicBean = (PicBean) getIntent().getExtras().get("pic_bean");
        LogUtils.s(mPicBean.toString());
        initTitleBar();
        // Concatenating with an empty string turns a null picDesc into the text "null" instead of
        // passing null to setText.
        mContent.setText(mPicBean.picDesc+"");
        // Set after mPicBean is loaded because getCount and instantiateItem read its images list.
        mViewPager.setAdapter(new SamplePagerAdapter());
    }

    private void initTitleBar() {
        // Starts the counter at "1/N" with N = images.size(), e.g. "1/5" for five pictures; the
        // left button closes the screen and the right one opens the save/delete sheet.
        mTitleBar.setTitle(R.drawable.back_selector, "", 1 + "/" + mPicBean.images.size(), R.drawable.btn_moer, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSavePictureDialog();
            }
        });
    }

    /*弹出保存图片的dialog*/
    private void showSavePictureDialog() {
        // The sheet layout must contain the confirm, cancel and delete ids that
        // dialogClickListener switches on.
        ViewHolder holder = new ViewHolder(R.layout.dialog_pic_layout);
        DialogPlus dialog = DialogPlus.newDialog(BigPicActivity.this)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(dialogClickListener)
                .create();
        dialog.show();
    }

    /**
     * Each of the three actions dismisses the sheet itself; clicks on any other view in the sheet
     * leave it open.
     */
    OnClickListener dialogClickListener = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            switch (view.getId()) {
                case R.id.action_sheet_confirm:
                    // Saving only starts an asynchronous load, so the sheet closes while the
                    // download continues.
                    savePic();
                    dialog.dismiss();
                    break;
                case R.id.action_sheet_cancel_bt:
                    LogUtils.s(getString(R.string.cancel));
                    dialog.dismiss();
                    break;
                case R.id.action_delete:
                    // The outcome of the delete request is handled later in onRecvData.
                    sendDeletePicsRequest();
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Deletes the whole group, not just the visible picture: only groupId and the current user's
     * id are sent.
     */
    private void sendDeletePicsRequest() {
        HashMap<String,Object> params=new HashMap<>();
        params.put("groupId",mPicBean.groupId);
        params.put("userId", BaseApplication.getInstance().getUserId_2());
        post("http://203.0.113.10:8080/ssb-app/media/deletePicByGroupId.do",params,0,ON_DELETE_PICS,true);
    }

    /**
     * Loads the picture at mPosition again through Picasso and writes the decoded Bitmap to a file
     * named from its URL; success and an IOException each end in a toast.
     */
    private void savePic() {
        final String picUrl=mPicBean.images.get(mPosition).picUrl;
        final String fileName= FileUtils.getFileName(picUrl);
        Picasso.with(this).load(picUrl).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    FileUtils.saveFile(bitmap, fileName);
                    ToastUtil.show(getString(R.string.save_success));

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(R.string.save_fail));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed download shows the same save_fail message as a failed write.
                ToastUtil.show(getString(R.string.save_fail));
        }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });

    }

    @Override
    public void setListener() {
        // Keeps the counter and mPosition in step with the swiped page, e.g. selecting index 2 of
        // 5 shows "3/5" and makes savePic use images.get(2).
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTitleBar.setTitle((position+1)+"/"+mPicBean.images.size());
                mPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 while mPicBean is null so the pager shows no pages instead of failing.
            return mPicBean == null ? 0 : mPicBean.images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh PhotoView; Picasso shows the default icon while loading and
            // again if the load fails.
            PhotoView photoView = new PhotoView(container.getContext());
            Picasso.with(container.getContext())
                    .load(mPicBean.images.get(position).picUrl)
                    .placeholder(R.drawable.icon_pic_default)
                    .error(R.drawable.icon_pic_default)
                    .into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which the pager hands back as object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}

/*
 * Shows one image full screen with pinch-zoom: the URL comes in as the "item_pic" Intent extra,
 * Picasso loads it into a PhotoView, and the zoom attacher is refreshed once the image is in
 * place.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;

/**
 * 图片查看
 */

public class PhotoActivity extends BaseActivity
{
    private PhotoView mPhotoView;
    private PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        mPhotoView = (PhotoView)findViewById(R.id.iv_photo);
        // The attacher adds zoom and pan to the PhotoView and keeps its own sizing state, which
        // has to be refreshed when the drawable changes.
        mAttacher = new PhotoViewAttacher(mPhotoView);

        paserIntent();

    }

    private void paserIntent(){
        //解析Intent
        String bigPictureUrl = getIntent().getStringExtra("item_pic");

        //显示  图片
        showPicture(bigPictureUrl);
    }
    private void showPicture(String bigPictureUrl){
        Picasso.with(this)
                .load(bigPictureUrl)
                .into(mPhotoView,new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Recomputes the zoom bounds for the newly loaded bitmap; without this
                        // call the attacher would keep working with the size of the empty view.
                        mAttacher.update();
                    }
                    @Override
                    public void onError() {

                    }
                });// 加载网络图片--回调用

    }
}

/*
 * Shows a single image whose URL arrives in the IMG_PREVIEW_DATA extra set by start, and closes
 * when the image is tapped.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.ImageLoader;

public class ImgPreviewActivity extends BaseActivity{

    @BindView(R.id.img)
    ImageView img;

    private String imgUrl;

    /**
     * The URL goes into the same extra key that loadImage reads back.
     */
    public static void start(Activity activity,String imgUrl){
        Intent i =new Intent(activity,ImgPreviewActivity.class);
        i.putExtra("IMG_PREVIEW_DATA",imgUrl);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        ButterKnife.bind(this);
        loadImage();
    }

    private void loadImage() {
        // The URL is kept in imgUrl and loaded through ImageLoader.loadUrlPlain into the bound
        // view, which is why binding must run first in onCreate.
        imgUrl = getIntent().getStringExtra("IMG_PREVIEW_DATA");
        ImageLoader.loadUrlPlain(this,imgUrl,img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

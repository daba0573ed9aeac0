package com.velsanix.fenlavex.views;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Implemented by views that show the photos a user picked; the parent screen passes its activity
 * results back through onActivityResult.
 */
public interface PicChosenListInterface {

    /**
     * 获取到用户选择的图片的路径,实现对应图片的显示
     * @return
     */
    public ArrayList<String> getPhotos();

    /**
     * 照片选择后回传值到父界面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}

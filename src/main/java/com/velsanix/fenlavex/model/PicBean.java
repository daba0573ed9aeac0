/*
 * Serializable group of pictures with a date, description, owner and group ids, and a display
 * flag.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;
import java.util.List;

public class PicBean implements Serializable {

    public String createDate;
    public String picDesc;
    public List<Images> images;
    public String userId;
    public String groupId;
    public boolean isShowData;

    /**
     * Prints only the description, images and date, leaving out the ids and isShowData.
     */
    @Override
    public String toString() {
        return "PicBean{" +
                "picDesc='" + picDesc + '\'' +
                ", images=" + images +
                ", createDate='" + createDate + '\'' +
                '}';
    }

    /**
     * Has no toString, so the images list prints each entry in Object's default class-and-hash
     * form.
     */
    public static class Images implements Serializable {

        public String picId;
        public String id;
        public String picUrl;
        public String picName;
        public boolean active;
        public long createTime;
        public int version;
    }

}

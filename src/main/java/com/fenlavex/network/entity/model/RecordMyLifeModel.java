/*
 * Models one feed item that a list renders in one of three layouts, chosen by comparing view_type
 * with the int constants below. The image, text or web-link fields are filled according to that
 * type.
 */
package com.fenlavex.network.entity.model;

import java.util.ArrayList;
import java.util.List;

public class RecordMyLifeModel {

    public static final int SIGNINRECORD_IMG=1; //签到的记录中的图片类型

    public static final int SIGNINRECORD_MESSAGE=2; //签到的记录中的文字类型

    public static final int SIGNINRECORD_WEB=0; //签到的记录中的网址类型

    public int view_type; //列表的布局类型

    public String head_img; //每条消息中用户的头像

    public String content; //每条消息数据

    public List<String> imgUrls;

    public String userName; //每条消息中发消息的用户

    public int comment_num; //每条消息底部评论的数量

    public int liked_num; //每条消息底部点赞的数量

    public long time; //每条消息的创建时间

    public String id; //每条信息的id

    public String webImgUrl; //网址类型下的图片url

    public String webtitle; //网址类型下的title

    public String webUrl; //网址类型下的详情页地址

    /**
     * Creates imgUrls as an empty list so image URLs can be appended, and the list read, without a
     * null check.
     */
    public RecordMyLifeModel(){
        imgUrls=new ArrayList<>();
    }
}

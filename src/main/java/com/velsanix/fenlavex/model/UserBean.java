/*
 * A getter/setter bean for the signed-in user whose JSON form is also its storage format. toString
 * serialises all fields with Gson under their field names. Renaming a field therefore changes its
 * stored key, and JSON saved earlier would no longer fill that field.
 */
package com.velsanix.fenlavex.model;

import com.google.gson.Gson;

/**
 * The logged-in user of the legacy screens. BaseApplication stores toString() (JSON) and reads it
 * back with JsonUtils.fromJson.
 */
public class UserBean {
    private int userId;
    private String phone;
    private String nickName;
    private String iconUrl;
    private String sex;
    private String birthday;
    private String profile;
    /**
     * Has a getter but no setter, so it stays 0 unless Gson fills the field by reflection when
     * parsing.
     */
    private int age;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * "1" is male.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getAge() {
        return age;
    }

    /**
     * The JSON form, which BaseApplication.saveUserinfo stores.
     */
    @Override
    public String toString() {
        // Builds a new Gson on every call. By Gson's default, null fields are left out of the
        // output.
        return new Gson().toJson(this);
    }
}

/*
 * Serializable account record with identity fields (id, phone, email, zone), a nickname and its
 * pinyin forms, gender, job title, password, third-party login details, and Storage objects for
 * the icon and cover. Gender and account-type codes are int constants, and getGenderText turns a
 * gender code into a display label. Fields are declared after their accessors, and each accessor
 * reads or writes one field without any checks.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

/**
 * Serializing a User also writes its icon and cover, so Storage must stay Serializable; otherwise
 * serializing a User whose icon or cover is non-null throws NotSerializableException.
 */
public class User implements Serializable {

    /**
     * Gender codes start at 1, so the int default 0 is not a valid gender; that is why the gender
     * field is set to GENDER_UNKNOWN explicitly.
     */
    public static final int GENDER_UNKNOWN = 1;
    public static final int GENDER_MALE = 2;
    public static final int GENDER_FEMALE = 3;

    public static final int MAX_NAME_SIZE = 16;
    /**
     * A fixed serial version; changing it makes earlier serialized User instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 2840475993285774010L;
    /**
     * Meant to hold one of the ACCOUNT_TYPE_* codes, but setAccountType stores any int, and a new
     * User has 0, which matches none of them.
     */
    private int accountType;
    public static final int ACCOUNT_TYPE_PHONE = 1;
    public static final int ACCOUNT_TYPE_EMAIL = 2;
    public static final int ACCOUNT_TYPE_WEIXIN = 3;
    public static final int ACCOUNT_TYPE_QQAUTH = 4;
    public static final int ACCOUNT_TYPE_WEIBO = 5;
    /**
     * Third-party fields (thirdUserName, thirdIconUrl and thirdOpenId) are set independently of
     * the phone and email fields.
     */
    private String thirdUserName;
    private String zone;

    /**
     * 用户头像
     */
    private Storage icon;
    /**
     * 用户封面
     */
    private Storage cover;


    private String nickNamePinyin;// 昵称拼音

    public String getNickNamePinyin() {
        return nickNamePinyin;
    }

    public void setNickNamePinyin(String nickNamePinyin) {
        this.nickNamePinyin = nickNamePinyin;
    }

    public String getNickNameFirstLetter() {
        return nickNameFirstLetter;
    }

    public void setNickNameFirstLetter(String nickNameFirstLetter) {
        this.nickNameFirstLetter = nickNameFirstLetter;
    }

    public String getNickNameInitial() {
        return nickNameInitial;
    }

    public void setNickNameInitial(String nickNameInitial) {
        this.nickNameInitial = nickNameInitial;
    }

    private String nickNameFirstLetter;// 昵称首字母
    private String nickNameInitial;// 昵称首字母 ; 第一个是字母时显示字母:包括中文; 第一个是其它符合时显示?

    private String password;


    /**
     * All state comes from setters afterwards; primitives start at 0 or false, except gender,
     * which starts at GENDER_UNKNOWN.
     */
    public User() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns 0 until setId is called, since id is a primitive long with no initial value.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Static, so it needs no instance. It returns a Chinese label for each of the three gender
     * constants and null for any other code; getGenderText(0) and getGenderText(4) both return
     * null, so callers must check for null before display.
     */
    public static String getGenderText(int g) {
        String text = null;
        switch (g) {
            case GENDER_UNKNOWN:
                text = "未知";
                break;
            case GENDER_FEMALE:
                text = "女";
                break;
            case GENDER_MALE:
                text = "男";
                break;
        }
        return text;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public boolean isPhoneValidated() {
        return phoneValidated;
    }

    public void setPhoneValidated(boolean phoneValidated) {
        this.phoneValidated = phoneValidated;
    }

    public boolean isEmailVaildated() {
        return emailVaildated;
    }

    public void setEmailVaildated(boolean emailVaildated) {
        this.emailVaildated = emailVaildated;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public void setThirdUserName(String thirdUserName) {
        this.thirdUserName = thirdUserName;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getThirdIconUrl() {
        return thirdIconUrl;
    }

    public void setThirdIconUrl(String thirdIconUrl) {
        this.thirdIconUrl = thirdIconUrl;
    }

    /**
     * Returns the stored reference itself, so changes to the returned Storage also change this
     * User's cover; the same holds for getIcon.
     */
    public Storage getCover() {
        return cover;
    }

    public void setCover(Storage cover) {
        this.cover = cover;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    /**
     * @object get user icon
     * @return icon
     */
    public Storage getIcon() {
        return icon;
    }

    /**
     * @object set user icon
     * @param icon
     */
    public void setIcon(Storage icon) {
        this.icon = icon;
    }

    /**
     * @object get user type
     * @return type
     */
    public int getType() {
        return type;
    }

    /**
     * @object set user type
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Separate from accountType, with its own setter, so changing one leaves the other unchanged.
     */
    private int type;

    private long id;

    private String phone;

    private String email;

    private String nikeName;

    private String thirdIconUrl;
    private boolean emailVaildated;
    /**
     * Both validation flags start false until their setters are called.
     */
    private boolean phoneValidated;

    private String jobTitle;
    private String thirdOpenId;
    private int gender = GENDER_UNKNOWN;
}

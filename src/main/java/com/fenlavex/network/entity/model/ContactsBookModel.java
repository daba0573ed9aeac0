package com.fenlavex.network.entity.model;

public class ContactsBookModel implements Comparable<ContactsBookModel>{

    /**
     * Values for isVip: "1" marks vip and "2" ordinary; compare with equals.
     */
    public static final String vip ="1";

    public static final String ordinary ="2";

    public String name;
    public String id;
    public String imgUrl;
    public String pingyin;
    /**
     *2用户 1 vip
     */
    public String isVip;
    public String realName;

    /**
     * Compares pingyin UTF-16 char codes, so uppercase sorts before lowercase; pingyin must be
     * non-null on both sides.
     */
    @Override
    public int compareTo(ContactsBookModel another) {
        //str 是一个字符数组,检查对象大小
        char[] str = pingyin.toCharArray();

        //anotherstr 是传进来的对象的字符数组
        char[] anotherstr = another.pingyin.toCharArray();

        //数组长度,最大遍历范围
        int len = str.length > anotherstr.length ? anotherstr.length : str.length;

        //遍历大小,直到两个字符中不同的,然后返回
        for (int i = 0; i < len; i++) {
            if (str[i] < anotherstr[i]) {
                return -1;
            } else if (str[i] > anotherstr[i]) {
                return 1;
            } else {
                continue;
            }
        }
        // With a shared prefix the shorter sorts first, e.g. "li" before "liu"; equal strings give 0.
        return Integer.compare(str.length, anotherstr.length);
    }
}

package com.dorsabex.pickerview;

/**
 * One option of an options picker: an id and the name shown.
 */
public class TypeBean {

    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

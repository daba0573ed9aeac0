package com.dorsabex.pickerview;

/**
 * Date picker; the app names only its kinds of picker.
 */
public class TimePickerView {

    /**
     * The fields a picker offers: year, month and day, or year and month.
     */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }
}

package com.velsanix.fenlavex.views.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker dialog bounded by a start and an end date ("yyyy-MM-dd HH:mm"). The chosen day goes
 * to the handler as "yyyy-MM-dd 00:00:00" and, for showing, as "yyyy-MM-dd".
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time, String showTime);
    }

    /**
     * YMD: year, month and day.
     */
    public enum MODE {
        YMD
    }

    private final Context context;
    private final ResultHandler handler;
    private final long start;
    private final long end;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            start = format.parse(startDate).getTime();
            end = format.parse(endDate).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The platform date picker is used as it is; whether its wheels wrap is its own.
     */
    public void setIsLoop(boolean loop) {
    }

    /**
     * YMD is the only mode, and it is what the picker shows.
     */
    public void setMode(MODE mode) {
    }

    /**
     * Opens the picker on the day of initial.
     */
    public void show(boolean b, Calendar initial) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String day = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                handler.handle(day + " 00:00:00", day);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start);
        dialog.getDatePicker().setMaxDate(end);
        dialog.show();
    }
}

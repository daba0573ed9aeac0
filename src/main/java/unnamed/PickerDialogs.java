package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.dorsabex.pickerview.TimePickerView;
import com.dorsabex.pickerview.TypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Option and date pickers; the choice comes back through the listener.
 */
public final class PickerDialogs {

    public interface OnOptionSelectListener {
        void onOptionSelect(View view, int option);
    }

    public interface OnTextSelectListener {
        void onTextSelect(String text);
    }

    private PickerDialogs() {
    }

    /** A list of the options' names; the index of the tapped one is passed on. */
    public static void showOptionPicker(Activity activity, ArrayList<TypeBean> options, final OnOptionSelectListener listener) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionSelect(((AlertDialog) dialog).getListView(), which);
            }
        }).show();
    }

    /** A date picker starting today; the picked date is passed on formatted with format (e.g. "yyyy-MM" for YEAR_MONTH). */
    public static void showTimePicker(Activity activity, TimePickerView.Type type, final String format,
                                      final OnTextSelectListener listener) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                listener.onTextSelect(new SimpleDateFormat(format, Locale.CHINA).format(picked.getTime()));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}

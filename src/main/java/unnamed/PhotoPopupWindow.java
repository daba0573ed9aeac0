/*
 * Builds a full-width photo-source sheet in code as three stacked buttons in a vertical white
 * layout, with no XML layout. The caller's listener receives both photo clicks and tells them
 * apart by view id. The sheet does not close itself on those two clicks.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velsanix.fenlavex.R;

/**
 * A bottom sheet offering to take a photo (R.id.take_photo) or pick one from the gallery
 * (R.id.pick_photo); both clicks go to the given listener, cancel closes the sheet.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity activity, View.OnClickListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(button(activity, R.id.take_photo, "拍照", listener));
        content.addView(button(activity, R.id.pick_photo, "从相册选择", listener));
        // Cancel has no id and its own listener, so the caller's listener never sees it.
        content.addView(button(activity, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because it is focusable and has a background drawable, a back press or a touch outside
        // dismisses the popup; the transparent drawable keeps that behaviour without painting over
        // the content.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static Button button(Activity activity, int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}

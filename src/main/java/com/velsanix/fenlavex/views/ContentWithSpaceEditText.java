package com.velsanix.fenlavex.views;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for long numbers (bank card, phone, ID number) that shows them in groups of four,
 * e.g. "6222 0200 1122 3344".
 */
public class ContentWithSpaceEditText extends EditText {

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private boolean spaceDeleted;
            private int spaceAt;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                spaceDeleted = count == 1 && after == 0 && s.charAt(start) == ' ';
                spaceAt = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (spaceDeleted) {
                    spaceDeleted = false;
                    if (spaceAt > 0) {
                        // Removing a group space removes the digit before it instead.
                        s.delete(spaceAt - 1, spaceAt);
                        return;
                    }
                }
                String raw = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(raw.charAt(i));
                }
                // Replacing the text calls this again, and the second pass finds nothing to change.
                if (!grouped.toString().equals(s.toString())) {
                    int digits = s.subSequence(0, Math.max(Selection.getSelectionEnd(s), 0))
                            .toString().replace(" ", "").length();
                    s.replace(0, s.length(), grouped);
                    Selection.setSelection(s, digits + Math.max(digits - 1, 0) / 4);
                }
            }
        });
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }

    /**
     * Whether the content is a bank card number: 16 to 19 digits.
     */
    public boolean isValid() {
        return getTextWithoutSpace().matches("\\d{16,19}");
    }
}

/*
 * Draws 27 index labels in equal-height cells and maps a touch's Y to a cell index. chosen
 * remembers the last reported cell, so the listener and the overlay hear of a letter only when the
 * finger enters a new cell. Lifting or cancelling resets chosen to -1 and hides the overlay, so
 * the same letter reports again on the next touch.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z and # index bar. Touching or sliding over it reports each letter reached once and
 * shows it in the overlay TextView until the finger lifts.
 */
public class SideBarView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView dialog;
    /**
     * -1 means no touch is under way.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height; for example, 540 px over 27 letters gives
        // 20 px cells.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // drawText takes a baseline, so subtracting half of ascent plus descent centres each
            // glyph on its cell's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (dialog != null) {
                dialog.setVisibility(INVISIBLE);
            }
            // Returning true here, and at the end, keeps every event of the gesture coming to this
            // view.
            return true;
        }
        // For example, y 250 in a 540 px bar gives 250 / 540 * 27 = 12.5, which truncates to 12,
        // the letter M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping keeps a finger dragged above or below the bar on A or #.
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        if (index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (dialog != null) {
                dialog.setText(LETTERS[index]);
                dialog.setVisibility(VISIBLE);
            }
        }
        return true;
    }
}

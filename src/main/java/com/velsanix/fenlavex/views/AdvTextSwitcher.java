/*
 * Shows one messageTitle at a time from a list of HomeBean posts, fading between two TextViews
 * made by the factory. setTexts resets the index to 0 and shows the first title without animation.
 * next and previous move the index with wrap-around and animate the change. A click hands the list
 * and current index to the Callback, but only once both are set and the list is non-empty.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.velsanix.fenlavex.model.HomeBean;

import java.util.List;

/**
 * One-line ticker over the titles of a list of posts: next and previous step through them (with
 * wrap-around), and a click reports the list and the index shown.
 */
public class AdvTextSwitcher extends TextSwitcher {

    /**
     * Receives the list object itself, not a copy, along with the index of the title on screen.
     */
    public interface Callback {
        void onItemClick(List<HomeBean> data, int position);
    }

    private List<HomeBean> texts;
    private int index;
    private Callback callback;

    public AdvTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher asks the factory for its two children. Both are single-line and cut off at
        // the end, so a long title never wraps.
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView view = new TextView(getContext());
                view.setTextColor(Color.DKGRAY);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setSingleLine();
                view.setEllipsize(TextUtils.TruncateAt.END);
                return view;
            }
        });
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && texts != null && !texts.isEmpty()) {
                    callback.onItemClick(texts, index);
                }
            }
        });
    }

    /**
     * Shows the first title at once.
     */
    public void setTexts(List<HomeBean> texts) {
        this.texts = texts;
        index = 0;
        if (!texts.isEmpty()) {
            // setCurrentText changes the showing child without running the fade animations.
            setCurrentText(texts.get(0).messageTitle);
        }
    }

    public void next() {
        show(1);
    }

    public void previous() {
        show(-1);
    }

    private void show(int step) {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // Adding size before the modulo keeps the index non-negative when stepping back. At index
        // 0 of 5, previous gives (0 - 1 + 5) % 5 = 4, and next from 4 gives 0.
        index = (index + step + texts.size()) % texts.size();
        // setText fills the hidden child and swaps it in with the fade animations.
        setText(texts.get(index).messageTitle);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}

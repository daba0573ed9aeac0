/*
 * Keeps one Runnable on a main-thread Handler that calls next on the view and reposts itself after
 * duration ms. start removes any pending post before posting, so repeated starts never stack
 * ticks, and pause removes it. A view must be attached before the first tick runs.
 */
package com.velsanix.fenlavex.views;

import android.os.Handler;
import android.os.Looper;

/**
 * Steps an AdvTextSwitcher to its next text every duration milliseconds between start and pause.
 */
public class Switcher {

    private AdvTextSwitcher view;
    private int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            view.next();
            handler.postDelayed(this, duration);
        }
    };

    public Switcher() {
    }

    public Switcher(AdvTextSwitcher view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    public Switcher attach(AdvTextSwitcher view) {
        this.view = view;
        return this;
    }

    public Switcher setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, duration);
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }
}

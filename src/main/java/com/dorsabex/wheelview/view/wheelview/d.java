package com.dorsabex.wheelview.view.wheelview;

/**
 * Told when a wheel's current item changes (the app calls it by these short names).
 */
public interface d {
    void a(MyWheelView wheel, int oldValue, int newValue);
}

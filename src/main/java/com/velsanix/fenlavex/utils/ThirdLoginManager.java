/*
 * Keeps the listener and account type of the latest login request in static fields, and reports a
 * failed or cancelled third-party login to that listener. Because these fields are static,
 * callbacks on any instance reach whichever listener login stored last.
 */
package com.velsanix.fenlavex.utils;

import android.app.Activity;

import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.inter.ThirdLoginCallback;
import com.velsanix.fenlavex.model.ThirdUser;
import com.velsanix.fenlavex.model.User;

public class ThirdLoginManager implements ThirdLoginCallback {

    private static int mAccountType = -1;

    private static ResponseListener<User> mResponseListener;

    protected final Activity mActivity;

    public ThirdLoginManager(Activity activity) {
         mActivity = activity;
    }

    public static void login(int accountType, ResponseListener<User> responseListener) {
        mResponseListener = responseListener;
        mAccountType = accountType;
        switch (accountType) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ThirdUser thirdUser) {
    }

    @Override
    public void onFailure() {
        if (mResponseListener != null) {
            // Failure reports code 0 and cancellation reports -100, so the listener can tell them
            // apart.
            mResponseListener.onFailureResult(0);
        }
    }

    @Override
    public void onCanceled() {
        if (mResponseListener != null) {
            mResponseListener.onFailureResult(-100);
        }
    }

}

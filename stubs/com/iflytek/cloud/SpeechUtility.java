// Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek MSC speech SDK): the SDK set-up with the
// app id; there is no speech service here to sign in to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}

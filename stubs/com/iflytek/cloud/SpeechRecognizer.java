// Stand-in for com.iflytek.cloud.SpeechRecognizer (iFlytek MSC speech SDK). The app listens
// through the RecognizerDialog stand-in; the recognizer only takes its parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) listener.onInit(0);
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public boolean destroy() {
        return true;
    }
}

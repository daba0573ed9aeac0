// Stand-in for com.iflytek.cloud.SpeechSynthesizer (iFlytek MSC text-to-speech). There is no
// speaker here: the text is logged and the listener told it was spoken.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) listener.onInit(0);
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        Log.i("SpeechSynthesizer", "speak: " + text);
        listener.onSpeakBegin();
        listener.onCompleted(null);
        return 0;
    }
}

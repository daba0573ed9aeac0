// Stand-in for com.iflytek.cloud.ui.RecognizerDialog (iFlytek MSC's listening dialog). There is
// no microphone here: the words "heard" are the value of the system property iflytek.words. When
// the dialog shows, it hands the listener one result in the service's JSON form
// {"sn":1,"ls":true,"ws":[{"bg":0,"cw":[{"sc":0,"w":"<words>"}]}]} with isLast true, and closes.
// Without the property the listener gets the "no speech" error (10118).
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {
    public static final String WORDS_PROPERTY = "iflytek.words";

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        if (initListener != null) initListener.onInit(0);
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hear();
                dismiss();
            }
        });
    }

    private void hear() {
        String words = System.getProperty(WORDS_PROPERTY);
        if (listener == null) return;
        if (words == null || words.isEmpty()) {
            listener.onError(new SpeechError(10118, "no speech"));
            return;
        }
        try {
            JSONObject cw = new JSONObject().put("sc", 0).put("w", words);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw));
            JSONObject result = new JSONObject().put("sn", 1).put("ls", true)
                    .put("ws", new JSONArray().put(ws));
            listener.onResult(new RecognizerResult(result.toString()), true);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}

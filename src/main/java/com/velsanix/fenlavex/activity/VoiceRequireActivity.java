/*
 * Lets the user speak a request, matches the recognized text on the server and publishes the match
 * as a message. init opens the recognizer dialog at once; its results are appended to the edit
 * field and, on the final result, the trimmed text is posted to the match endpoint. A successful
 * match reply is turned into a VoidResultBean, given the spoken text, and sent straight on to the
 * publish endpoint, whose success closes the screen. A reply whose status is false plays one of
 * five spoken prompts instead. mVoiceContent carries the text between these steps.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.VoidResultBean;
import com.velsanix.fenlavex.utils.JsonParser;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRequireActivity extends BaseActivity1 {
    /**
     * Request tags passed to post and handed back as the type in onRecvData, so each reply is
     * routed to the step that sent it.
     */
    private static final String GET_VOICE_RESULT = "get_voice";
    private static final String RELEASE_REQUIRMTNT = "release";
    @Bind(R.id.ll_voice_over)
    LinearLayout mLlVoiceOver;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    //说话的dialog
    private RecognizerDialog iatDialog;

    @Bind(R.id.edt_result)
    EditText mEdtResult;
    @Bind(R.id.ll_voice)
    LinearLayout mLLVoice;

    /**
     * Trimmed text last read from mEdtResult; set on every click and on the final recognition
     * result, and copied into the matched bean before publishing.
     */
    private String mVoiceContent;
    @Bind(R.id.iv_is_ok)
    ImageView mIvIsOK;
    @Bind(R.id.iv_is_ok_voice)
    ImageView mIvIsOkVoice;
    private VoidResultBean mVoidResultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_require;
    }

    private SpeechRecognizer mIat;

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("匹配回来的结果 :" + response.toString());
        // A false status, for either request, leads to the spoken prompt rather than an error
        // message.
        if (response.optBoolean("status")) {
            if (type.equals(GET_VOICE_RESULT)) {
                Gson gson = new Gson();
                mVoidResultBean = gson.fromJson(response.optString("data"), VoidResultBean.class);
                // The text that was sent for matching is attached to the parsed bean so it becomes
                // the published message content.
                mVoidResultBean.voiceContent = mVoiceContent;
                releaseImedeately(mVoidResultBean);

            } else if (type.equals(RELEASE_REQUIRMTNT)) {
                ToastUtil.show(getString(R.string.success));
                finish();
            }
        } else {
            showNoticeVoice();
        }
    }

    /**
     * Builds the publish request from the matched bean. Category names come from the JSON stored
     * under get_attr; if it cannot be parsed the map stays empty and the title is null. The first
     * entry of categorys serves both as the key for that title lookup and as messageCategoryId, so
     * the bean needs at least one category.
     */
    private void releaseImedeately(VoidResultBean bean) {
        String get_attr = SpUtils.getString(this, "get_attr");
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(get_attr);
            map = toHashMap(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", BaseApplication.getInstance().getUserId_2());
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());

        // attrValues are joined with commas, for example ["3", "7"] becomes "3,7".
        params.put("messageCategoryIds", listToString(bean.attrValues));
        params.put("messageTitle", map.get(bean.categorys.get(0)));
        params.put("messageContent", bean.voiceContent);
        params.put("genderNeed", "2");
        params.put("messageCategoryId", "" + bean.categorys.get(0));


        String url = "http://203.0.113.1:8080/ssb-app/message/userPublishReceiveMsg.do";
        post(url, params, 0, RELEASE_REQUIRMTNT, false);
    }

    /**
     * Joins the list with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c", an
     * empty list gives "", and null gives null.
     */
    private String listToString(List<String> tempStr) {
        if (tempStr == null)
            return null;
        StringBuilder builder = new StringBuilder();
        boolean hasAppend = false;
        for (String str : tempStr) {
            // The first element is written without a comma; every later one is preceded by one.
            if (hasAppend)
                builder.append(",");
            else
                hasAppend = true;
            builder.append(str);
        }
        return builder.toString();

    }

    /**
     * Copies each top-level key of the object into a string map; a key whose lookup throws
     * JSONException is still stored, with a null value.
     */
    private static HashMap<String, String> toHashMap(JSONObject object) {
        HashMap<String, String> data = new HashMap<>();
        Iterator it = object.keys();
        // 遍历jsonObject数据，添加到Map对象
        while (it.hasNext()) {
            String key = String.valueOf(it.next());
            String value = null;
            try {
                value = (String) object.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(key, value);
        }
        return data;
    }

    /**
     * Speaks a random prompt through a new cloud synthesizer created on each call. It reads
     * mVoiceArray, which init fills, so it can only run after init.
     */
    private void showNoticeVoice() {
        LogUtils.s("提示音...");
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);
        //设置发音人xiaoyan
        mTts.setParameter("voice_name", "xiaoyan");
        //设置合成语速
        mTts.setParameter("speed", "60");
        //设置合成音量
        mTts.setParameter("volume", "80");
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("language", getString(R.string.xunfei_language));
        mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        //随机
        int s = new Random().nextInt(5);
        String str = mVoiceArray[s];
        //合成并播放提示语
        mTts.startSpeaking(str, mSynListener);
    }

    private String[] mVoiceArray;
    /**
     * Every callback is empty: the prompt is played without tracking progress or completion.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    /**
     * Sets up the recognizer and its dialog, then shows the dialog straight away so recording
     * starts as soon as the screen opens. The prompt array is filled at the end of init, and
     * showNoticeVoice depends on it.
     */
    @Override
    public void init() {
        //初始化语音识别的appid
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        // 识别结果不带标点
        mIat.setParameter("asr_ptt", "0");
        iatDialog = new RecognizerDialog(VoiceRequireActivity.this, mInitListener);
        iatDialog.setParameter("language", getString(R.string.xunfei_language));
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.Voice), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        //开始录音
        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
        mEdtResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm icon turns green while the field holds any text, including text
                // typed by hand, and gray when it is cleared.
                if (s != null && s.length() > 0)
                    mIvIsOK.setImageResource(R.drawable.yes_green);
                else
                    mIvIsOK.setImageResource(R.drawable.yes_gray);
            }
        });
        mVoiceArray = new String[]{
                getString(R.string.text1),
                getString(R.string.text2),
                getString(R.string.text3),
                getString(R.string.text4),
                getString(R.string.text5)};
    }

    @Override
    public void setListener() {

    }

    /**
     * Both layouts first capture the trimmed field text; ll_voice_over submits it for matching,
     * while ll_voice reopens the dialog so further speech is appended to the field.
     */
    @OnClick({R.id.ll_voice_over, R.id.ll_voice})
    @Override
    public void onClick(View v) {
        mVoiceContent = mEdtResult.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_voice_over:
                RequestData();
                break;
            case R.id.ll_voice:
                iatDialog.setListener(recognizerDialogListener);
                iatDialog.show();
                break;
        }
    }

    /**
     * Sends the captured text to the match endpoint; the reply comes back through onRecvData
     * tagged GET_VOICE_RESULT.
     */
    private void RequestData() {
//        提交语音内容
        HashMap<String, Object> params = new HashMap<>();
        params.put("voice", mVoiceContent);
        String Url = "http://203.0.113.1:8080/ssb-app/message/voiceMatch.do";
        post(Url, params, 0, GET_VOICE_RESULT, true);
    }

    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Each result chunk is parsed to plain text and appended, so several utterances build
            // up in the field rather than replacing it.
            String text = JsonParser.parseIatResult(recognizerResult.getResultString());
            Log.e("Result:", recognizerResult.getResultString());
            mEdtResult.append(text);
            mIvIsOK.setImageResource(R.drawable.yes_green);
            mIvIsOkVoice.setImageResource(R.drawable.microphone_speak);
            // On the last chunk the field is read again and submitted automatically; posting the
            // work through a Handler runs it after this callback returns instead of inside it.
            if (isLast)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVoiceContent = mEdtResult.getText().toString().trim();
                        RequestData();
                    }
                }, 0);

        }


        @Override
        public void onError(SpeechError speechError) {
            // A recognition error resets both icons to their idle images; the field text is left
            // as it was.
            mIvIsOK.setImageResource(R.drawable.yes_gray);
            mIvIsOkVoice.setImageResource(R.drawable.microphone);
        }
    };
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int i) {

        }
    };
}

/*
 * Lets the user speak or type a demand title, then matches that title to a message category.
 * onCreate binds views, attaches the app bar, creates the presenter and asks for microphone and
 * storage permissions. The speech objects are built in initSpeech only once recording permission
 * is held, either at once or in onRequestPermissionsResult. Tapping the start image shows the
 * recognizer dialog, whose results are parsed and appended to the text field. The app bar's
 * next-step button sends the trimmed text to the presenter, which answers through onLoaded,
 * opening the demand detail screen, or through onMatchError.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.publish.PublicDemandDetailActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.request.VoiceMatchRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.SpeechResultParser;
import unnamed.SubMessageCategoryCallback;
import unnamed.VoiceMatchPresenter;

/**
 * 类描述：语音发布有求
 */

public class VoiceDemandActivity extends BaseActivity implements AppBarFragment.AppBarCallback, SubMessageCategoryCallback {

    @BindView(R.id.voice)
    EditText voice;
    @BindView(R.id.start)
    ImageView start;

    /**
     * Passed as the engine_type parameter in setRecognizerParams.
     */
    private String engineType = "cloud";//使用的接口
    /**
     * Shared by the recognizer and the dialog; the init result code it receives is ignored.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {

        }
    };
    /**
     * This field and the dialog stay null until initSpeech runs, which needs RECORD_AUDIO;
     * startVoice and onDestroy both check for null.
     */
    private SpeechRecognizer speechRecognizer; //语音识别对象
    private RecognizerDialog recognizerDialog;//语音识别器
    private AppBarFragment appBarFragment;
    /**
     * Holds the last trimmed text that was sent for matching.
     */
    private String demandText;
    private VoiceMatchPresenter presenter;

    @OnClick(R.id.start)
    void startVoice() {
        // Without recording permission initSpeech never ran, so a tap does nothing.
        if (recognizerDialog == null) {
            return;
        }
        // The listener is set again on every tap, just before the dialog is shown.
        recognizerDialog.setListener(recognizerListener);
        recognizerDialog.show();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, VoiceDemandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_demand);
        ButterKnife.bind(this);
        initAppBar();

        presenter = new VoiceMatchPresenter(this, this);
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and destroying the recognizer before super.onDestroy releases the
        // speech objects while the activity is still valid.
        if (recognizerDialog != null) {
            recognizerDialog.dismiss();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Created as a field at construction, so it exists before any tap reaches startVoice.
     */
    private RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Each result chunk the dialog delivers is recorded and passed to showResult.
            EventTracker.recordEnd("VoiceDemandActivity", recognizerResult.getResultString());
            showResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {

        }
    };

    private void showResult(RecognizerResult recognizerResult) {
        String text = SpeechResultParser.extractWords(recognizerResult.getResultString());
        Log.e("Result:", recognizerResult.getResultString());
        // Appending rather than replacing means speech adds to what the user already typed or
        // spoke, and several result chunks build up in one field.
        voice.append(text);
    }

    public void initSpeech() {
        // The utility must exist before createRecognizer and the dialog constructor below; the app
        // id comes from a string resource.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.xunfei_id));
        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
        recognizerDialog = new RecognizerDialog(this, initListener);
        recognizerDialog.setParameter("language", "");
        setRecognizerParams();
    }


    /**
     * Configures only speechRecognizer, not the dialog, and is called from initSpeech after
     * createRecognizer, since it uses that object directly.
     */
    public void setRecognizerParams() {
        //清空识别参数
        speechRecognizer.setParameter("params", null);
        //设置引擎类型
        speechRecognizer.setParameter("engine_type", engineType);
        //设置结果返回格式
        speechRecognizer.setParameter("result_type", "json");
        //设置识别语言为中文
        speechRecognizer.setParameter("language", "zh_cn");
        //设置普通语音
        speechRecognizer.setParameter("accent", "mandarin");
        //设置语音前端点
        speechRecognizer.setParameter("vad_bos", "5000");
        //设置语音后端点
        speechRecognizer.setParameter("vad_eos", "1000");
        //设置标点符号
        speechRecognizer.setParameter("asr_ptt", "0");
        //设置音频保存格式
        speechRecognizer.setParameter("audio_format", "wav");
        //设置音频保存路径
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable dw = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backgroundColor = getResources().getDrawable(R.color.app_color);
        ColorStateList contentCor = getResources().getColorStateList(R.color.white);
        fragment.getBuilder().setTitle(getString(R.string.voice_demand)).setTitleColor(contentCor).setBackVisible(true).setBackImage(dw).setBackground(backgroundColor).setRightBtnVisible(true).setRightBtnTextColor(contentCor).setRightText(getString(R.string.next_step)).
                setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes input that is only whitespace count as empty, so it shows
                        // the toast instead of sending a request.
                        demandText = voice.getText().toString().trim();
                        if (TextUtils.isEmpty(demandText)) {
                            showToast("请说出或者输入您要发布的有求标题");
                        } else {
                            VoiceMatchRequest request = new VoiceMatchRequest();
                            request.voice = demandText;
                            presenter.matchVoice(request);
                            // The field is cleared as soon as the request is sent, before the
                            // presenter answers, so after a failed match the text has to be
                            // entered again.
                            voice.getText().clear();
                        }
                    }
                }).apply();
        fragment.showMessageFragment(true);
    }


    @Override
    public void onLoaded(SubMessageCategoryModel categoryModel) {
        // Called by the presenter when a category is matched; the detail screen receives that
        // category.
        PublicDemandDetailActivity.start(this, categoryModel);
    }

    @Override
    public void onMatchError(String msg) {
        showToast(msg);
    }

    private void requestPermissions() {
        // Only permissions not yet granted are collected; if both are already held, initSpeech
        // runs at once.
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            // 9001 is the request code that onRequestPermissionsResult checks for.
            android.support.v4.app.ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 9001);
        } else {
            initSpeech();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // Speech is set up whenever RECORD_AUDIO is held after the request, whatever
                // happened to storage.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    initSpeech();
                } else {
                    // Speech stays uninitialised, so the start image keeps doing nothing until
                    // permission is granted in a later request.
                    showToast("您拒绝相应权限！");
                }
                break;
            // Other request codes are ignored here after the base class has seen them.
            default:
                break;
        }
    }
}

/*
 * Registration screen: the user picks a country, enters a phone number, requests an SMS code, and
 * then submits the code. Requesting a code creates a random number, stores it in preferences under
 * "verify_code", records which phone it was sent to, and sends it in the SMS text. After the send
 * succeeds, a 120-second countdown disables the resend text. The register button only moves on to
 * SetPasswordActivity when the typed code matches the stored number and the phone is the one the
 * code was sent to. The request codes in startActivityForResult and onActivityResult must match.
 */
package com.velsanix.fenlavex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.country.CharacterParserUtil;
import com.velsanix.fenlavex.country.CountryActivity;
import com.velsanix.fenlavex.country.CountrySortModel;
import com.velsanix.fenlavex.country.GetCountryNameSort;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.protocol.GetSmsCodeProtocol;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.ClearEditText;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册(申请账号)
 */
public class RegistActicity extends BaseActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.register_btn_getCode)
    Button mRegisterBtnGetCode;
    @Bind(R.id.register_tv_country)
    TextView mRegisterTvCountry;
    @Bind(R.id.register_tv_code)
    TextView mRegisterTvCode;
    @Bind(R.id.code)
    RelativeLayout mCode;
    @Bind(R.id.register_edt_username)
    ClearEditText mRegisterEdtUsername;
    @Bind(R.id.username)
    RelativeLayout mUsername;
    @Bind(R.id.register_edt_code)
    EditText mRegisterEdtCode;
    @Bind(R.id.register_tv_getCode)
    TextView mRegisterTvGetCode;
    @Bind(R.id.login_pwd)
    RelativeLayout mLoginPwd;
    @Bind(R.id.register_btn_register)
    Button mRegisterBtnRegister;
    /**
     * Turns country names into sort letters while initData builds the country list.
     */
    private GetCountryNameSort mCountryChangeUtil;
    private CharacterParserUtil mCharacterParserUtil;
    /**
     * Resend countdown; it stays null until the first successful send, which is why onDestroy
     * checks it.
     */
    public MyCount mc;
    /**
     * Phone that the most recent code was sent to; register compares against it so that a code
     * cannot be used with a different number.
     */
    private String mCodePhone;
    /**
     * Filled by initData with one model per entry in the country array resource.
     */
    private ArrayList<CountrySortModel> mAllCountryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must happen after setContentView so the views exist, and before initTitleBar,
        // which uses mTitleBar.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0);//设置状态栏透明色
        mAllCountryList = new ArrayList<>();
        mCountryChangeUtil = new GetCountryNameSort();
        mCharacterParserUtil = new CharacterParserUtil();
        initData();
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.register), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistActicity.this.finish();
            }
        }, null);
    }

    /**
     * Each entry of the string array is "name*number". Its name is converted to a sort key, and
     * the key gives the index letter. When the key yields no letter, the raw name is tried
     * instead.
     */
    private void initData() {
        String[] countryList = this.getResources().getStringArray(
                R.array.country_code_list_ch);
        int len = countryList.length;
        for (int i = 0; i < len; i++) {
            // The '*' is escaped because split takes a regex. Every entry must contain a '*', or
            // country[1] throws.
            String[] country = countryList[i].split("\\*");
            String countryName = country[0];// 国家名
            String countryNumber = country[1];// 国家数字

            String sortKey = mCharacterParserUtil.getSelling(countryName);// 汉字转换成英文(获得排序key)

            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, sortKey);
            String sortLetterBySortKey = mCountryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetterBySortKey == null) {
                sortLetterBySortKey = mCountryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortLetterBySortKey;
            mAllCountryList.add(countrySortModel);
        }
    }

    @OnClick({R.id.register_btn_getCode, R.id.register_btn_register, R.id.register_tv_getCode})
    public void onClick(View v) {
        // The phone is read before the switch, so the register branch checks the same value as the
        // send branch.
        String phone = getEditValue(R.id.register_edt_username);
        switch (v.getId()) {
            case R.id.register_btn_getCode:
                Intent countryIntent = new Intent();
                countryIntent.setClass(this, CountryActivity.class);
                // Request code 12 is the value onActivityResult matches to pick up the chosen
                // country.
                startActivityForResult(countryIntent, 12);
                break;
            case R.id.register_tv_getCode:
                // An empty number and a malformed number get different messages. A code is sent
                // only for a number that TextUtil.isPhoneNumber accepts.
                if (TextUtils.isEmpty(phone))
                    ToastUtil.show(UIUtils.getContext(), getString(R.string.enter_phone));
                else if (TextUtil.isPhoneNumber(phone)) {
                    performSendSmsCode(phone);
                } else {
                    ToastUtil.show(UIUtils.getContext(), getString(R.string.please_enter_phone));
                }
                break;
            case R.id.register_btn_register:
                String code = mRegisterEdtCode.getText().toString().trim();
                // This is the number that performSendSmsCode stored under the same key.
                int verifyCode = SpUtils.getInt(this, "verify_code");
                // Example: a code 4821 sent to number A passes only if the field holds "4821" and
                // the phone field still holds A. If the user sent no code this session, mCodePhone
                // is null and the check fails.
                if (code.equals("" + verifyCode) && mCodePhone != null && mCodePhone.equals(phone)) {
                    Intent intent = new Intent(this, SetPasswordActivity.class);
                    intent.putExtra("user_phone", phone);
                    startActivity(intent);
                    // The activity finishes so that back from the password screen does not return
                    // to registration.
                    RegistActicity.this.finish();
                } else {
                    ToastUtil.show(this, getString(R.string.code_error));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     */
    private void performSendSmsCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The code is saved and the phone is recorded before the request goes out, so a later
        // register check uses this code even if the send fails.
        int verifyCode = TextUtil.getVerifyCode();
        SpUtils.putInt(this, "verify_code", verifyCode);
        mCodePhone = phone;
        params.put("content", getString(R.string.sms_content) + verifyCode);
        params.put("mobileAvailable", "false");
        String jsonStr = JsonUtils.map2Json(params);
        GetSmsCodeProtocol.getSmsCode(jsonStr, new ResponseListener<String>() {
            @Override
            public void onSuccessResult(String resultObject) {
                // The timer starts only on success. 120000 ms with a 1000 ms interval gives ticks
                // about once a second for two minutes.
                mc = new MyCount(120000, 1000);
                mc.start();
                ToastUtil.show(RegistActicity.this, getString(R.string.send_success));
            }

            @Override
            public void onFailureResult(int resultCode) {
                ToastUtil.show(RegistActicity.this, getString(R.string.send_fail));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    // Reading the extras here assumes the country screen returns both keys with
                    // RESULT_OK.
                    Bundle b = data.getExtras();
                    String countryName = b.getString("countryName");
                    String countryNumber = b.getString("countryNumber");
                    mRegisterTvCountry.setText(countryName);
                    mRegisterTvCode.setText(countryNumber);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so the timer does not update views of a destroyed
        // activity.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    /**
     * The inner class reaches mRegisterTvGetCode and getString of the enclosing activity.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the view is enabled again so that the user can request a
            // new code.
            mRegisterTvGetCode.setText(R.string.re_get);
            mRegisterTvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // millisUntilFinished / 1000 is an integer division. For example, 119500 ms shows
            // "(119)" followed by the resend label. The view stays disabled on every tick.
            mRegisterTvGetCode.setText("(" + millisUntilFinished / 1000 + ")" + getString(R.string.second_reget));
            mRegisterTvGetCode.setEnabled(false);
        }
    }
}

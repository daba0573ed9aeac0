/*
 * Binds SmsVerifyActivity's views and routes clicks on send_code, next_step and the captcha image
 * to onViewClicked. Each clickable view is also kept in a field so that unbind can remove its
 * listener. unbind then clears every target field and the target itself, and a second unbind
 * throws.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class SmsVerifyActivity_ViewBinding<T extends SmsVerifyActivity> implements Unbinder {
    protected T target;

    private View sendCodeView;
    private View nextStepView;
    private View picVerifyView;

    public SmsVerifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileTv'", TextView.class);
        // The raw View is looked up first and then cast, because the uncast view is also needed to
        // attach and later remove the click listener.
        View sendCode = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");
        target.send_code = Utils.castView(sendCode, R.id.send_code, "field 'send_code'", Button.class);
        sendCodeView = sendCode;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been released, so a quick double tap calls onViewClicked only once.
        sendCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View nextStep = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onViewClicked'");
        target.next_step = Utils.castView(nextStep, R.id.next_step, "field 'next_step'", Button.class);
        nextStepView = nextStep;
        nextStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
        target.mRegisterPicVerify = Utils.findRequiredViewAsType(source, R.id.register_pic_verify, "field 'mRegisterPicVerify'", EditText.class);
        View picVerify = Utils.findRequiredView(source, R.id.iv_register_pic_verify, "field 'mIvRegisterPicVerify' and method 'onViewClicked'");
        target.mIvRegisterPicVerify = Utils.castView(picVerify, R.id.iv_register_pic_verify, "field 'mIvRegisterPicVerify'", ImageView.class);
        picVerifyView = picVerify;
        picVerify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so this guard stops the views being
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mobileTv = null;
        target.send_code = null;
        target.next_step = null;
        target.code_et = null;
        target.mRegisterPicVerify = null;
        target.mIvRegisterPicVerify = null;

        // Listeners are removed before the view references are dropped, so the views can no longer
        // call into the released target.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        picVerifyView.setOnClickListener(null);
        picVerifyView = null;

        this.target = null;
    }
}

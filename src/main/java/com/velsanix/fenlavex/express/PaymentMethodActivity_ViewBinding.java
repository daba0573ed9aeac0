/*
 * Wires three LinearLayout fields of a PaymentMethodActivity to views found under a source view,
 * and clears them again on unbind. The constructor does all lookups up front; unbind nulls the
 * fields and then the stored target, so it may run only once per binding.
 */
package com.velsanix.fenlavex.express;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PaymentMethodActivity_ViewBinding<T extends PaymentMethodActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an error naming the quoted field if the id is missing under source or
     * the view found is not a LinearLayout.
     */
    public PaymentMethodActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.payment_weixin_ll = Utils.findRequiredViewAsType(source, R.id.payment_weixin_ll, "field 'payment_weixin_ll'", LinearLayout.class);
        target.payment_zhifubao_ll = Utils.findRequiredViewAsType(source, R.id.payment_zhifubao_ll, "field 'payment_zhifubao_ll'", LinearLayout.class);
        target.payment_card_ll = Utils.findRequiredViewAsType(source, R.id.payment_card_ll, "field 'payment_card_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.payment_weixin_ll=null;
        target.payment_zhifubao_ll=null;
        target.payment_card_ll=null;
                this.target = null;
    }
}

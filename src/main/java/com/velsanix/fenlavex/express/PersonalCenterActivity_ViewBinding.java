/*
 * Connects each @BindView field of a PersonalCenterActivity to its view under a source view and
 * undoes it on unbind. The constructor performs twenty required lookups in turn, so one missing or
 * wrongly typed view stops binding with an error naming that field; unbind nulls the same twenty
 * fields and then forgets the target. Both methods must stay in step with the activity's annotated
 * fields: a field added there needs a lookup here and a matching null in unbind.
 */
package com.velsanix.fenlavex.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 * The type bound lets one binder serve PersonalCenterActivity or a subclass, reaching the fields
 * through their package-visible declarations.
 */
public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; null afterwards marks the binding
     * as released.
     */
    protected T target;

    public PersonalCenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted strings appear only in the error raised when a lookup or type check fails,
        // and they name the target field, for example 'nameTv' even though its id is R.id.name.
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.edit_img = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'edit_img'", ImageView.class);
        target.personal_data_ll = Utils.findRequiredViewAsType(source, R.id.personal_data_ll, "field 'personal_data_ll'", LinearLayout.class);
        target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.personalized_signatureTv = Utils.findRequiredViewAsType(source, R.id.personalized_signature, "field 'personalized_signatureTv'", TextView.class);
        target.finish_order_ll = Utils.findRequiredViewAsType(source, R.id.finish_order_ll, "field 'finish_order_ll'", LinearLayout.class);
        target.finish_order_num = Utils.findRequiredViewAsType(source, R.id.finish_order_num, "field 'finish_order_num'", TextView.class);
        target.common_line_ll = Utils.findRequiredViewAsType(source, R.id.common_line_ll, "field 'common_line_ll'", LinearLayout.class);
        target.common_line_num = Utils.findRequiredViewAsType(source, R.id.common_line_num, "field 'common_line_num'", TextView.class);
        target.real_name_authentication_ll = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_ll, "field 'real_name_authentication_ll'", LinearLayout.class);
        target.is_real_name_authentication = Utils.findRequiredViewAsType(source, R.id.is_real_name_authentication, "field 'is_real_name_authentication'", TextView.class);
        target.my_send_express_ll = Utils.findRequiredViewAsType(source, R.id.my_send_express_ll, "field 'my_send_express_ll'", LinearLayout.class);
        target.my_send_express_num = Utils.findRequiredViewAsType(source, R.id.my_send_express_num, "field 'my_send_express_num'", TextView.class);
        target.my_collect_express_ll = Utils.findRequiredViewAsType(source, R.id.my_collect_express_ll, "field 'my_collect_express_ll'", LinearLayout.class);
        target.my_collect_express_num = Utils.findRequiredViewAsType(source, R.id.my_collect_express_num, "field 'my_collect_express_num'", TextView.class);
        target.payment_method_ll = Utils.findRequiredViewAsType(source, R.id.payment_method_ll, "field 'payment_method_ll'", LinearLayout.class);
        target.defalut_payment_method_name = Utils.findRequiredViewAsType(source, R.id.defalut_payment_method_name, "field 'defalut_payment_method_name'", TextView.class);
        target.set_up_ll = Utils.findRequiredViewAsType(source, R.id.set_up_ll, "field 'set_up_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity no longer holds any of the views; code reading
        // these fields afterwards sees null.
        target.title_ll=null;
        target.back_img=null;
        target.edit_img=null;
        target.personal_data_ll=null;
        target.head_img=null;
        target.nameTv=null;
        target.personalized_signatureTv=null;
        target.finish_order_ll=null;
        target.finish_order_num=null;
        target.common_line_ll=null;
        target.common_line_num=null;
        target.real_name_authentication_ll=null;
        target.is_real_name_authentication=null;
        target.my_send_express_ll=null;
        target.my_send_express_num=null;
        target.my_collect_express_ll=null;
        target.my_collect_express_num=null;
        target.payment_method_ll=null;
        target.defalut_payment_method_name=null;
        target.set_up_ll=null;
        this.target = null;
    }
}

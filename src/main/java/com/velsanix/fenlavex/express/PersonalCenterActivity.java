/*
 * Personal centre screen: onCreate inflates the layout, lets ButterKnife fill the @BindView
 * fields, then registers this activity as the click listener on the rows and images. Every click
 * goes through onClick, which switches on the view id either to close the screen or to launch one
 * of the related express screens. Unlike the other screens here it uses no AppBarFragment and
 * handles its own back_img.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields stay package-visible and keep these types because
     * PersonalCenterActivity_ViewBinding assigns them directly; renaming or retyping one means
     * changing that binder too.
     */
    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.edit_img)
    ImageView edit_img;
    @BindView(R.id.personal_data_ll)
    LinearLayout personal_data_ll;
    @BindView(R.id.head_img)
    ImageView head_img;
    /**
     * Bound to R.id.name, so the field name and the layout id differ.
     */
    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.personalized_signature)
    TextView personalized_signatureTv;
    @BindView(R.id.finish_order_ll)
    LinearLayout finish_order_ll;
    @BindView(R.id.finish_order_num)
    TextView finish_order_num;
    @BindView(R.id.real_name_authentication_ll)
    LinearLayout real_name_authentication_ll;
    @BindView(R.id.is_real_name_authentication)
    TextView is_real_name_authentication;
    @BindView(R.id.my_send_express_ll)
    LinearLayout my_send_express_ll;
    @BindView(R.id.my_send_express_num)
    TextView my_send_express_num;
    @BindView(R.id.my_collect_express_ll)
    LinearLayout my_collect_express_ll;
    @BindView(R.id.my_collect_express_num)
    TextView my_collect_express_num;
    @BindView(R.id.payment_method_ll)
    LinearLayout payment_method_ll;
    @BindView(R.id.defalut_payment_method_name)
    TextView defalut_payment_method_name;
    @BindView(R.id.set_up_ll)
    LinearLayout set_up_ll;
    @BindView(R.id.common_line_ll)
    LinearLayout common_line_ll;
    @BindView(R.id.common_line_num)
    TextView common_line_num;

    /**
     * Starts this screen from the caller with a plain Intent and no extras.
     */
    public static void start(Activity c) {
        c.startActivity(new Intent(c, PersonalCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Must follow setContentView, since the lookups search the inflated layout, and must
        // precede initListeners, which dereferences the bound fields.
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

    private void initData(){

    }

    /**
     * Ten views get this activity as listener; edit_img and my_collect_express_ll are among them
     * but have no case in onClick, so their clicks leave the switch with no effect.
     */
    private void initListeners(){
        back_img.setOnClickListener(this);
        edit_img.setOnClickListener(this);
        personal_data_ll.setOnClickListener(this);
        finish_order_ll.setOnClickListener(this);
        common_line_ll.setOnClickListener(this);
        real_name_authentication_ll.setOnClickListener(this);
        my_send_express_ll.setOnClickListener(this);
        my_collect_express_ll.setOnClickListener(this);
        payment_method_ll.setOnClickListener(this);
        set_up_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; using R.id values as case labels requires them to
        // be compile-time constants. back_img finishes this activity, and each other handled row
        // opens its own screen through that class's launch method.
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.personal_data_ll:
                ExpressPersonalDataActivity.launch(this);
                break;
            case R.id.finish_order_ll:
                ExpressFinishOrderActivity.launch(this);
                break;
            case R.id.common_line_ll:
                ExpressCommonLineActivity.launch(this);
                break;
            case R.id.real_name_authentication_ll:
                ExpressRealNameActivity.launch(this);
                break;
            case R.id.my_send_express_ll:
                MyExpressActivity.launch(this);
                break;
            case R.id.payment_method_ll:
                PaymentMethodActivity.launch(this);
                break;
            case R.id.set_up_ll:
                ExpressSetUpActivity.launch(this);
                break;
        }
    }
}

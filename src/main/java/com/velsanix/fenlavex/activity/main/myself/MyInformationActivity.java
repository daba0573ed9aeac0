/*
 * Shows the signed-in user's profile screen. onCreate inflates the layout, binds the view fields,
 * attaches the app bar, and then asks a UserInfoPresenter to fetch the user record for the id kept
 * in preferences. The presenter answers through the UserInfoView callbacks: onUserInfoLoaded fills
 * the avatar, name, birthday, city and gender views, and onMessage shows a toast. Binding runs
 * before the request, so the view fields are set by the time a result can be written to them.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.request.GetUserInfoByUserIdRequest;

import unnamed.ImageLoader;
import unnamed.PreferenceManager;
import unnamed.StringUtils;
import unnamed.UserInfoPresenter;
import unnamed.UserInfoView;

public class MyInformationActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, UserInfoView {
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.radiogroup_gender)
    RadioGroup radiogroup_gender;
    @BindView(R.id.personal_man)
    RadioButton personal_man;
    @BindView(R.id.personal_woman)
    RadioButton personal_woman;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.resident)
    TextView resident;
    @BindView(R.id.personalized_signature)
    TextView personalized_signature;
    @BindView(R.id.delivery_address)
    TextView delivery_address;
    @BindView(R.id.is_authentication)
    TextView is_authentication;
    private AppBarFragment appBarFragment;
    private UserInfoPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        // Must run before loadUserInfo, because onUserInfoLoaded writes into these bound fields.
        ButterKnife.bind(this);
        initAppBar();
        loadUserInfo();
        initListeners();
    }

    private void loadUserInfo() {
        presenter = new UserInfoPresenter(this, this);
        // When no "userId" preference is stored, the request is still sent, with a null userId.
        String userId = PreferenceManager.getInstance().getPreferences().getString("userId", null);
        GetUserInfoByUserIdRequest request = new GetUserInfoByUserIdRequest();
        request.userId = userId;
        presenter.getUserInfoByUserId(request);
    }

    private void initAppBar() {
        // The activity registers itself as callback, so onAppBarCreated receives the fragment and
        // configures its title and back button there.
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder().setTitle(getString(R.string.personal_data)).setBackVisible(true).apply();
        fragment.showMessageFragment(true);
    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUserInfoLoaded(UserModel userModel) {
        // Each text value goes through StringUtils.toDisplayText before it is shown, rather than
        // being set raw.
        ImageLoader.loadHeadImage(this, userModel.picUrl, head_img);
        nick_name.setText(StringUtils.toDisplayText(userModel.userName));
        birthday.setText(StringUtils.toDisplayText(userModel.userBirthday));
        resident.setText(StringUtils.toDisplayText(userModel.userCity));
        // Only "1" and "0" check a button; any other value, null included, leaves the gender group
        // unchanged.
        switch (String.valueOf(userModel.userGender)){
            case "1":
                personal_man.setChecked(true);
                break;
            case "0":
                personal_woman.setChecked(true);
                break;
        }
    }

    /**
     * Messages from the presenter are shown to the user as a toast; onFailure and onError leave
     * the screen unchanged.
     */
    @Override
    public void onMessage(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}

/*
 * Collects a user's real name and ID number, uploads the chosen pictures, then submits an identity
 * authentication request. A tap on the commit button checks both text fields and then hands
 * imagePaths to UploadManager. Only when its onAllUploaded callback fires are the returned paths
 * joined and sent to IdentityAuthPresenter, together with the stored user id and name. Tapping the
 * image view opens a single-select image picker, but first asks for camera, audio and storage
 * permissions if any is missing, and the picked image is shown in that view. On success the screen
 * shows a tip, sends a broadcast and closes; on failure it only shows the message.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.ContentWithSpaceEditText;
import com.velsanix.fenlavex.views.GlideLoader;
import com.fenlavex.network.entity.request.IdentityAuthRequest;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.EventTracker;
import unnamed.IdentityAuthPresenter;
import unnamed.IdentityAuthView;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import unnamed.UploadManager;

/**
 * Serves as the app bar callback and as the IdentityAuthView whose success and failure methods
 * handle the result of the submitted request.
 */
public class UserIdentityAuthenticationActivity extends BaseActivity implements AppBarFragment.AppBarCallback, IdentityAuthView {

    private AppBarFragment appBarFragment;

    private ImageConfig imageConfig;
    /**
     * The same list is given to the picker config in initImageConfig and to UploadManager when the
     * user commits.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Replaced by the path list that the upload callback hands back; submitAuthentication reads
     * it.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    private IdentityAuthPresenter authPresenter;
    /**
     * Set in onClick and read later by submitAuthentication, which runs only after the upload
     * finishes, so the values sent are those captured at the last commit tap.
     */
    private String realName;
    private String identityNumber;


    @BindView(R.id.real_name)
    EditText real_nameEt;
    @BindView(R.id.useridentity)
    ContentWithSpaceEditText useridentityEt;
    @BindView(R.id.useridentity_img)
    ImageView useridentity_img;
    @BindView(R.id.commit_btn)
    Button commit_btn;


    /**
     * Checks the fields in order and stops with a tip at the first empty one, so the upload starts
     * only when both the name and the ID number are present.
     */
    @OnClick(R.id.commit_btn)
    void onClick() {


        //真实姓名
        realName = real_nameEt.getText().toString().trim();

        if (TextUtils.isEmpty(realName)) {
            showErrorTip("真实姓名不能为空");
            return;
        }
        //身份认证号码
        identityNumber = useridentityEt.getTextWithoutSpace();
        if (TextUtils.isEmpty(identityNumber)) {
            showErrorTip("身份证号码不能为空");
            return;
        }


        uploadPictures();


    }

    /**
     * onComplete does nothing, and submission is driven only by onAllUploaded, so an upload that
     * never reaches that callback sends no request.
     */
    private void uploadPictures() {
        UploadManager.uploadFiles(this, imagePaths, null, new UploadManager.UploadCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onAllUploaded(List<String> paths) {
                /**
                 *  上传完所有的图片路径，调已有的接口*/
                uploadedPaths = paths;

                // Logs the uploaded path list under the event name "sss" before submitting.
                EventTracker.recordEvent("sss", paths.toString());

                submitAuthentication();
            }
        });


    }

    /**
     * Builds the request from the values captured at commit time and the paths returned by the
     * upload.
     */
    private void submitAuthentication() {

        String picture;


        // With no uploaded paths, the picture fields are sent as null rather than as an empty
        // string.
        if (uploadedPaths == null || uploadedPaths.size() == 0) {
            picture = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (String path : uploadedPaths) {
                builder.append(path).append(",");
            }
            // Joins the paths with commas and drops the trailing one, so ["a.jpg", "b.jpg"] builds
            // "a.jpg,b.jpg," and becomes "a.jpg,b.jpg"; the list is non-empty here, so there is
            // always a last character to remove.
            picture = builder.deleteCharAt(builder.length() - 1).toString();
        }


        IdentityAuthRequest request = new IdentityAuthRequest();
        // The user id and name come from saved preferences and are null if they were never stored.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        request.userRealName = realName;
        // The ID number goes into picDesc, and the joined path string fills both key and picName.
        request.picDesc = identityNumber;
        request.key = picture;
        request.picName = picture;


        authPresenter.submitIdentityAuth(request);
    }

    @OnClick(R.id.useridentity_img)
    void onClickImg() {
        this.openImageSelector();
    }

    /**
     * Needs no extras, since all input is entered on this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserIdentityAuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_identity_authentication);
        ButterKnife.bind(this);
        initAppBar();
        // Views are bound before the app bar, presenter and picker config are set up; the
        // presenter gets this activity both as its context and as its view.
        authPresenter = new IdentityAuthPresenter(this, this);
        initImageConfig();
    }

    /**
     * Builds the picker setup once: single selection, camera enabled, app colours on the title
     * bar, and photos taken stored under /ImageSelector/Pictures.
     */
    private void initImageConfig() {
        imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.app_color))
                .titleBgColor(getResources().getColor(R.color.app_color))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                // 已选择的图片路径
                .pathList(imagePaths)

                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                // 开启拍照功能
                .showCamera()
                .build();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Runs when the app bar fragment is ready: sets the title, shows the back button and shows the
     * message fragment.
     */
    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder().setTitle(this.getString(R.string.authentication_identity))
                .setBackVisible(true)
                .apply();
        fragment.showMessageFragment(true);
    }

    /**
     * Requests only the permissions not yet granted, using code 9001, and the picker then opens
     * from onRequestPermissionsResult; when all three are already granted, the picker opens at
     * once.
     */
    private void openImageSelector(){
        List<String> permissionNeeds = new ArrayList<>();
        if(ContextCompat.checkSelfPermission(this,android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            permissionNeeds.add(android.Manifest.permission.CAMERA);
        }
        if(ContextCompat.checkSelfPermission(this,android.Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED){
            permissionNeeds.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if(ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            permissionNeeds.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(!permissionNeeds.isEmpty()){
            ActivityCompat.requestPermissions(this,permissionNeeds.toArray(new String[permissionNeeds.size()]),9001);
        }else{
            ImageSelector.open(this, imageConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 9001, the code openImageSelector uses, is handled; other codes fall through
        // with no action.
        switch (requestCode){
            case 9001:
                // Every entry of grantResults must be granted for the selector to open. An
                // empty array, which comes back when the request is cancelled, shows the refusal
                // tip.
                if (CommonUtils.allGranted(grantResults)) {
                    ImageSelector.open(this, imageConfig);
                } else{
                    showErrorTip("您拒绝相应权限！");
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For code 1002, a missing or empty "select_result" list
        // leaves the image view unchanged; otherwise the first entry is loaded into it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    List<String> selectedImages = data.getStringArrayListExtra("select_result");
                    if (selectedImages == null || selectedImages.size() == 0) {
                        return;
                    } else {
                        EventTracker.recordEvent("sss",imagePaths.toString());


                        ImageLoader.loadUrlPlain(this, selectedImages.get(0),useridentity_img);


                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After the success tip, broadcasts the IDENTITYAUTHSUCCESS_NOFITY action and then closes the
     * screen.
     */
    @Override
    public void onAuthSuccess(String s) {
        showSuccessTip(s);
        sendBroadcast(new Intent("com.velsanix.mob.IDENTITYAUTHSUCCESS_NOFITY"));

        finish();
    }

    /**
     * On failure the screen stays open with its inputs intact, so the user can submit again.
     */
    @Override
    public void onAuthFailed(String s) {
        showErrorTip(s);

    }
}

/*
 * Robolectric tests of publishing demands and skills, through the form and by voice. Before each
 * test the device is prepared: permissions are granted, external storage gets stats, location
 * comes from system properties and the seeded account is signed in. Each test then goes from
 * MainActivity's publish menu to the category screen and on to the demand or skill form. It checks
 * toasts, the activities started and the rows the backend stored. The helpers open the menu, pick
 * categories and attributes by their visible text, fill the form and find views by their shown
 * text.
 */
package com.velsanix.fenlavex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.find.MyDemandActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.VoiceDemandActivity;
import com.velsanix.fenlavex.activity.main.myself.MySkillActivity;
import com.velsanix.fenlavex.activity.main.publish.PublicDemandDetailActivity;
import com.velsanix.fenlavex.activity.main.publish.PublishDemandActivity;
import com.velsanix.fenlavex.activity.main.publish.PublishSkillDetailActivity;
import com.velsanix.fenlavex.recordvideo.RecordVideoActivity;
import com.velsanix.fenlavex.views.PublishDialog;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing demands and skills, by form and by voice. */
public class PublishTest extends AppTestCase {
    /**
     * Static and never reset, so each test that publishes appends a new number and its content
     * string differs from every other test's in the run.
     */
    private static int counter;

    @Before
    public void device() {
        // Granted up front so no permission request interrupts the flows for location, phone
        // state, storage, camera and recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // External storage gets 100000 blocks in total, free and available, so queries of its free
        // space return nonzero values.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Latitude and longitude are supplied as system properties, not from a location provider.
        System.setProperty("baidu.lat", "39.91");
        System.setProperty("baidu.lng", "116.47");
        loginSeeded();
    }

    @After
    public void clear() {
        // Properties set by single tests are cleared so they do not carry into the next test.
        System.clearProperty("iflytek.words");
        System.clearProperty(ImageSelectorActivity.DIR_PROPERTY);
    }

    @Test
    public void publishButtonOpensTheMenuOverTheBlurredScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.release_ll);
        Dialog dialog = publishDialog();
        assertTrue(dialog.isShowing());
        // The menu window's background is a bitmap drawable, so the dialog sits over an image and
        // not over a plain color.
        assertTrue(dialog.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        // The skill entry closes the menu and opens the category screen with PUBLISH_TYPE_DATA 2,
        // while categories(1) picks the demand entry.
        dialog.findViewById(R.id.publish_skill).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, next(main, PublishDemandActivity.class).getIntent().getIntExtra("PUBLISH_TYPE_DATA", 0));
    }

    @Test
    public void categoryChoiceOpensTheDemandForm() {
        PublicDemandDetailActivity form = demandForm("水电维修", "电路");
        assertEquals("水电维修", text(form, R.id.type_name));
    }

    @Test
    public void demandWithPhotosAndVideoIsPublishedAndListed() throws Exception {
        // The seeded account gets the fee so this publish needs no payment, unlike the fee test
        // below.
        credit("13800000000", PUBLISH_FEE);
        PublicDemandDetailActivity form = demandForm();
        File dir = Files.createTempDirectory("photos").toFile();
        Files.write(new File(dir, "1.png").toPath(), "photo-1".getBytes());
        Files.write(new File(dir, "2.jpg").toPath(), "photo-2".getBytes());
        // The image selector reads its files from the directory named in DIR_PROPERTY, so it
        // returns these two files as its result.
        System.setProperty(ImageSelectorActivity.DIR_PROPERTY, dir.getPath());
        click(form, R.id.add_image);
        ImageSelectorActivity selector = next(form, ImageSelectorActivity.class);
        // receiveResult passes the selector's result code and intent to the form, as the system
        // would after the selector closes.
        shadowOf(form).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // the recorder needs a camera: its video (with a first frame) is handed back as it gives it
        click(form, R.id.add_video);
        RecordVideoActivity recorder = next(form, RecordVideoActivity.class);
        File video = new File(form.getCacheDir(), "video_1.mp4");
        Files.write(video.toPath(), "video".getBytes());
        // A frame at time 1 is registered for the file so the form can pull a first frame as a
        // preview picture.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The recorder's result is faked as RESULT_OK with the file path in BACK_PATH_DATA.
        shadowOf(form).receiveResult(recorder.getIntent(), Activity.RESULT_OK, new Intent().putExtra("BACK_PATH_DATA", video.getPath()));

        String content = fill(form, "80", "上门擦玻璃" + (++counter));
        click(form, R.id.publish_btn);
        waitFor(form::isFinishing);
        Map<String, Object> demand = backend.rows("demands").get(0);
        assertEquals(content, demand.get("content"));
        List<?> pics = (List<?>) demand.get("pics");
        assertEquals(2, pics.size());
        // key removes the storage host from a URL to read the uploaded bytes back. The second
        // picture holds photo-2, so the upload kept the selection order.
        assertEquals("photo-2", new String(backend.object(key(pics.get(1)))));
        assertEquals("video", new String(backend.object(key(demand.get("videoUrl")))));
        // A preview picture was uploaded for the video along with the video itself.
        assertNotNull(backend.object(key(demand.get("videoPicUrl"))));

        HomeFraHomeActivity home = Robolectric.buildActivity(HomeFraHomeActivity.class,
                new Intent(form, HomeFraHomeActivity.class)).setup().get();
        // The new demand must appear both on the home screen and in the user's own demand list.
        waitFor(() -> shows(home, content));
        MyDemandActivity mine = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        waitFor(() -> shows(mine, content));
    }

    @Test
    public void demandFormChecksWhatIsEntered() throws Exception {
        PublicDemandDetailActivity form = demandForm();
        // assertToast presses publish and reads the latest toast. Each step fills one more field
        // and expects the next complaint, in order: price, price above zero, date, content,
        // attribute.
        assertToast(form, "请输入价格");
        ((EditText) form.findViewById(R.id.et_money_each_hour)).setText("0");
        assertToast(form, "服务报价不能小于或等于零");
        ((EditText) form.findViewById(R.id.et_money_each_hour)).setText("50");
        ((TextView) form.findViewById(R.id.date)).setText("");
        assertToast(form, "请选择日期");
        ((TextView) form.findViewById(R.id.date)).setText("2030-01-01");
        assertToast(form, "请描述下您的服务内容");
        ((EditText) form.findViewById(R.id.demand_content)).setText("修水管");
        // Everything but the attribute is filled, so this message asks for one attribute to be
        // chosen.
        assertToast(form, "必应菜单必须选择一项");

        File dir = Files.createTempDirectory("photos").toFile();
        // Twelve one-byte files, p10 to p21, are more than the selector returns: it gives back
        // nine.
        for (int i = 0; i < 12; i++) {
            Files.write(new File(dir, "p" + (10 + i) + ".png").toPath(), new byte[]{1});
        }
        System.setProperty(ImageSelectorActivity.DIR_PROPERTY, dir.getPath());
        click(form, R.id.add_image);
        ImageSelectorActivity selector = next(form, ImageSelectorActivity.class);
        assertEquals(9, shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result").size());
        shadowOf(form).receiveResult(selector.getIntent(), Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // With nine pictures chosen, another add shows the maximum toast and starts no activity.
        click(form, R.id.add_image);
        assertEquals("最多选择九张！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aFeeIsOrderedFromWeChatAndThePublishWaitsForThePayment() {
        String phone = register(null);
        login(phone, "123456");
        // The demand count before publishing shows that nothing is stored until the payment is
        // made.
        int demands = backend.rows("demands").size();
        PublicDemandDetailActivity form = demandForm();
        String content = fill(form, "30", "帮忙修空调" + (++counter));
        click(form, R.id.publish_btn);
        waitFor(() -> backend.orders(phone).size() == 1);
        Map<String, Object> order = backend.orders(phone).get(0);
        // The order is for 5.00 as a decimal string, type TOP_UP and tradeState NOTPAY, so the
        // publish fee is charged as a top-up.
        assertEquals("5.00", order.get("totalFee"));
        assertEquals("TOP_UP", order.get("type"));
        assertEquals("NOTPAY", order.get("tradeState"));
        // The publish button stays disabled while the order is unpaid.
        assertFalse(form.findViewById(R.id.publish_btn).isEnabled());
        assertEquals(demands, backend.rows("demands").size());

        pay(order);
        // The order is paid and the result code 0 is delivered, after which the form publishes and
        // closes.
        payResult(0);
        waitFor(form::isFinishing);
        assertEquals(content, backend.rows("demands").get(0).get("content"));
        // The balance is back to 0, held as a long, so the topped-up fee went to the publish.
        assertEquals(0L, backend.user(phone).get("balance"));
    }

    @Test
    public void skillIsPublishedAndMySkillsReloads() {
        HomeFraMeActivity me = Robolectric.buildActivity(HomeFraMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraMeActivity.class)).setup().get();
        click(me, R.id.my_skill_ll);
        MySkillActivity skills = next(me, MySkillActivity.class);
        click(skills, R.id.add_skill);
        PublishDemandActivity publish = next(skills, PublishDemandActivity.class);
        // The category list loads asynchronously. 保洁 showing means it has arrived.
        waitFor(() -> shows(publish, "保洁"));
        click(publish, R.id.publish_btn);
        PublishSkillDetailActivity form = next(publish, PublishSkillDetailActivity.class);
        waitFor(() -> shows(form, "深度保洁"));
        // Picking the 深度保洁 attribute is what puts its id into the stored skill.
        clickText(form, "深度保洁");
        String content = "十年保洁经验" + (++counter);
        ((EditText) form.findViewById(R.id.et_money_each_hour)).setText("60");
        ((EditText) form.findViewById(R.id.demand_introduce)).setText(content);
        click(form, R.id.publish_btn);
        waitFor(form::isFinishing);
        // The skill list screen, still open underneath, reloads and shows the new skill.
        waitFor(() -> shows(skills, content));
        // The chosen attribute is stored as attrIds 10102.
        assertEquals("10102", backend.rows("skills").get(0).get("attrIds"));
    }

    @Test
    public void spokenDemandOpensTheFormOfTheMatchedCategory() {
        VoiceDemandActivity voice = voiceDemand("空调不制冷了，要找家电维修");
        // the main screen's location permission request (no component) is still on the started list
        waitFor(() -> shadowOf(voice).peekNextStartedActivity() != null && shadowOf(voice).peekNextStartedActivity().getComponent() != null);
        PublicDemandDetailActivity form = next(voice, PublicDemandDetailActivity.class);
        // The matched category reaches the form as a serializable SubMessageCategoryModel in
        // PUBLICDEMANDDETAIL_DATA, with id 201.
        SubMessageCategoryModel category = (SubMessageCategoryModel) form.getIntent().getSerializableExtra("PUBLICDEMANDDETAIL_DATA");
        assertEquals("201", category.messageCategoryId);
        assertEquals("家电维修", text(form, R.id.type_name));
    }

    @Test
    public void wordsThatMatchNoCategoryAreToldAndStay() {
        VoiceDemandActivity voice = voiceDemand("今天天气很好");
        // Unmatched words bring a toast and leave the voice screen in place, with nothing started.
        waitFor(() -> "未能识别您的需求，请换个说法试试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(voice).getNextStartedActivity());
    }

    @Test
    public void anotherTabPublishesItsOwnSubCategory() {
        PublishDemandActivity publish = categories(1);
        // Selecting the 保姆 tab first moves to another group. The form for 搬家运输 then shows the type
        // name 搬家.
        clickText(publish, "保姆");
        clickText(publish, "搬家运输");
        click(publish, R.id.publish_btn);
        PublicDemandDetailActivity form = next(publish, PublicDemandDetailActivity.class);
        assertEquals("搬家", text(form, R.id.type_name));
    }

    // ------------------------------------------------------------------ helpers

    /** The category screen as the publish menu starts it, with its categories loaded. */
    private PublishDemandActivity categories(int type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.release_ll);
        // Type 1 picks the demand entry and any other type picks the skill entry.
        publishDialog().findViewById(type == 1 ? R.id.publish_demand : R.id.publish_skill).performClick();
        PublishDemandActivity publish = next(main, PublishDemandActivity.class);
        // 保洁 showing means the categories have loaded and the screen can be driven.
        waitFor(() -> shows(publish, "保洁"));
        return publish;
    }

    /** The demand form of 家电维修 with its attributes loaded. */
    private PublicDemandDetailActivity demandForm() {
        return demandForm("家电维修", "空调");
    }

    /** The demand form of that 维修服务 category, once the attribute shows. */
    private PublicDemandDetailActivity demandForm(String category, String attribute) {
        // The demand menu, then the 维修服务 group, then the given category. The form is returned once
        // the given attribute is shown.
        PublishDemandActivity publish = categories(1);
        clickText(publish, "维修服务");
        clickText(publish, category);
        click(publish, R.id.publish_btn);
        PublicDemandDetailActivity form = next(publish, PublicDemandDetailActivity.class);
        waitFor(() -> shows(form, attribute));
        return form;
    }

    /**
     * Always picks the 空调 attribute, so it suits only forms opened on 家电维修. It returns the content
     * so callers can look for it later.
     */
    private static String fill(PublicDemandDetailActivity form, String price, String content) {
        clickText(form, "空调");
        ((EditText) form.findViewById(R.id.et_money_each_hour)).setText(price);
        ((EditText) form.findViewById(R.id.demand_content)).setText(content);
        return content;
    }

    private VoiceDemandActivity voiceDemand(String words) {
        // The recognized words are supplied through this system property before the voice screen
        // opens.
        System.setProperty("iflytek.words", words);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.release_ll);
        publishDialog().findViewById(R.id.publish_voice).performClick();
        VoiceDemandActivity voice = next(main, VoiceDemandActivity.class);
        click(voice, R.id.start);
        // The start button begins recognition. The words appear in the voice view asynchronously,
        // and right_btn confirms them.
        waitFor(() -> text(voice, R.id.voice).equals(words));
        click(voice, R.id.right_btn);
        return voice;
    }

    /** The publish menu (the main screen may have shown other dialogs, such as the update one, after it). */
    private static Dialog publishDialog() {
        // The loop goes through every shown dialog and keeps the last PublishDialog, so the newest
        // menu wins when several were opened.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PublishDialog) {
                found = dialog;
            }
        }
        assertNotNull(found);
        return found;
    }

    private static void assertToast(Activity form, String expected) {
        click(form, R.id.publish_btn);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static String key(Object url) {
        return String.valueOf(url).replace("http://oss-bucket.example/", "");
    }

    private static TextView findShown(View view, String text) {
        // A view matches only if it is a TextView whose whole text equals the given text and it is
        // shown. The search is depth first and returns the first match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return findShown(activity.getWindow().getDecorView(), text) != null;
    }

    private static void clickText(Activity activity, String text) {
        View view = findShown(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // Row labels often have no listener, so the search climbs to the nearest ancestor that has
        // one and clicks that.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The looper runs so the effects of the click are visible before the caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}

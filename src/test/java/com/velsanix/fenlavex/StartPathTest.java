/*
 * Robolectric tests of the path from launch to the main screen. The guide pager runs on first
 * start and stores START_GUIDE, then leads through StartActivity to the tabbed MainActivity. Once
 * START_GUIDE is stored, the guide is skipped and StartActivity saves SERVICE_PHONE. The tabs send
 * a user who is not logged in to LoginActivity. An update whose package cannot be downloaded ends
 * in a failure toast.
 */
package com.velsanix.fenlavex;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;

import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.home.GuideActivity;
import com.velsanix.fenlavex.activity.main.home.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartPathTest extends AppTestCase {

    @Test
    public void firstStartShowsTheGuideThenTheTabs() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.pager);
        // The first start has four guide pages. The pager jumps to the last one without animation,
        // and the looper runs so the page is laid out.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View button = null;
        // The pager keeps several pages as children, and only the last page shows its guide_btn,
        // so the visible one is taken.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.guide_btn);
            if (candidate.getVisibility() == View.VISIBLE) {
                button = candidate;
            }
        }
        assertNotNull("the last page has the button", button);
        button.performClick();
        StartActivity start = next(guide, StartActivity.class);
        MainActivity main = next(start, MainActivity.class);
        TabHost tabs = main.findViewById(R.id.main_tabhost);
        assertNotNull(shadowOf(tabs).getSpecByTag("0"));
        assertNotNull(shadowOf(tabs).getSpecByTag("4"));
        // Finishing the guide stores START_GUIDE true, which the next test relies on.
        assertTrue(PreferenceStore.getInstance().getPreferences().getBoolean("START_GUIDE", false));
    }

    @Test
    public void laterStartGoesStraightOnAndStoresTheServicePhone() {
        PreferenceStore.getInstance().putBoolean("START_GUIDE", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // With START_GUIDE already set, the pager has no pages and the guide starts StartActivity
        // right away.
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        StartActivity start = next(guide, StartActivity.class);
        // SERVICE_PHONE is stored asynchronously, and StartActivity is finishing by the time it is
        // there.
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null) != null);
        assertTrue(start.isFinishing());
    }

    @Test
    public void aTabNeedsALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the me tab and the publish button start LoginActivity when no one is logged in.
        main.findViewById(R.id.me_ll).performClick();
        next(main, LoginActivity.class);
        main.findViewById(R.id.release_ll).performClick();
        next(main, LoginActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void anUpdateThatCannotBeDownloadedLetsTheAppGo() {
        // The backend's private seed map is reached by reflection. Its version entry is the data
        // the main screen's update check reads.
        Map<String, Object> version = (Map<String, Object>) ((Map<String, Object>) ReflectionHelpers.getField(backend, "seed")).get("version");
        version.put("andriod_version_code", "2"); // the package is not on the server
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog) && !ShadowDialog.getLatestDialog().isShowing());
            assertTrue(toast(), toast().startsWith("下载失败"));
        } finally {
            // Restoring 1 in finally keeps the raised version from reaching later tests that share
            // the seed.
            version.put("andriod_version_code", "1");
        }
    }
}

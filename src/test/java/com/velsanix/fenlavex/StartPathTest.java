package com.velsanix.fenlavex;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.home.GuideActivity;
import com.velsanix.fenlavex.activity.main.home.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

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
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View button = null;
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
        assertTrue(PreferenceStore.getInstance().getPreferences().getBoolean("START_GUIDE", false));
    }

    @Test
    public void laterStartGoesStraightOnAndStoresTheServicePhone() {
        PreferenceStore.getInstance().putBoolean("START_GUIDE", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        StartActivity start = next(guide, StartActivity.class);
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null) != null);
        assertTrue(start.isFinishing());
    }

    @Test
    public void aTabNeedsALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.me_ll).performClick();
        next(main, LoginActivity.class);
        main.findViewById(R.id.release_ll).performClick();
        next(main, LoginActivity.class);
    }
}

/*
 * Starts the app from its launcher entry under Robolectric and prints, screen by screen, the texts
 * and images each one shows. The loop builds an activity, prints it, takes the next activity it
 * started and builds that, until a screen starts nothing. A guide screen that starts nothing on
 * its own is moved to its last page and its visible button is pressed. Intents with no component
 * are printed by their action and skipped.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.home.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the launcher as the system would, follows every screen it
 * starts, and prints what each shows. Robolectric's TabHost does not start tab activities, so the
 * first tab is started the way MainActivity's tab spec names it.
 */
public class Launch extends AppTestCase {

    @Test
    public void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before print reads them.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        while (true) {
            waitFor(() -> true);
            print(activity);
            // Each getNextStartedActivity call removes the intent it returns, so a started screen
            // is not followed twice.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null && activity instanceof GuideActivity) {
                // a person swipes to the last guide page and taps its button
                ViewPager pager = activity.findViewById(R.id.pager);
                // false skips the scroll animation, and getCount() - 1 is the last index, e.g.
                // page 3 of four pages.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                waitFor(() -> true);
                // The pager keeps more than one page view as children, so each one is searched and
                // only a visible button is clicked.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View button = pager.getChildAt(i).findViewById(R.id.guide_btn);
                    if (button.getVisibility() == View.VISIBLE) {
                        button.performClick();
                    }
                }
                print(activity);
                started = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component names no class for activityClass to load, so it is
            // reported by its action and the next started intent is taken.
            while (started != null && started.getComponent() == null) {
                System.out.println("== (asks the system: " + started.getAction() + ")");
                started = shadowOf(activity).getNextStartedActivity();
            }
            if (started == null) {
                break;
            }
            activity = Robolectric.buildActivity(activityClass(started), started).setup().get();
        }
        if (activity instanceof MainActivity) {
            print(Robolectric.buildActivity(HomeFraHomeActivity.class, new Intent(activity, HomeFraHomeActivity.class)).setup().get());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class name that does not resolve fails the run with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Walks the tree depth first in child order, and a view that is not VISIBLE is skipped
     * together with its subtree. For example, a visible group holding an ImageView and a TextView
     * reading OK adds " [image] [OK]".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageView) {
            texts.append(" [image]");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

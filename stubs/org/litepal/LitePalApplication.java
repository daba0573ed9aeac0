// Stand-in for org.litepal.LitePalApplication (LitePal ORM 1.x): holds the context given to
// LitePal.initialize.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    public static Context getContext() {
        return sContext;
    }
}

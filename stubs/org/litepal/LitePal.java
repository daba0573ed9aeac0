// Stand-in for org.litepal.LitePal (LitePal ORM 1.x): remembers the application context that
// the database (litepal.db) is opened on.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
        LitePalApplication.sContext = context;
    }
}

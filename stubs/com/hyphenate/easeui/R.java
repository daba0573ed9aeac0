// Stand-in for EaseUI's generated R class (com.hyphenate.easeui.R). In the merged app build a
// library's R ids are the app's own, so the one id the code reads, open (the red-packet dialog's
// open button), is the app's R.id.open.
package com.hyphenate.easeui;

public final class R {
    public static final class id {
        public static final int open = com.velsanix.fenlavex.R.id.open;
    }
}

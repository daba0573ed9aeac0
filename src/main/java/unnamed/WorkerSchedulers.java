package unnamed;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler requests run on.
 */
public final class WorkerSchedulers {
    public static Scheduler background() {
        return Schedulers.io();
    }
}

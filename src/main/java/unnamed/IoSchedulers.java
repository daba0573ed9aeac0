package unnamed;

import rx.Scheduler;

/**
 * The scheduler downloads run on; the same as WorkerSchedulers.
 */
public final class IoSchedulers {
    public static Scheduler io() {
        return WorkerSchedulers.background();
    }
}

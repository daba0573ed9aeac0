package unnamed;

import rx.Scheduler;

/**
 * The main-thread scheduler of the download code; the same as UiSchedulers.
 */
public final class MainSchedulers {
    public static Scheduler main() {
        return UiSchedulers.mainThread();
    }
}

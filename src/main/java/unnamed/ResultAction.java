package unnamed;

import rx.functions.Action1;

/**
 * Consumes each value of a stream (Observable.subscribe).
 */
public interface ResultAction<T> extends Action1<T> {
}

package unnamed;

import rx.functions.Func1;

/**
 * Maps one value of a stream to another (Observable.map).
 */
public interface ResultMapper<T, R> extends Func1<T, R> {
}

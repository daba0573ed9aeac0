package unnamed;

/**
 * Receives the decoded body of a request, whatever its status; the receiver checks the status.
 */
public interface ApiCallback<T> {

    /**
     * A default body lets a screen implement ApiCallback only to hand itself to a presenter.
     */
    default void onResult(T result) {
    }
}

package unnamed;

/**
 * The identity authentication screen, told the outcome of IdentityAuthPresenter's submission.
 */
public interface IdentityAuthView {
    void onAuthSuccess(String message);

    void onAuthFailed(String message);
}

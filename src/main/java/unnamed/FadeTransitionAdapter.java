/*
 * A TransitionAdapter for a FadeTransition that passes the host, and an optional fading mode,
 * straight to the base constructors.
 */
package unnamed;

/**
 * The fade adapter of FadeTransition.
 */
class FadeTransitionAdapter extends TransitionAdapter {

    FadeTransitionAdapter(FadeTransition host) {
        super(host);
    }

    FadeTransitionAdapter(FadeTransition host, int fadingMode) {
        super(host, fadingMode);
    }
}

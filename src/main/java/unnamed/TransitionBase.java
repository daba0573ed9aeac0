/*
 * Stores each view's visibility under one key in its start and end values; createAnimator then
 * compares the two. Hidden to visible asks for an in-animator and visible to hidden asks for an
 * out-animator, each only if isValidTransition accepts the visible side; any other case yields
 * null. setup stores the host and config for subclasses.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Captures a view's visibility at the start and end of a transition and asks for an animator
 * when the view appears or disappears.
 */
abstract class TransitionBase implements AnimatorProvider {
    private static final String VISIBILITY = "visibility";

    protected TransitionHost host;
    protected Object config;

    void setup(TransitionHost host, Object config) {
        this.host = host;
        this.config = config;
    }

    public void captureStartValues(TransitionValues values) {
        values.values.put(VISIBILITY, values.view.getVisibility());
    }

    public void captureEndValues(TransitionValues values) {
        values.values.put(VISIBILITY, values.view.getVisibility());
    }

    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        int startVis = visibility(startValues);
        int endVis = visibility(endValues);
        // Missing start values count as GONE, so a null start with a VISIBLE end takes this branch
        // as an appearing view.
        if (startVis != View.VISIBLE && endVis == View.VISIBLE && isValidTransition(endValues)) {
            return createInAnimator(sceneRoot, startValues, startVis, endValues, endVis);
        }
        if (startVis == View.VISIBLE && endVis != View.VISIBLE && isValidTransition(startValues)) {
            return createOutAnimator(sceneRoot, startValues, startVis, endValues, endVis);
        }
        return null;
    }

    private static int visibility(TransitionValues values) {
        // Precondition: any non-null values must already hold the visibility key put there by the
        // capture methods, or the unboxing fails.
        return values == null ? View.GONE : (Integer) values.values.get(VISIBILITY);
    }
}

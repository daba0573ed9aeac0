package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * A transition of views that appear or disappear; the work is done by adapter.
 */
public abstract class VisibilityTransition implements TransitionHost {
    protected TransitionBase adapter;

    protected VisibilityTransition(boolean forVisibility) {
    }

    public abstract void captureStartValues(TransitionValues startValues);

    public abstract void captureEndValues(TransitionValues endValues);

    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues);
}

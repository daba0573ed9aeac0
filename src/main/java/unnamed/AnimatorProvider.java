package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Makes the animators of a view that appears or disappears.
 */
interface AnimatorProvider {
    boolean isValidTransition(TransitionValues values);

    Animator createInAnimator(ViewGroup sceneRoot, TransitionValues oldVal, int oldVis, TransitionValues newVal, int newVis);

    Animator createOutAnimator(ViewGroup sceneRoot, TransitionValues oldVal, int oldVis, TransitionValues newVal, int newVis);
}

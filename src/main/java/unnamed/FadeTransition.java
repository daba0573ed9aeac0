/*
 * Builds a fade visibility transition that hands start-value capture, end-value capture and
 * animator creation to an adapter object. The constructor picks the adapter class by platform
 * version and passes the fading mode on only when it is positive. The three overrides call the
 * adapter and add no logic of their own.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.view.ViewGroup;

/**
 * 淡入淡出过渡动画
 */
public class FadeTransition extends VisibilityTransition {

    public FadeTransition() {
        // -1 falls into the fadingMode <= 0 branch, so each adapter's constructor without a mode
        // is used.
        this(-1);
    }

    public FadeTransition(int fadingMode) {
        super(true);
        // From KitKat on, FadeTransitionAdapter is used and below it the plain TransitionAdapter
        // is used; in both cases zero or negative modes are not passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (fadingMode > 0) {
                adapter = new FadeTransitionAdapter(this, fadingMode);
            } else {
                adapter = new FadeTransitionAdapter(this);
            }
        } else {
            if (fadingMode > 0) {
                adapter = new TransitionAdapter(this, fadingMode);
            } else {
                adapter = new TransitionAdapter(this);
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues endValues) {
        // The adapter field is set in every constructor path, so these delegations never find it
        // unset after construction.
        adapter.captureEndValues(endValues);
    }

    @Override
    public void captureStartValues(TransitionValues startValues) {
        adapter.captureStartValues(startValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        return adapter.createAnimator(sceneRoot, startValues, endValues);
    }
}

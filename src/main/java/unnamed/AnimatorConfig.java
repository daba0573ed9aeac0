/*
 * Keeps the enabled fade directions as a bitmask and builds alpha animators for them, returning
 * null for a direction that is off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

/**
 * A fade: in (1), out (2) or both (the default).
 */
class AnimatorConfig {
    static final int IN = 1;
    static final int OUT = 2;

    private final int direction;

    AnimatorConfig() {
        // IN | OUT is 3, so the default fades both ways.
        this(IN | OUT);
    }

    AnimatorConfig(int direction) {
        this.direction = direction;
    }

    boolean isValid(TransitionValues values) {
        // Only a value that holds a view can be animated.
        return values != null && values.view != null;
    }

    /** Fades newVal's view in. */
    Animator createIn(ViewGroup sceneRoot, TransitionValues oldVal, int oldVis, TransitionValues newVal, int newVis) {
        // With direction OUT (2), 2 & IN is 0, so no fade-in is made and null is returned.
        return (direction & IN) == 0 ? null : ObjectAnimator.ofFloat(newVal.view, "alpha", 0f, 1f);
    }

    /** Fades oldVal's view out. */
    Animator createOut(ViewGroup sceneRoot, TransitionValues oldVal, int oldVis, TransitionValues newVal, int newVis) {
        return (direction & OUT) == 0 ? null : ObjectAnimator.ofFloat(oldVal.view, "alpha", 1f, 0f);
    }
}

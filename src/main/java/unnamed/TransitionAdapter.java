/*
 * Adapts an AnimatorConfig to the transition base type. Both constructors hand setup a new
 * AnimatorConfig, and each override casts config back to that type and delegates to it.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.ViewGroup;

/**
 * Tells lint that the class targets API level 14.
 */
@TargetApi(14)
class TransitionAdapter extends TransitionBase implements AnimatorProvider {
  public TransitionAdapter(TransitionHost host) {
    setup(host, new AnimatorConfig());
  }

  /**
   * Works like the first constructor but passes direction to the AnimatorConfig.
   */
  public TransitionAdapter(TransitionHost host, int direction) {
    setup(host, new AnimatorConfig(direction));
  }

  /**
   * The cast needs config to hold an AnimatorConfig; both constructors give setup one.
   */
  @Override public boolean isValidTransition(TransitionValues values) {
    return ((AnimatorConfig) config).isValid(values);
  }

  @Override public Animator createInAnimator(ViewGroup sceneRoot,
    TransitionValues oldVal,
    int oldVis,
    TransitionValues newVal,
    int newVis) {

    return ((AnimatorConfig) config).createIn(sceneRoot, oldVal, oldVis, newVal, newVis);
  }

  @Override public Animator createOutAnimator(ViewGroup sceneRoot,
    TransitionValues oldVal,
    int oldVis,
    TransitionValues newVal,
    int newVis) {

    return ((AnimatorConfig) config).createOut(sceneRoot, oldVal, oldVis, newVal, newVis);
  }
}

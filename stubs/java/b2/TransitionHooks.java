// Stand-in for androidx.transition.Transition as material's shrunk build names its hooks: d = captureStartValues, g = captureEndValues, k = createAnimator, on s0_2 values.
package b2;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionHooks extends Transition {
    public abstract void d(s0_2 transitionValues);

    public abstract void g(s0_2 transitionValues);

    public abstract Animator k(ViewGroup sceneRoot, s0_2 startValues, s0_2 endValues);

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        d(s0_2.of(transitionValues));
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        g(s0_2.of(transitionValues));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return k(sceneRoot, s0_2.of(startValues), s0_2.of(endValues));
    }
}

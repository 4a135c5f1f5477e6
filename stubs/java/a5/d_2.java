// Stand-in for material's shared animator-listener class (kind 5: TextScale's listener), which scales the given view with the animated value.
package a5;

import android.animation.ValueAnimator;
import android.view.View;

public final class d_2 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public d_2(int kind, Object view) {
        this.view = (View) view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

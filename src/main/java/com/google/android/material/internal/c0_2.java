/*
 * Animates a TextView's horizontal scale between scenes: both capture hooks record getScaleX under
 * the textscale key, and the animator hook builds a float animator from the start value to the end
 * value, passing each update to a listener that holds the end view.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import b2.s0_2;

import java.util.HashMap;

/** Transition that animates the scale of a {@link TextView}. */
public final class c0_2 extends b2.TransitionHooks {

  @Override
  public final void d(s0_2 transitionValues) {
    View view = transitionValues.b;
    if (view instanceof TextView) {
      TextView textview = (TextView) view;
      HashMap values = transitionValues.a;
      values.put("android:textscale:scale", Float.valueOf(textview.getScaleX()));
    }
  }

  @Override
  public final void g(s0_2 transitionValues) {
    View view = transitionValues.b;
    if (view instanceof TextView) {
      TextView textview = (TextView) view;
      HashMap values = transitionValues.a;
      values.put("android:textscale:scale", Float.valueOf(textview.getScaleX()));
    }
  }

  @Override
  public final Animator k(
          ViewGroup sceneRoot, s0_2 startValues, s0_2 endValues) {
    // Skips the animation when either snapshot is missing or either captured view is not a
    // TextView.
    boolean skipAnimation =
            (null == startValues)
                    || (null == endValues)
                    || ((!(startValues.b instanceof TextView)
                    || !(endValues.b instanceof TextView)));

    if (skipAnimation) {
      return null;
    }
    TextView endView = (TextView) endValues.b;
    // Defaults to 1, no scaling, when a snapshot lacks the recorded value.
    float scaleStart = 1.0F;
    float scaleEnd = 1.0F;
    if (startValues.a.get("android:textscale:scale") != null) {
      HashMap startMap = startValues.a;
      scaleStart = (Float) startMap.get("android:textscale:scale");
    }

    if (endValues.a.get("android:textscale:scale") != null) {
      HashMap endMap = endValues.a;
      scaleEnd = (Float) endMap.get("android:textscale:scale");
    }

    // Equal scales, such as 1 to 1, need no animator, so null is returned.
    if (scaleStart == scaleEnd) {
      return null;
    } else {
      // For a start of 0.5 and an end of 1, the animator runs values from 0.5 up to 1.
      ValueAnimator animator = ValueAnimator.ofFloat(scaleStart, scaleEnd);
      animator.addUpdateListener(new a5.d_2(5, endView));
      return animator;
    }
  }
}

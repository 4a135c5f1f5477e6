package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/** Measures text and keeps its paint in step with a text appearance. */
public final class b0_2 {

  /** Measured text width. */
  public float c;

  /** Absolute ascent of the measured text. */
  public float d;

  public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  public final z_2 b = new z_2(0, this);

  /** Whether the text has to be measured again. */
  public boolean e = true;

  public q5.d_2 g;

  /**
   * Held weakly so this helper does not keep the delegate alive; get() may return null.
   */
  public WeakReference f = new WeakReference<>(null);

  public b0_2(a0_2 delegate) {
    f = new WeakReference<>(delegate);
  }

  /** Returns the text width, measuring again only when needed. */
  public final float a(String text) {
    // The cached width is reused until e is set back to true.
    if (!e) {
      return c;
    }
    b(text);
    return c;
  }

  public final void b(String text) {
    Paint paint = this.a;
    // Null text measures as zero width and zero ascent.
    c = text == null ? 0.0F : paint.measureText((CharSequence) text, 0, text.length());
    // Ascent is negative above the baseline, so an ascent of -12.5 is stored as 12.5.
    d = text != null ? Math.abs(paint.getFontMetrics().ascent) : 0.0F;
    e = false;
  }

  public final void c(q5.d_2 textAppearance, Context context) {
    // Passing the same instance again does nothing and causes no remeasure.
    if (this.g != textAppearance) {
      this.g = textAppearance;
      if (textAppearance != null) {
        TextPaint paint = this.a;
        z_2 callback = this.b;
        textAppearance.f(context, paint, callback);
        a0_2 delegate = (a0_2) f.get();
        if (delegate != null) {
          // The paint takes the delegate's drawable state before the second appearance call runs.
          paint.drawableState = delegate.getState();
        }
        textAppearance.e(context, paint, callback);
        // A new appearance can change the metrics, so the next width request measures again.
        e = true;
      }
      // The delegate is notified even when the appearance is cleared to null.
      a0_2 delegate = (a0_2) f.get();
      if (delegate != null) {
        delegate.a();
        delegate.onStateChange(delegate.getState());
      }
    }
  }
}

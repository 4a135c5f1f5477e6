// Stand-in for material's TextAppearance (library-restricted): f updates the paint for measuring, e for drawing.
package q5;

import android.content.Context;
import android.text.TextPaint;

import com.google.android.material.internal.z_2;

public abstract class d_2 {
    public abstract void f(Context context, TextPaint textPaint, z_2 callback);

    public abstract void e(Context context, TextPaint textPaint, z_2 callback);
}

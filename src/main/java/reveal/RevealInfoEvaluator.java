/*
 * Animator evaluator that blends two RevealInfo values field by field, passing center x, center y
 * and radius each through UpdateState.lerp with the same fraction.
 */
package reveal;

import android.animation.TypeEvaluator;

import callfilter.app.net.UpdateState;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    // Reused for every evaluation instead of allocating a new value per frame
    public final RevealInfo result = new RevealInfo();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RevealInfo startInfo = (RevealInfo) startValue;
        RevealInfo endInfo = (RevealInfo) endValue;
        float x = UpdateState.lerp(startInfo.centerX, endInfo.centerX, fraction);
        float y = UpdateState.lerp(startInfo.centerY, endInfo.centerY, fraction);
        float revealRadius = UpdateState.lerp(startInfo.radius, endInfo.radius, fraction);
        // The returned object is the shared result, and INSTANCE shares it with every user, so a
        // caller that keeps a value must copy it before the next evaluate overwrites it.
        RevealInfo revealInfo = this.result;
        revealInfo.centerX = x;
        revealInfo.centerY = y;
        revealInfo.radius = revealRadius;
        return revealInfo;
    }
}

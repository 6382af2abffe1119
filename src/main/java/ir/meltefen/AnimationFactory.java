/*
 * Builds the show and hide animation sets for a view. Each set pairs a vertical scale around the
 * view's center with a decelerating alpha fade, and each call returns a new set, so callers never
 * share one running animation.
 */
package ir.meltefen;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * Factory for animation sets.
 */
public class AnimationFactory {
    // Animation over 0.5 seconds
    static AnimationSet createShowAnimation() {
        // Only the height scales, from 0 to full size, and the pivot sits at the vertical middle,
        // so the view grows outward from its center line.
        ScaleAnimation scale = new ScaleAnimation(1f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);

        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(500);

        // false lets each child keep its own interpolator, so only the fade decelerates.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        return set;
    }

    // Animation over 0.25 seconds
    static AnimationSet createHideAnimation() {
        // Mirrors the show set: the height shrinks to 0 and the alpha drops only to 0.5, over half
        // the time.
        ScaleAnimation scale = new ScaleAnimation(1f, 1f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(250);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(250);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        return set;
    }
}

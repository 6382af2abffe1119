/*
 * Checks that ViewAnimatorCompat.forView returns an IcsAnimatorImpl and that it forwards
 * translationY and setDuration to the view's own ViewPropertyAnimator: the 400 ms duration is
 * visible at once, while the translation stays 0 until 500 ms of idle time carry the animation to
 * its end value of 120.
 */
package com.raltaria.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alrivo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorCompatTest {

    @Test
    public void translationYRunsOnTheViewsPlatformAnimator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        ViewAnimatorCompat animator = ViewAnimatorCompat.forView(view);
        assertTrue(animator instanceof IcsAnimatorImpl);

        animator.translationY(120f).setDuration(400);
        assertEquals(400, view.animate().getDuration());
        assertEquals(0f, view.getTranslationY(), 0f);
        idle(500);
        assertEquals(120f, view.getTranslationY(), 0f);
    }
}

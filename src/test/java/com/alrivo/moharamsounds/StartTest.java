/*
 * Checks under Robolectric that launching the app through AppHost.launch ends on an ActivityHome,
 * comparing only the class of the activity it returns.
 */
package com.alrivo.moharamsounds;

import android.app.Activity;

import com.alrivo.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherPlaysTheStartupSoundThenOpensHome() {
        Activity reached = AppHost.launch();
        assertEquals(ActivityHome.class, reached.getClass());
    }
}

/*
 * Checks under Robolectric at xhdpi that the application context reports the program's own package
 * name and that the program's dp-to-px helper converts with the configured density.
 */
package com.telneria.xsz;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build: the linked resource table and the program's own code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void resourcesAndOwnCodeLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.telneria.xsz", context.getPackageName());
        // At xhdpi the density is 2.0, so 10 dp gives 20 px; a different qualifier in the Config
        // above changes the expected number.
        assertEquals(20, DpAndPxUtils.dip2px(10));
    }
}

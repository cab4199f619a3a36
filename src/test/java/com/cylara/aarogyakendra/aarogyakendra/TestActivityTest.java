/*
 * Checks that TestActivity's pulsator is already started once onCreate has run.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import com.cylara.aarogyakendra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithThePulsatorStarted() {
        // Only create() is run, so the pulsator must be started during onCreate itself, not in
        // onStart or onResume.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        PulsatorLayout pulsator = (PulsatorLayout) activity.findViewById(R.id.pulsator);
        assertTrue(pulsator.isStarted());
    }
}

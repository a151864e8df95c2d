/*
 * Checks that the two main menu buttons start the sub-menu and the instructions screen. No looper
 * idling is needed, because these clicks start their screens directly and not after an
 * interstitial.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selreto.gold.detector.goldfinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Activity menu = Robolectric.buildActivity(Gold_Main_Menue.class).setup().get();

        menu.findViewById(R.id.start_btn).performClick();
        assertEquals(Gold_sub_menue.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Each check takes the latest started intent off the queue, so the second assertion sees
        // only the instructions click.
        menu.findViewById(R.id.instructions_btn).performClick();
        assertEquals(Gold_scroling_class.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}

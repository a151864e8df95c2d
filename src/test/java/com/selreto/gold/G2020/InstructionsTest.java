/*
 * Robolectric tests for the instructions screen and its detail screen. The helper clicks a button
 * and checks that nothing starts before the main looper is idled, because the interstitial's
 * displayed and dismissed callbacks are posted there. It then returns the intent that opened the
 * detail screen, so each test can read its extras. The detail test builds that screen both with
 * and without extras.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.selreto.gold.detector.goldfinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The instructions screen and the detail screen that its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    /**
     * Fails unless the opened screen is the detail screen; callers read the header extra from the
     * returned intent.
     */
    private static Intent clickThroughInterstitial(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        assertNull("the interstitial comes first", shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gold_scroling_next_class.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachButtonOpensItsDetailAndTheToolbarShowsUp() {
        Activity instructions = Robolectric.buildActivity(Gold_scroling_class.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) instructions.findViewById(R.id.native_banner_ad_container)).getChildCount());
        // A navigation icon means the toolbar shows an up arrow.
        assertNotNull(((Toolbar) instructions.findViewById(R.id.toolbar)).getNavigationIcon());
        // The up arrow returns to the manifest's parent screen.
        assertEquals(Gold_Main_Menue.class.getName(), NavUtils.getParentActivityName(instructions));

        assertEquals("Instructions: ",
                clickThroughInterstitial(instructions, R.id.ins_btn1).getStringExtra("header"));
        assertEquals("Metal Detector: ",
                clickThroughInterstitial(instructions, R.id.ins_btn2).getStringExtra("header"));
    }

    @Test
    public void detailShowsItsExtrasOrKeepsTheLayoutText() {
        Intent intent = new Intent().putExtra("header", "Header").putExtra("texts", "Details");
        // Extras supplied directly, as a button's intent would carry them, replace both texts.
        Activity detail = Robolectric.buildActivity(Gold_scroling_next_class.class, intent).setup().get();
        assertEquals("Header", ((TextView) detail.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Details", ((TextView) detail.findViewById(R.id.txt_detail)).getText().toString());

        // Without extras, the header keeps the text from the layout.
        Activity plain = Robolectric.buildActivity(Gold_scroling_next_class.class).setup().get();
        assertEquals("Instructions", ((TextView) plain.findViewById(R.id.txt_header)).getText().toString());
    }
}

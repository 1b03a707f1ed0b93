/*
 * Robolectric tests that start the app through its launcher intent and check three things: the
 * brightness and keep-screen-on settings, that the intro overlay appears only once, and that a
 * long press followed by a tap on the overlay finishes the activity.
 */
package com.jalletix.maxflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    /** Starts the package's launcher activity as the watch's launcher does. */
    private static FlashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry names some other activity.
        assertEquals(FlashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so onCreate has run before
        // any assertion.
        return Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensFlashScreenAtFullBrightnessKeepingScreenOn() {
        FlashActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.flashview).getVisibility());
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, params.screenBrightness, 0f);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void introShowsOnFirstStartOnlyAndTapHidesIt() {
        FlashActivity activity = launch();
        // The intro is visible because the intro-shown flag in shared preferences is still unset
        // at this first launch in the test.
        ViewGroup overlay = activity.findViewById(R.id.dismiss_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(activity.getString(R.string.long_press_intro),
                ((TextView) overlay.getChildAt(0)).getText().toString());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // A tap while the intro is visible only hides the overlay and does not finish the
        // activity.
        assertFalse(activity.isFinishing());

        // The second launch shares the preferences written by the first, so the intro stays
        // hidden.
        assertEquals(View.GONE, launch().findViewById(R.id.dismiss_overlay).getVisibility());
    }

    @Test
    public void longPressThenTapOnOverlayFinishes() {
        FlashActivity activity = launch();
        // Hides the first-start intro so that the later overlay state comes only from the long
        // press.
        activity.findViewById(R.id.dismiss_overlay).performClick();
        View flashview = activity.findViewById(R.id.flashview);

        flashview.performClick();
        assertFalse(activity.isFinishing());

        // The result is true because the listener consumes the long press.
        assertTrue(flashview.performLongClick());
        View overlay = activity.findViewById(R.id.dismiss_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // show() hid the intro text, so this tap takes the finish branch.
        overlay.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows a full-screen flash view with the window at maximum brightness and the screen kept on. On
 * first start a dismiss overlay shows an intro text that a tap hides. Later, a long press brings
 * the overlay back, and a tap on it finishes the activity.
 */
package com.jalletix.maxflash;

import android.app.Activity;
import android.os.Bundle;
import android.support.wearable.view.DismissOverlayView;
import android.view.WindowManager;

public class FlashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_act);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        // Changes to the attributes object take effect only once it is passed back to the window.
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DismissOverlayView dismissOverlay = findViewById(R.id.dismiss_overlay);
        dismissOverlay.setIntroText(R.string.long_press_intro);
        dismissOverlay.showIntroIfNecessary();
        // Returning true consumes the long press, so no ordinary click follows it.
        findViewById(R.id.flashview).setOnLongClickListener(view -> {
            dismissOverlay.show();
            return true;
        });
    }
}

/*
 * Stand-in for DismissOverlayView of the wearable support library, which no registry here serves.
 * It holds only the members that the app calls, written from those calls: an overlay that is hidden
 * until needed, shows an intro text on the app's first start (a tap hides it), and once shown for
 * dismissal finishes the activity on a tap.
 */
package android.support.wearable.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DismissOverlayView extends FrameLayout {
    private static final String PREFS_NAME = "android.support.wearable.view.DismissOverlayView";
    private static final String PREF_INTRO_SHOWN = "intro_shown";

    private final TextView introView;

    public DismissOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        introView = new TextView(context);
        introView.setGravity(Gravity.CENTER);
        introView.setTextColor(Color.WHITE);
        addView(introView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xCC000000);
        setVisibility(GONE);
        setOnClickListener(view -> {
            if (introView.getVisibility() == VISIBLE) {
                setVisibility(GONE);
            } else {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setIntroText(int textResId) {
        introView.setText(textResId);
    }

    public void showIntroIfNecessary() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(PREF_INTRO_SHOWN, false)) {
            prefs.edit().putBoolean(PREF_INTRO_SHOWN, true).apply();
            introView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    public void show() {
        introView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }
}

/*
 * Builds a vertical banner of two white text views, adds it to the activity window's decor view so
 * it sits over all content, and schedules its removal on the banner's own message queue once the
 * duration has passed. Each call adds a new banner and leaves earlier ones in place, so calls that
 * overlap stack at the same gravity.
 */
package app.alert;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a banner over the activity's content: a bold title above a message, in the given font, on
 * the colour of its AlertType, at the given gravity, removed after the given duration.
 */
public final class Alerter {

    /**
     * Single shared instance; the constructor is private, so every caller goes through Companion.
     */
    public static final Alerter Companion = new Alerter();

    private Alerter() {
    }

    public void show(Activity activity, String title, String message, AlertType type, int gravity, long duration, Typeface font) {
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(type.color);
        // Converts 16 dp to pixels with the display density. For example, density 2.0 gives 32 px
        // of padding on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(font, Typeface.BOLD);
        banner.addView(titleView);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTypeface(font);
        banner.addView(messageView);

        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The gravity travels in the layout params, and the decor view's frame layout places the
        // banner by it. Width fills the window and height wraps the two lines of text.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        // The runnable captures both decor and banner, so the banner is removed from the same
        // parent it was added to, duration milliseconds later, on the main thread.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(banner);
            }
        }, duration);
    }
}

/*
 * Wraps one AnimatorHelper per view, so one call changes the scale or durations on every view at
 * once. The helpers are created and attached in the constructor. Each setter loops over all of
 * them.
 */
package animation;

import android.view.View;

/**
 * The press-down animation of AnimatorHelper, installed on several views with shared settings.
 */
public class ViewAnimator {

    public final AnimatorHelper[] helpers;

    public ViewAnimator(View[] views) {
        // Has the same length and order as the views array; an empty array gives no helpers.
        helpers = new AnimatorHelper[views.length];
        for (int i = 0; i < views.length; i++) {
            // Attaching the helper replaces each view's existing touch listener.
            helpers[i] = AnimatorHelper.of(views[i]);
        }
    }

    public void setScale(int mode, float scale) {
        for (AnimatorHelper helper : helpers) {
            // An unsupported mode throws on the first helper, before any scale changes.
            helper.setScale(mode, scale);
        }
    }

    /** Shrink duration in milliseconds. */
    public void setPressDuration(long duration) {
        for (AnimatorHelper helper : helpers) {
            helper.pressDuration = duration;
        }
    }

    /** Release duration in milliseconds. */
    public void setReleaseDuration(long duration) {
        for (AnimatorHelper helper : helpers) {
            helper.releaseDuration = duration;
        }
    }
}

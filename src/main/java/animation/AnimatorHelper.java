/*
 * Attaches itself as the touch listener of a view and scales it with the view's property animator.
 * It shrinks to scale on ACTION_DOWN and returns to full size on ACTION_UP or ACTION_CANCEL. The
 * scale and the two durations are plain fields, read at the moment of each touch, so changes apply
 * from the next press.
 */
package animation;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press-down animation for one view: while the finger is down the view shrinks, on release it
 * grows back. The touch is not consumed, so the view's click listener still runs.
 */
public class AnimatorHelper implements View.OnTouchListener {

    /** setScale mode: the value is the factor the view shrinks to. */
    public static final int MODE_SCALE = 0;

    /**
     * 0.89 shrinks the view to 89% of its size while it is pressed.
     */
    public float scale = 0.89f;
    /** Shrink duration in milliseconds. */
    public long pressDuration = 50L;
    /** Release duration in milliseconds. */
    public long releaseDuration = 125L;

    public static AnimatorHelper of(View view) {
        AnimatorHelper helper = new AnimatorHelper();
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(helper);
        return helper;
    }

    public void setScale(int mode, float scale) {
        if (mode != MODE_SCALE) {
            // Any mode other than MODE_SCALE is rejected and the scale is left unchanged.
            throw new IllegalArgumentException("Unsupported scale mode " + mode);
        }
        this.scale = scale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any running animation first, so a press that interrupts a release starts
                // shrinking from the current size.
                v.animate().cancel();
                v.animate().scaleX(scale).scaleY(scale).setDuration(pressDuration).start();
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture also restores full size, so the view never stays shrunk.
            case MotionEvent.ACTION_CANCEL:
                v.animate().cancel();
                v.animate().scaleX(1f).scaleY(1f).setDuration(releaseDuration).start();
                break;
            default:
                break;
        }
        return false;
    }
}

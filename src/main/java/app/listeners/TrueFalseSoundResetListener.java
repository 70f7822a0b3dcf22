/*
 * Completion handler for a TrueFalseActivity sound that resets and then releases the finished
 * MediaPlayer, leaving the player unusable afterward.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

public class TrueFalseSoundResetListener implements MediaPlayer.OnCompletionListener{

    public TrueFalseSoundResetListener(TrueFalseActivity trueFalseActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}

/*
 * Completion handler for a one-shot MediaPlayer: when playback ends, the player is reset and
 * released, so a new player must be created for each play.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.InputActivity;

public class CorrectSoundReleaseListener implements MediaPlayer.OnCompletionListener{

    public CorrectSoundReleaseListener(InputActivity inputActivity) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}

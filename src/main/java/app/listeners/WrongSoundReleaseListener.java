/*
 * Completion handler for the wrong-answer sound on InputActivity: when playback ends, the player
 * is reset and released, so it is freed after one play.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.InputActivity;

public class WrongSoundReleaseListener implements MediaPlayer.OnCompletionListener{

    public WrongSoundReleaseListener(InputActivity inputActivity) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}

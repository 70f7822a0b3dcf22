/*
 * Frees the MediaPlayer at the end of playback by resetting and then releasing it, ending that
 * player's use.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Listen for when the media has completed playing

public class QuizCompletionListener implements MediaPlayer.OnCompletionListener{
    public QuizCompletionListener(QuizActivity activity) {}

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}

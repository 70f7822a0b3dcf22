/*
 * Completion handler for a LearnQuizActivity sound: it resets and releases the finished
 * MediaPlayer, so that player cannot be used again.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.LearnQuizActivity;

public class LearnQuizSoundReleaseListener implements MediaPlayer.OnCompletionListener{

    public LearnQuizSoundReleaseListener(LearnQuizActivity learnQuizActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}

package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.LearnQuizActivity;

public class LearnQuizSoundListener implements MediaPlayer.OnCompletionListener{

    /**
     * Instantiates a new Learn quiz sound listener.
     *
     * @param learnQuizActivity the learn quiz activity
     */
    public LearnQuizSoundListener(LearnQuizActivity learnQuizActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets then releases the player after one playback, so it cannot be started again
        // afterwards.
        mp.reset();
        mp.release();
    }
}

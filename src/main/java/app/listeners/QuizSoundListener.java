package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.QuizActivity;

public class QuizSoundListener implements MediaPlayer.OnCompletionListener{


    /**
     * Instantiates a new Quiz sound listener.
     *
     * @param quizActivity the quiz activity
     */
    public QuizSoundListener(QuizActivity quizActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is reset and released after one playback and cannot be reused.
        mp.reset();
        mp.release();
    }
}

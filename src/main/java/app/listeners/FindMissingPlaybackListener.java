/*
 * When playback completes, resets and then releases the MediaPlayer, after which that player
 * object can no longer be used.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.soltavo.brain_maths.ui.FindMissingActivity;

//  ->  Listen for when the media has completed playing

public class FindMissingPlaybackListener implements MediaPlayer.OnCompletionListener{
    public FindMissingPlaybackListener(FindMissingActivity activity) {}

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}

package unnamed;

import android.media.MediaPlayer;

/**
 * Ends the ring when its sound has played to the end.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AlarmStopper stopper;

    public CompletionListener(AlarmStopper stopper) {
        this.stopper = stopper;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        stopper.invoke();
    }
}

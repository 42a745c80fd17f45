/*
 * Releases a counted shot's media player when its sound completes; the constructor keeps nothing
 * from the fragment it receives.
 */
package app.weapon.fire;

import android.media.MediaPlayer;

public class ShotCompletionListener implements MediaPlayer.OnCompletionListener {
    public ShotCompletionListener(WeaponFragment fragment) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}

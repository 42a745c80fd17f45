/*
 * Releases the media player of a shot fired with unlimited ammo once its sound ends; the
 * constructor stores nothing.
 */
package app.weapon.fire;

import android.media.MediaPlayer;

public class InfiniteShotCompletionListener implements MediaPlayer.OnCompletionListener {
    public InfiniteShotCompletionListener(WeaponFragment fragment) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}

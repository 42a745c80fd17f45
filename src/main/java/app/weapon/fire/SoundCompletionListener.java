/*
 * Releases whatever MediaPlayer it is attached to when playback completes; the constructor stores
 * nothing.
 */
package app.weapon.fire;

import android.media.MediaPlayer;

public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public SoundCompletionListener(WeaponFragment fragment) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}

/*
 * Fires one automatic shot per run and re-posts itself on the fragment's handler, giving a steady
 * stream of shots while ammo lasts. FireTouchListener starts the chain and removes it from the
 * handler when the touch ends.
 */
package app.weapon.fire;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorvovio.weaponssounds2.R;

public class RepeatFireTask implements Runnable {
    public final WeaponFragment fragment;

    public RepeatFireTask(WeaponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When the count reaches 0 nothing is posted, so the chain stops by itself.
        if (Integer.parseInt(fragment.ammoText.getText().toString()) > 0) {
            fragment.onShotFired();
            Animation animZoom = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zom);
            fragment.weaponImage.startAnimation(animZoom);
            fragment.mediaPlayer = MediaPlayer.create(fragment.getContext(), fragment.getResources().getIdentifier("s" + fragment.soundIndex, "raw", fragment.getContext().getPackageName()));
            fragment.mediaPlayer.start();
            fragment.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            // Decrements after the sound starts; with "3" shown, three runs 50 ms apart fire three
            // shots and the fourth run sees 0.
            fragment.ammoText.setText("" + (Integer.parseInt(fragment.ammoText.getText().toString()) - 1));
            // keep firing while the button is held
            fragment.repeatTask = this;
            fragment.handler.postDelayed(this, 50);
        }
    }
}

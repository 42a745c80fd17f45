/*
 * Handles touches on the fire control of a WeaponFragment. On press, auto-fire mode (switch
 * checked and visible) starts a RepeatFireTask on the fragment's handler. Single-shot mode instead
 * plays one shot: a zoom animation on the weapon image plus the raw sound "s" + soundIndex,
 * spending one round unless the ammo text reads "∞". Release or cancel clears the handler, which
 * ends any repeat chain. Every path returns false, so the view's own touch handling still runs.
 */
package app.weapon.fire;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorvovio.weaponssounds2.R;

 public class FireTouchListener implements View.OnTouchListener {
     public final WeaponFragment fragment;

     public FireTouchListener(WeaponFragment fragment) {
         this.fragment = fragment;
     }

      @Override
      public boolean onTouch(View v, MotionEvent event) {
          int action = event.getAction();
          if (action == MotionEvent.ACTION_DOWN) {
              if (fragment.autoFireSwitch.isChecked() && fragment.autoFireSwitch.getVisibility() == View.VISIBLE) {
                  if (WeaponFragment.canFire(fragment)) {
                      // Clears any pending task first, so a second press cannot start a parallel
                      // repeat chain.
                      fragment.handler.removeCallbacksAndMessages(null);
                      // The first automatic shot comes 20 ms after the press; RepeatFireTask then
                      // re-posts itself every 50 ms.
                      fragment.handler.postDelayed(new RepeatFireTask(fragment), 20);
                  }
              } else if (WeaponFragment.canFire(fragment)) {
                  if (fragment.ammoText.getText().equals("∞")) {
                      Animation animZoom = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zom);
                      fragment.weaponImage.startAnimation(animZoom);
                      // A new player is created for every shot, and its completion listener
                      // releases it when the sound ends.
                      fragment.mediaPlayer = MediaPlayer.create(fragment.getContext(),
                              fragment.getResources().getIdentifier("s" + fragment.soundIndex, "raw", fragment.getContext().getPackageName()));
                      fragment.mediaPlayer.start();
                      fragment.mediaPlayer.setOnCompletionListener(new InfiniteShotCompletionListener(fragment));
                  } else {
                      if (Integer.parseInt(fragment.ammoText.getText().toString()) > 0) {
                          Animation animZoom = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zom);
                          fragment.weaponImage.startAnimation(animZoom);
                          fragment.mediaPlayer = MediaPlayer.create(fragment.getContext(),
                                  fragment.getResources().getIdentifier("s" + fragment.soundIndex, "raw", fragment.getContext().getPackageName()));
                          fragment.mediaPlayer.start();
                          fragment.mediaPlayer.setOnCompletionListener(new ShotCompletionListener(fragment));
                          // Writes back the decremented count, e.g. "5" becomes "4".
                          fragment.ammoText.setText("" + (Integer.parseInt(fragment.ammoText.getText().toString()) - 1));
                      } else {
                          // With an empty magazine there is no sound, no animation and no
                          // onShotFired call.
                          return false;
                      }
                  }
                  fragment.onShotFired();
              }
              return false;
          } else {
              if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                  fragment.handler.removeCallbacksAndMessages(null);
              }
          }
          return false;
      }
  }

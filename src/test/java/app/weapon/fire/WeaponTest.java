/*
 * Drives MainActivity in Robolectric to check the list, the weapon screen, single and repeat fire,
 * leaving the screen, and reload. Played sounds are recorded through ShadowMediaPlayer's info
 * provider, and the main looper is idled or advanced by hand so posted work and delayed shots run
 * when a test chooses.
 */
package app.weapon.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovio.weaponssounds2.MainActivity;
import com.dorvovio.weaponssounds2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The weapon list and the weapon screen, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeaponTest {
    /**
     * Holds every data source a MediaPlayer was given, in order. This is how the tests see which
     * sounds played.
     */
    private final List<DataSource> played = new ArrayList<>();
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // The provider must be set before the activity starts. It runs for each source given to a
        // player, so every MediaPlayer.create is recorded. MediaInfo(10, 0) gives each clip a 10
        // ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted fragment transaction so the list exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(android.R.id.list);
    }

    private WeaponFragment open(int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        // Idling commits the replace, so findFragmentById then returns the new WeaponFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (WeaponFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void touch(WeaponFragment fragment, int action) {
        fragment.getView().findViewById(R.id.fire).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private DataSource sound(int resId) {
        // A player created from a raw resource reports this android.resource URI as its source, so
        // a recorded source compares equal to sound(R.raw.s0).
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + resId);
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsEachWeaponWithItsImage() {
        String[] names = activity.getResources().getStringArray(R.array.weapons);
        // The loop reads these three images, so the weapons array is expected to have three
        // entries.
        int[] images = {R.drawable.t0, R.drawable.t1, R.drawable.t2};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textView3)).getText().toString());
            assertEquals(images[i], imageOf(row.findViewById(R.id.imageView2)));
        }
    }

    @Test
    public void tappingRowOpensThatWeaponOnTheBackStack() {
        WeaponFragment fragment = open(1);
        assertEquals(1, fragment.soundIndex);
        assertEquals(R.drawable.t1, imageOf(fragment.weaponImage));
        // Weapon 1's magazine is "30", a counted one, so its switch is visible. The single back
        // stack entry comes from the replace.
        assertEquals("30", fragment.ammoText.getText().toString());
        assertEquals(View.VISIBLE, fragment.autoFireSwitch.getVisibility());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void singleShotPlaysZoomsCountsDownVibratesAndStopsAtZero() {
        WeaponFragment fragment = open(0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        touch(fragment, MotionEvent.ACTION_DOWN);
        // The first touch plays s0 at once and takes the label from 7 to 6.
        assertEquals(List.of(sound(R.raw.s0)), played);
        assertNotNull(fragment.weaponImage.getAnimation());
        assertEquals("6", fragment.ammoText.getText().toString());
        assertTrue(shadowOf(vibrator).getMilliseconds() > 0);
        // Six more shots take the label from 6 to 0, for 7 sounds in all. The eighth touch leaves
        // both the played count and the label unchanged.
        for (int i = 0; i < 6; i++) {
            touch(fragment, MotionEvent.ACTION_DOWN);
        }
        assertEquals("0", fragment.ammoText.getText().toString());
        touch(fragment, MotionEvent.ACTION_DOWN);
        assertEquals(7, played.size());
        assertEquals("0", fragment.ammoText.getText().toString());
    }

    @Test
    public void unlimitedWeaponPlaysAndKeepsItsLabel() {
        // Weapon 2's magazine is "∞", so the switch is gone, every touch plays s2 and the label
        // never changes.
        WeaponFragment fragment = open(2);
        assertEquals(View.GONE, fragment.autoFireSwitch.getVisibility());
        touch(fragment, MotionEvent.ACTION_DOWN);
        touch(fragment, MotionEvent.ACTION_DOWN);
        assertEquals(List.of(sound(R.raw.s2), sound(R.raw.s2)), played);
        assertEquals("∞", fragment.ammoText.getText().toString());
    }

    /**
     * Leaves weapon 1's fire button held with auto-fire on. No sound has played when it returns.
     */
    private WeaponFragment holdAutoFire() {
        WeaponFragment fragment = open(1);
        fragment.autoFireSwitch.setChecked(true);
        ShadowChoreographer.setPaused(true);
        touch(fragment, MotionEvent.ACTION_DOWN);
        return fragment;
    }

    @Test
    public void repeatFireShootsEvery50msUntilRelease() {
        WeaponFragment fragment = holdAutoFire();
        assertEquals(0, played.size());
        // Shots at 20, 70 and 120 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(130));
        assertEquals(3, played.size());
        // Three shots take 30 down to 27.
        assertEquals("27", fragment.ammoText.getText().toString());
        touch(fragment, MotionEvent.ACTION_UP);
        // A full second passes after ACTION_UP with no new shot, so release stopped the repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, played.size());
    }

    @Test
    public void leavingTheScreenStopsRepeatFire() {
        holdAutoFire();
        // 30 ms lets only the 20 ms shot play. Back then pops the weapon screen, whose onPause
        // removes the repeat task, so the count stays 1 a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, played.size());
    }

    @Test
    public void reloadRefillsAndPlaysTheReloadSound() {
        WeaponFragment fragment = open(0);
        touch(fragment, MotionEvent.ACTION_DOWN);
        // After one shot takes the label to 6, reload restores "7". The reload sound is
        // played.get(1) because s0 was recorded first.
        fragment.getView().findViewById(R.id.reload).performClick();
        assertEquals("7", fragment.ammoText.getText().toString());
        assertEquals(sound(R.raw.reload), played.get(1));
    }
}

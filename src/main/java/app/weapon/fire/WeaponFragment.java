/*
 * Builds one weapon's screen from the INDEX argument: the label, image and switch come from entry
 * N of the magazines array and drawable tN. Touches on the fire button go to FireTouchListener,
 * which is handed this fragment. Reload plays its sound and puts the full magazine back on the
 * label. The handler and repeatTask fields are public so the fire code can share them, and onPause
 * removes repeatTask from that handler.
 */
package app.weapon.fire;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvovio.weaponssounds2.R;

/**
 * One weapon's screen: its image t&lt;N&gt;, the ammo label, the auto-fire switch, fire and reload.
 * Shots play the sound s&lt;N&gt;.
 */
public class WeaponFragment extends Fragment {
    /**
     * WeaponListFragment stores the tapped row's position under this key, and onCreateView reads
     * it as soundIndex.
     */
    public static final String INDEX = "index";

    public Switch autoFireSwitch;
    public Handler handler = new Handler(Looper.getMainLooper());
    public TextView ammoText;
    public ImageView weaponImage;
    public MediaPlayer mediaPlayer;
    public int soundIndex;
    public RepeatFireTask repeatTask;

    /**
     * The fire code reads the fragment's context and resources, which only an added fragment has.
     */
    public static boolean canFire(WeaponFragment fragment) {
        return fragment.isAdded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weapon, container, false);
        // Without arguments getArguments() is null and this throws. An index past the end of the
        // magazines array fails on the next line.
        soundIndex = getArguments().getInt(INDEX);
        // A number, or "∞" for unlimited ammo.
        final String magazine = getResources().getStringArray(R.array.magazines)[soundIndex];
        weaponImage = view.findViewById(R.id.weaponImage);
        // The drawable is looked up by name at run time, so index 1 loads t1. A name with no
        // drawable gives id 0.
        weaponImage.setImageResource(getResources().getIdentifier("t" + soundIndex, "drawable", getContext().getPackageName()));
        ammoText = view.findViewById(R.id.ammoText);
        ammoText.setText(magazine);
        // Repeat fire counts the label down, so it is offered only for a counted magazine.
        autoFireSwitch = view.findViewById(R.id.autoFireSwitch);
        autoFireSwitch.setVisibility(magazine.equals("∞") ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.fire).setOnTouchListener(new FireTouchListener(this));
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a new MediaPlayer. Its completion listener is set after
                // start() and is given this fragment.
                MediaPlayer player = MediaPlayer.create(getContext(), R.raw.reload);
                player.start();
                player.setOnCompletionListener(new SoundCompletionListener(WeaponFragment.this));
                // magazine is captured once in onCreateView, so reload always restores the full
                // string, for example "7" for weapon 0 after any number of shots.
                ammoText.setText(magazine);
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeCallbacks(null) does nothing, so pausing before any repeat fire is harmless.
        // Otherwise a pending repeat shot is dropped when the screen is left.
        handler.removeCallbacks(repeatTask);
    }

    /**
     * Each shot's feedback: a short vibration.
     */
    public void onShotFired() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
    }
}

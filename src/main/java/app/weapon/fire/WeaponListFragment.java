/*
 * Lists the weapon names through ItemImageAdapter. A tap swaps a new WeaponFragment into the
 * frame, with the row position as its index.
 */
package app.weapon.fire;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.dorvovio.weaponssounds2.R;

/**
 * The weapon list. Tapping row N opens weapon N's screen on the back stack.
 */
public class WeaponListFragment extends ListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ItemImageAdapter(getContext(), getResources().getStringArray(R.array.weapons)));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Bundle args = new Bundle();
        // Only the position is used. The id argument is ignored.
        args.putInt(WeaponFragment.INDEX, position);
        WeaponFragment fragment = new WeaponFragment();
        fragment.setArguments(args);
        // Adding to the back stack lets back pop the weapon screen and bring the list back.
        getFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).addToBackStack(null).commit();
    }
}

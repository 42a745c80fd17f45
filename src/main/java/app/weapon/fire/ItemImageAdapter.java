/*
 * Renders each label as a row from the item layout, pairing it with a drawable picked by the row's
 * position.
 */
package app.weapon.fire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovio.weaponssounds2.R;

public class ItemImageAdapter extends ArrayAdapter {
    public Context context;
    public String[] labels;

    public ItemImageAdapter(Context context, String[] labels) {
        // Passing labels to the superclass makes the row count equal the array length.
        super(context, R.layout.item, labels);
        this.context = context;
        this.labels = labels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call rather than reusing convertView.
        View view = inflater.inflate(R.layout.item, parent, false);
        ImageView img = view.findViewById(R.id.imageView2);
        TextView tx = view.findViewById(R.id.textView3);
        // The drawable name is "t" followed by the position, so row 3 shows drawable t3; images
        // must be numbered in the same order as the labels.
        img.setImageResource(context.getResources().getIdentifier("t" + position, "drawable", context.getPackageName()));
        tx.setText(labels[position]);
        return view;
    }
}

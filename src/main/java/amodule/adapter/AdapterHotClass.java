/*
 * Extends AdapterSimple so that each row's tab-name text also gets a color from a string array,
 * taken by the row's position. The base class builds and binds the view from the from/to mapping
 * first, and this class then recolors it.
 */
package amodule.adapter;

import acore.override.adapter.AdapterSimple;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xigrea.yihuishipu.R;

import java.util.ArrayList;
import java.util.Map;

public class AdapterHotClass extends AdapterSimple {

    /**
     * Holds one color string per row position; it must have at least as many entries as there are
     * rows.
     */
    private String[] tabColors;

    public AdapterHotClass(View view, ArrayList<Map<String, String>> data, String[] tabColors, int resource, String[] from, int[] to) {
        super(view, data, resource, from, to);
        this.tabColors = tabColors;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Color.parseColor runs on every getView and throws IllegalArgumentException for a string
        // it cannot parse.
        if (view != null) {
            ((TextView) view.findViewById(R.id.home_head_tab_item_name)).setTextColor(Color.parseColor(tabColors[position]));
        }
        return view;
    }
}

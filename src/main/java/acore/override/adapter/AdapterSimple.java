/*
 * Lets a SimpleAdapter be built from any view by taking that view's context. Rows are then
 * inflated with the same context as the parent they are filled into.
 */
package acore.override.adapter;

import android.view.View;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Binds each row's "from" keys to its "to" views, with the context of the view it fills.
 */
public class AdapterSimple extends SimpleAdapter {

	public AdapterSimple(View view, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(view.getContext(), data, resource, from, to);
	}
}

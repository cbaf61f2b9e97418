/*
 * Forwards a click on a bound item row to the owning AdapterClassify's OnNormalItemClick, with the
 * position and data captured at bind time.
 */
package amodule.adapter;

import android.view.View;

import java.util.Map;

class AdapterClassifyClickListener implements View.OnClickListener {
    final AdapterClassify.ItemViewHolder holder;
    final int position;
    final Map<String, String> data;

    AdapterClassifyClickListener(AdapterClassify.ItemViewHolder itemViewHolder, int itemPosition, Map<String, String> itemData) {
        holder = itemViewHolder;
        position = itemPosition;
        data = itemData;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read when the click happens, so one set after binding still
        // gets the click. If none is set, the click is ignored.
        if (holder.getAdapter().itemClickListener != null) holder.getAdapter().itemClickListener.onClic(v, position, data);
    }
}

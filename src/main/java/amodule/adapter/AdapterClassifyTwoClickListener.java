/*
 * Forwards a click on a bound AdapterClassifyTwo item row to that adapter's OnNormalItemClick,
 * passing the position and data captured when the row was bound.
 */
package amodule.adapter;

import android.view.View;

import java.util.Map;

class AdapterClassifyTwoClickListener implements View.OnClickListener {
    final AdapterClassifyTwo.ItemViewHolder holder;
    final int position;
    final Map<String, String> data;

    AdapterClassifyTwoClickListener(AdapterClassifyTwo.ItemViewHolder itemViewHolder, int itemPosition, Map<String, String> itemData) {
        holder = itemViewHolder;
        position = itemPosition;
        data = itemData;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time, so one set after binding still receives
        // the click. With no listener set, the click is ignored.
        if (holder.getAdapter().itemClickListener != null) {
            holder.getAdapter().itemClickListener.onClic(v, position, data);
        }
    }
}

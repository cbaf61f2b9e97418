/*
 * RecyclerView adapter base that holds the caller's list by reference and leaves each row's
 * binding to the holder subclass through bindData.
 */
package acore.widget.rvlistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the very list it is given, so rows added to it show after a notify.
 */
public abstract class RvBaseAdapter<T> extends RecyclerView.Adapter<RvBaseViewHolder<T>> {

	protected Context context;
	protected List<T> list;

	public RvBaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getItemCount() {
		// A null list shows as zero rows, so onBindViewHolder, and with it getItem, is never
		// called for it.
		return list == null ? 0 : list.size();
	}

	@Override
	public void onBindViewHolder(RvBaseViewHolder<T> holder, int position) {
		// Passes the position along with the item, so holders can style a row by its place as well
		// as its data.
		holder.bindData(position, getItem(position));
	}
}

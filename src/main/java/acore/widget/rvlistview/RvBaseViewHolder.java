/*
 * Holder base that keeps the row's root view and finds child views under it. Subclasses fill the
 * row in bindData, which RvBaseAdapter calls for each bound position.
 */
package acore.widget.rvlistview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvBaseViewHolder<T> extends RecyclerView.ViewHolder {

	protected View rootView;

	public RvBaseViewHolder(View itemView) {
		super(itemView);
		rootView = itemView;
	}

	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	public abstract void bindData(int position, T data);
}

/*
 * Lists plain strings as dialog rows and reports the tapped row's index to an OnItemClickListener
 * through ListItemClickListener. The list passed to the constructor is kept by reference, and
 * every row gets the same divider drawable from the application's resources.
 */
package com.garlelia.android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.view.FlexibleDividerDecoration;

import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter implements FlexibleDividerDecoration.DrawableProvider {

	List<String> items;

	/**
	 * This is read at click time, so it may be set after rows are bound; while it is null, taps
	 * are ignored.
	 */
	OnItemClickListener listener;

	Drawable divider;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItem((ListDialogViewHolder) viewHolder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createItem(viewGroup, i);
	}

	public ListDialogAdapter(List<String> items) {
		this.items = items;
		divider = GrassApplication.getAppContext().getResources().getDrawable(R.drawable.personal_update_item_divider);
	}

	public interface OnItemClickListener {
		void onListDialogItemClick(int position);
	}

	public ListDialogViewHolder createItem(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.list_dialog_item, null, false);
		return new ListDialogViewHolder(view);
	}

	public void bindItem(ListDialogViewHolder holder, int position) {
		// Text comes straight from items; a null items list gives a count of zero, so this isn't
		// reached then.
		holder.nameView.setText(items.get(position));
		holder.itemView.setOnClickListener(new ListItemClickListener(this, position));
	}

	public class ListDialogViewHolder extends RecyclerView.ViewHolder {

		TextView nameView;

		public ListDialogViewHolder(View itemView) {
			super(itemView);
			this.nameView = (TextView) itemView.findViewById(R.id.list_dialog_name);
		}
	}

	@Override
	public int getItemCount() {
		return (items == null) ? 0 : items.size();
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.listener = itemClickListener;
	}

	@Override
	public Drawable drawableProvider(int position, RecyclerView parent) {
		// The divider decoration gets the same drawable whatever the position.
		return divider;
	}
}

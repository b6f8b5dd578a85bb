/*
 * Backs a sectioned list showing either quick items or contacts, chosen once by the type given to
 * the constructor. Every count, item and row lookup branches on that type and reads only the
 * matching list. Rows are grouped by the first character of each item's sort letters. getView
 * shows a row's catalog header only when that row is the first one getPositionForSection finds
 * with the same character. Contact rows also get a follow-button listener bound to their item.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.model.ContactsForm;
import com.garlelia.quicklinks.QuickItemInfo;

import java.util.ArrayList;
import java.util.List;

//联系人列表的listview的Adapter
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Any type value other than TYPE_QUICK is treated as the contact list.
	 */
	public static int TYPE_QUICK = 1;
	public static int TYPE_CONTACT = 2;
	/**
	 * Both lists start empty, so getCount is 0 until a setter replaces the list and triggers a
	 * redraw.
	 */
	private List<QuickItemInfo> quickItems = new ArrayList<QuickItemInfo>();
	private List<ContactsForm> contactItems = new ArrayList<ContactsForm>();
	private Context context;
	private int type;
	Handler handler;

	public SortAdapter(Context context, int type, Handler handler) {
		this.context = context;
		this.type = type;
		this.handler = handler;
	}

	public void setQuickItems(List<QuickItemInfo> quickItems) {
		this.quickItems = quickItems;
		notifyDataSetChanged();
	}

	public void setContactItems(List<ContactsForm> contactItems) {
		this.contactItems = contactItems;
		notifyDataSetChanged();
	}

	public int getCount() {
		if (type == TYPE_QUICK) {
			return quickItems.size();
		} else {
			return contactItems.size();
		}
	}

	public Object getItem(int position) {
		if (type == TYPE_QUICK) {
			return quickItems.get(position);
		} else {
			return contactItems.get(position);
		}
	}

	/**
	 * Ids are just positions, so they change whenever items are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The section is a char code, e.g. sort letters "B..." give 66.
		final int section = getSectionForPosition(position);
		if (type == TYPE_QUICK) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_quick_sortlist, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final QuickItemInfo quickItem = quickItems.get(position);
			holder.tv_name.setText(quickItem.getItemName());
			holder.tv_number.setText(quickItem.getItemNumber());
			// The header appears only on a section's first row: with sort letters A, B, B, row 1
			// shows "B" and row 2 hides it.
			if (position == getPositionForSection(section)) {
				holder.tv_catalog.setVisibility(View.VISIBLE);
				holder.tv_catalog.setText(quickItem.getSortLetters());
			} else {
				holder.tv_catalog.setVisibility(View.GONE);
			}

		} else {
			ContactViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_sortlist, null);
				holder = new ContactViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ContactViewHolder) convertView.getTag();
			}
			final ContactsForm contactItem = contactItems.get(position);
			holder.tv_name.setText(contactItem.getItemName());
			if (position == getPositionForSection(section)) {
				holder.tv_catalog.setVisibility(View.VISIBLE);
				holder.tv_catalog.setText(contactItem.getSortLetters());
			} else {
				holder.tv_catalog.setVisibility(View.GONE);
			}
			// A new listener is attached on each bind, so a recycled row always acts on the item
			// now shown.
			holder.ib_follow.setOnClickListener(new ContactSortClickListener(this,contactItem));
		}

		return convertView;
	}

	static final class ViewHolder {

		@Bind(R.id.tv_name) TextView tv_name;
		@Bind(R.id.tv_number) TextView tv_number;
		@Bind(R.id.tv_catalog) TextView tv_catalog;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static final class ContactViewHolder {

		@Bind(R.id.tv_name) TextView tv_name;
		@Bind(R.id.ib_follow)ImageButton ib_follow;
		@Bind(R.id.tv_catalog) TextView tv_catalog;

		public ContactViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public int getSectionForPosition(int position) {
		if (type == TYPE_QUICK) {
			// Requires non-empty sort letters; the first char is returned as is, without case
			// conversion.
			return quickItems.get(position).getSortLetters().charAt(0);
		} else {
			return contactItems.get(position).getSortLetters().charAt(0);
		}
	}

	public int getPositionForSection(int section) {
		// This is a linear scan over the active list, so each header check in getView costs one
		// pass.
		for (int i = 0; i < getCount(); i++) {
			String sortStr;
			if (type == TYPE_QUICK) {
				sortStr = quickItems.get(i).getSortLetters();
			} else {
				sortStr = contactItems.get(i).getSortLetters();
			}
			// The stored letters are uppercased before comparing with the section code.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		// -1 means no item starts with that character; getView never matches it, since positions
		// start at 0.
		return -1;
	}

	public String getSortLetter(String name) {
		// The first non-blank character is uppercased, so " bob" gives "B". Anything outside A to
		// Z, such as "7up", falls into the fixed fallback section. A blank name makes substring
		// throw.
		String sortStr = name.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "热";
		}
	}

	public Object[] getSections() {
		return null;
	}

}

/*
 * Handles a tap on a country list row. It looks up the tapped entry in the fragment's items by
 * position and reports it to the fragment's selection listener if one is set, then closes the
 * screen through back navigation.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garlelia.quicklinks.QuickItemInfo;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
  private final CountryFragment fragment;

  CountryItemClickListener(CountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    QuickItemInfo item = fragment.items.get(position);
    if (fragment.listener != null) {
      // With no from value, the entry's name is reported with a null origin. Otherwise its number
      // is reported together with from, so what callers receive depends on how the fragment was
      // opened.
      if (fragment.from == null) {
        fragment.listener.onCountrySelected(item.getItemName(),null);
      } else {
        fragment.listener.onCountrySelected(item.getItemNumber(),fragment.from);
      }

    }
    // Runs whether or not a listener exists, so every tap closes the screen.
    fragment.getActivity().onBackPressed();
  }
}

/*
 * Jumps the country list to the first row of the letter touched on the side bar, using the
 * letter's first character as the adapter's section key.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.view.QuickSideBar;

class CountrySideBarListener implements QuickSideBar.OnLetterChangedListener {
  private final CountryFragment fragment;

  CountrySideBarListener(CountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLetterChanged(String s) {
    //该字母首次出现的位置
    int position = fragment.adapter.getPositionForSection(s.charAt(0));
    // A result of -1 means no row has that letter, and the list stays where it is.
    if (position != -1) {
      fragment.lv_country.setSelection(position);
    }
  }
}

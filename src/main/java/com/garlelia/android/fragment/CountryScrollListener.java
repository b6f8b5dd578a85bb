/*
 * Keeps a pinned section header above the country list in step with scrolling. Each scroll event
 * finds the section of the first visible row and relabels the header when that row has changed.
 * When the next section starts on the second visible row, it pushes the header up with a negative
 * top margin. The fragment's selectedIndex carries the previous first visible row from one call to
 * the next.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class CountryScrollListener implements AbsListView.OnScrollListener {
  private final CountryFragment fragment;

  CountryScrollListener(CountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }


  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Sections are character codes: the adapter maps a row to its section and a section back to
    // the section's first row.
    int section = fragment.adapter.getSectionForPosition(firstVisibleItem);
    int nextSecPosition = fragment.adapter.getPositionForSection(section + 1);
    // The margin and text are reset only when the first visible row changes, not on every scroll
    // pixel.
    if (firstVisibleItem != fragment.selectedIndex) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.layout_suspension
              .getLayoutParams();
      params.topMargin = 0;
      fragment.layout_suspension.setLayoutParams(params);
      // The section number is cast to char, so a section of 65 shows as the letter A.
      fragment.tv_suspension.setText(String.valueOf((char) section));
    }
    // True only when the row just after the top one opens the next section, which means the
    // current section's last row is on top.
    if (nextSecPosition == firstVisibleItem + 1) {
      View childView = view.getChildAt(0);
      if (childView != null) {
        int titleHeight = fragment.layout_suspension.getHeight();
        int bottom = childView.getBottom();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.layout_suspension
                .getLayoutParams();
        // Example: with a 40 px header and the top row's bottom at 25 px, topMargin becomes -15
        // and the header rises 15 px. Once the bottom reaches 40 px, the margin goes back to 0.
        if (bottom < titleHeight) {
          int pushedDistance = bottom - titleHeight;
          params.topMargin = pushedDistance;
          fragment.layout_suspension.setLayoutParams(params);
        } else {
          // setLayoutParams is skipped when the margin is already 0, avoiding an extra layout
          // pass.
          if (params.topMargin != 0) {
            params.topMargin = 0;
            fragment.layout_suspension.setLayoutParams(params);
          }
        }
      }
    }
    fragment.selectedIndex = firstVisibleItem;
  }
}

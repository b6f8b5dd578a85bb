/*
 * Click listener that passes its stored text to the adapter's createTag.
 */
package com.garlelia.android.adapter;

import android.view.View;

class SearchedTagClickListener implements View.OnClickListener {
    final SearchedTagAdapter adapter;
    final String text;

    SearchedTagClickListener(SearchedTagAdapter searchedTagAdapter, String text) {
        this.adapter=searchedTagAdapter;
        this.text=text;
    }

    @Override
    public void onClick(View v) {

        adapter.createTag(text);
    }
}

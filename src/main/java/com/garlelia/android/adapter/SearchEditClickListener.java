/*
 * Click listener that gives its tag text to SearchEditAdapter's listener through onTagSelected.
 * Nothing happens while that listener is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

class SearchEditClickListener implements View.OnClickListener {
    final SearchEditAdapter adapter;
    final String text;

    SearchEditClickListener(SearchEditAdapter searchEditAdapter, String text) {
        this.adapter = searchEditAdapter;
        this.text=text;
    }

    @Override
    public void onClick(View v) {

        if(adapter.listener != null) {

            adapter.listener.onTagSelected(text);
        }
    }
}

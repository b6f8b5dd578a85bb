/*
 * Click listener that toggles one preference in PreferenceGrideAdapter's selectedPreferences map,
 * keyed by grid position. It then notifies the adapter's handler with message 11 and redraws the
 * grid.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.PreferenceVO;

class PreferenceClickListener implements View.OnClickListener {

    final PreferenceGrideAdapter adapter;
    final int position;
    final PreferenceVO preference;

    PreferenceClickListener(PreferenceGrideAdapter preferenceAdapter, int position, PreferenceVO preference) {
        this.adapter=preferenceAdapter;
        this.position=position;
        this.preference=preference;
    }

    @Override
    public void onClick(View v) {

        // A second tap on the same position removes the entry. For example, a tap on 2 adds key 2,
        // and a later tap on 2 removes it.
        if(adapter.selectedPreferences.containsKey(position)) {

            adapter.selectedPreferences.remove(Integer.valueOf(position));
        }else {

            adapter.selectedPreferences.put(position, preference);
        }

        // The handler is told first and the grid is redrawn after. Both happen on every tap,
        // whichever branch ran.
        adapter.handler.sendEmptyMessage(11);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Click listener that sends its row position to MorePersonalInfoAdapter's listener. Nothing
 * happens while that listener is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener {
    final MorePersonalInfoAdapter adapter;
    final int position;

    PersonalInfoClickListener(MorePersonalInfoAdapter morePersonalInfoAdapter, int position) {
        this.adapter=morePersonalInfoAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {

            adapter.listener.onItemClick(position);
        }
    }
}

/*
 * Opens PersonalInfoActivity for the user card at the tapped row of ActivityKnowUser, passing the
 * card's uid as the "UID" extra.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.UserCardVO;

class KnowUserItemClickListener implements AdapterView.OnItemClickListener{
    final ActivityKnowUser activity;

    KnowUserItemClickListener(ActivityKnowUser activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null and size checks make taps outside the list do nothing; with 5 cards, position 5
        // is ignored and positions 0 to 4 open a profile.
        if (activity.userCards != null && activity.userCards.size() > position) {
            UserCardVO card = activity.userCards.get(position);
            Intent intent = new Intent();
            intent.setClass(activity, PersonalInfoActivity.class);
            intent.putExtra("UID", card.getUid());
            activity.startActivity(intent);
        }
    }
}

package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.UserCardVO;

class KnowUserItemClickListener implements AdapterView.OnItemClickListener{
    final ActivityKnowUser user;

    KnowUserItemClickListener(ActivityKnowUser user) {
        this.user = user;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (user.userCards != null && user.userCards.size() > position) {
            UserCardVO card = user.userCards.get(position);
            Intent intent = new Intent();
            intent.setClass(user, PersonalInfoActivity.class);
            intent.putExtra("UID", card.getUid());
            user.startActivity(intent);
        }
    }
}

/*
 * Sends a follow request when a contact's button is clicked, or an unfollow request if the contact
 * is already followed. The row position goes along so the reply can find the row again.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.ContactUserVO;

class AddFollowClickListener implements View.OnClickListener{
final AddContactAdapter adapter;
final ContactUserVO contact;
final int position;
AddFollowClickListener(AddContactAdapter adapter,ContactUserVO contact,int position){
    this.adapter=adapter;
    this.contact=contact;
    this.position=position;
    }
    @Override
    public void onClick(View v){
        if(!contact.isFollow()) FollowApi.follow(adapter.handler,contact.getUid(),true,position);
        else FollowApi.follow(adapter.handler,contact.getUid(),false,position);
    }
}

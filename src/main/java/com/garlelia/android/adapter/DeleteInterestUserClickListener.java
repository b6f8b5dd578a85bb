/*
 * Records the interest-user close time in PrefsHelper, then removes the entry at the position
 * captured at construction from the adapter's shares and redraws the whole list.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.util.PrefsHelper;

class DeleteInterestUserClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final int position;
DeleteInterestUserClickListener(HomeListRecyclerAdapter adapter,int position){
this.adapter=adapter;
this.position=position;
}
@Override
public void onClick(View view){
PrefsHelper.setInterestUserCloseTime(System.currentTimeMillis());
adapter.shares.remove(position);
adapter.notifyDataSetChanged();
}
}

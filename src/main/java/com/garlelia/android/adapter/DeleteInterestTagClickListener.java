/*
 * Dismisses the interest-tag card in the home list: saves the close time in PrefsHelper, removes
 * the entry at the bound position from the adapter's shares and redraws the list.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.util.PrefsHelper;

class DeleteInterestTagClickListener implements View.OnClickListener{
    final HomeListRecyclerAdapter adapter;
    final int position;
    DeleteInterestTagClickListener(HomeListRecyclerAdapter adapter,int position){
    this.adapter=adapter;
    this.position=position;
    }
    @Override
    public void onClick(View view){
    PrefsHelper.setInterestTagCloseTime(System.currentTimeMillis());
        adapter.shares.remove(position);
      adapter.notifyDataSetChanged();
    }
}

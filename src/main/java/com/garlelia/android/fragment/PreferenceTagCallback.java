/*
 * Handles the preference-tag request. A success reply stores the parsed list on the fragment and
 * posts 1 so the adapter handler fills the grid. A non-success status posts 3, and a network error
 * posts 2.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.util.Logger;
import com.garlelia.info.PreferenceVOInfo;
import com.garlelia.netapi.HttpCallback;

class PreferenceTagCallback implements HttpCallback {
  private final PreferenceFragment fragment;

  PreferenceTagCallback(PreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String error) {
    Logger.warn("getRecommandTag","onFailure:" + error);
    fragment.adapterHandler.sendEmptyMessage(2);
  }

  @Override
  public void onSuccess(Object result) {
    Logger.warn("getRecommandTag","onResponse:" + result.toString());
    PreferenceVOInfo tagInfo = fragment.gson.fromJson(result.toString(), PreferenceVOInfo.class);
    if (tagInfo.getStatus().equals("success")) {
      // The list is assigned before the message is posted, so the handler reads the new list when
      // it runs.
      fragment.preferenceList = tagInfo.getList();
      fragment.adapterHandler.sendEmptyMessage(1);
    } else {
      fragment.adapterHandler.sendEmptyMessage(3);
    }
  }
}

/*
 * HTTP callback whose success and error methods both do nothing, so a request using it leaves the
 * screen unchanged whatever the outcome.
 */
package com.garlelia.android.fragment;

import com.garlelia.netapi.HttpCallback;

class RecommendEmptyCallback implements HttpCallback {
  private final RecommendFragment fragment;

  RecommendEmptyCallback(RecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {

  }

  @Override
  public void onSuccess(Object result) {

  }
}

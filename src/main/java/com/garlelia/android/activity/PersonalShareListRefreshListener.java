package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class PersonalShareListRefreshListener extends XRefreshView.a {

    final PersonalShareListActivity activity;

    PersonalShareListRefreshListener(PersonalShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float value) {
        super.a(value);
        Logger.warn("onRelease", "onRelease" + value);
    }

    @Override
    public void a() {
        activity.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        activity.pageIndex = 0;
        activity.loadPage(0);
    }

    @Override
    public void a(boolean flag) {
        activity.isLoadingMore = true;
        activity.pageIndex++;
        activity.loadPage(activity.pageIndex);
    }
}

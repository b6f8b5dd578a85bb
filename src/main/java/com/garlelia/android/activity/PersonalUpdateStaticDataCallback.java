/*
 * Parses the static data response. On success it keeps the parsed info as the activity's skillData
 * and saves the raw JSON through PrefsHelper.
 */
package com.garlelia.android.activity;

import com.garlelia.info.StaticDataVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;

class PersonalUpdateStaticDataCallback implements HttpCallback {

    final PersonalUpdateActivity activity;

    PersonalUpdateStaticDataCallback(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(Object response) {
        String result = response.toString();
        StaticDataVOInfo info = GsonProvider.getGson().fromJson(result, StaticDataVOInfo.class);
        if (info != null) {
            if (info.getStatus().equals("success")) {
                // skillData is only replaced on success, so a failed response keeps the earlier
                // value.
                activity.skillData = info;
                // The raw string, not the parsed object, is saved, so a later read has to parse it
                // again.
                PrefsHelper.setSkillData(result);
            }
        }
    }
}

/*
 * Last step of sign-up: the user picks interest tags in a grid, and the fragment registers the
 * account with them. setupViews asks the server for the available preferences, sets up the title
 * bar and back button, and attaches the grid adapter, which reports through adapterHandler.
 * Registration reads passport, securityCode, nickName and genderName from the Bundle collected by
 * the earlier sign-up screens. It shows a loading dialog and sends UserApi.register with the
 * selected tags, and the result goes to PreferenceSignupCallback.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.adapter.PreferenceGrideAdapter;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.model.Gender;
import com.garlelia.netapi.UserApi;
import com.garlelia.vo.PreferenceVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreferenceFragment extends BaseFragment {

    @Bind(R.id.layout_title)
    RelativeLayout layout_title;

    @Bind(R.id.btn_next)
    Button btn_next;

    @Bind(R.id.gv_preference)
    GridView gv_preference;

    List<PreferenceVO> preferenceList;

    PreferenceGrideAdapter gridAdapter;

    Gson gson = new Gson();

    DialogHelper loadingHelper = new DialogHelper();

    /**
     * Given to the grid adapter in setupViews, so the adapter can post messages to this fragment.
     */
    Handler adapterHandler = new PreferenceHandler(this);

    Handler submitHandler = new PreferenceSignupHandler(this);

    @Override
    protected View createView(LayoutInflater inflater) {
        View v =  inflater.inflate(R.layout.fragment_preference, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void setupViews(Context context) {

        requestPreferences();

        TextView title = (TextView)layout_title.findViewById(R.id.txt_common_title);
        title.setText(getString(R.string.custom_preference));

        ImageView backView = (ImageView)layout_title.findViewById(R.id.img_common_back);
        backView.setOnClickListener(new PreferenceBackListener(this));

        gridAdapter = new PreferenceGrideAdapter(getContext(), adapterHandler);
        gv_preference.setAdapter(gridAdapter);

        btn_next.setOnClickListener(new PreferenceClickListener(this));
    }

    public void requestPreferences() {
        UserApi.fetchPreferences(new PreferenceTagCallback(this));
    }

    /**
     * With no arguments nothing is submitted. genderName must be present and must equal a Gender
     * constant name, because Gender.valueOf throws for null or for an unknown name.
     * SettingGenderFragment stores gender.toString() under this key.
     */
    final void submitPreferences() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String passport = bundle.getString("passport");
            String securityCode = bundle.getString("securityCode");
            String nickName = bundle.getString("nickName");
            String genderName = bundle.getString("genderName");
            Gender gender = Gender.valueOf(genderName);

            registerUser(passport, securityCode, nickName, gender);
        }
    }

    /**
     * Sends the tags taken from the values of the adapter's selected map, in the map's iteration
     * order. If nothing is selected, an empty tag list is sent.
     */
    public void registerUser(String passport, String securityCode, String nickName, Gender gender) {
        List<PreferenceVO> tags = new ArrayList<>();
        Map<Integer, PreferenceVO> shownTags = gridAdapter.getSelectedPreferences();
        for (Map.Entry<Integer, PreferenceVO> entry : shownTags.entrySet()) {
            entry.getKey();
            tags.add(entry.getValue());
        }

        // The loading dialog is shown before the asynchronous request starts; nothing in this
        // method hides it again.
        loadingHelper.showLoading(getContext());
        UserApi.register(passport, "103582", securityCode, nickName, null, gender, "", tags, null, null, new PreferenceSignupCallback(this));
    }
}

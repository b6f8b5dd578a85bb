/*
 * A notice page that lists fan notices in a RecyclerView and otherwise shows a default layout with
 * an invite button. Binding also wires the button to this view's onClick, which opens
 * ActivityInviteContact. showFans loads the users and hides the default page. Tapping a user
 * reaches onMasterClick, which opens PersonalInfoActivity for that user's uid.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.activity.ActivityInviteContact;
import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.android.adapter.TipsMasterAdapter;
import com.garlelia.vo.FansVO;
import com.garlelia.vo.IFollowUserInfo;
import com.garlelia.vo.rich.FansNoticeVO;

import java.util.List;

public class NoticeReFansView extends BaseFormView implements View.OnClickListener, TipsMasterAdapter.MasterClickCallback {

    @Bind(R.id.fans_listview)
    RecyclerView fansRecyclerView;
    @Bind(R.id.default_layout)
    RelativeLayout defaultLayout;
    @Bind(R.id.default_fan_invite)
    Button inviteButton;

    private List<FansVO> fanList;
    private TipsMasterAdapter fansAdapter;
    
    public NoticeReFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
        // Set right after binding, because inviteButton is null until ButterKnife.bind has run.
        inviteButton.setOnClickListener(this);
    }


    @Override
    public View getDefaultView() {
        return defaultLayout;
    }

    @Override
    public View getContentView() {
        return fansRecyclerView;
    }
    
    /**
     * Null or empty input returns early and leaves the current page as it is. The adapter is
     * created and configured once, on the first non-empty list, and later calls only pass in new
     * users.
     */
    public void showFans(List<FansNoticeVO> fans) {
        if (fans == null || fans.isEmpty())
            return;
        if (fansAdapter == null) {
            fansAdapter = new TipsMasterAdapter();
            // The adapter is told that every listed user already follows this account.
            fansAdapter.setAlreadyFollowMe(true);
            fansAdapter.setItemClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            fansRecyclerView.setLayoutManager(layoutManager);
            fansRecyclerView.setAdapter(fansAdapter);
            fansRecyclerView.addItemDecoration(new DividerDecoration.DividerBuilder(getContext()).withAdapter(fansAdapter).build());
        }
        fansAdapter.setUsers(fans);
        setIsShowDefaultPage(false);
    }

    /**
     * Only the invite button is registered with this listener, so any click opens the invite
     * screen.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ActivityInviteContact.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onMasterClick(IFollowUserInfo user) {
        Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
        // The user id goes in the "UID" extra, the key PersonalInfoActivity is given here.
        intent.putExtra("UID", user.getUid());
        getContext().startActivity(intent);
    }
}

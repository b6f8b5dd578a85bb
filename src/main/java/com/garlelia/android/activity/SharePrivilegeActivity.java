/*
 * Lets the user pick who can see a post from three fixed options and returns that choice. initView
 * turns the incoming "sharePrivilege" extra into a SharePrivilege, builds one Privilege per
 * option, and hands them to SharePrivilegeAdapter with the incoming key preselected. Tapping done
 * returns the adapter's selected key under the same extra name with result code 3, while back
 * finishes without setting a result.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelia.android.R;
import com.garlelia.android.adapter.SharePrivilegeAdapter;
import com.garlelia.android.util.Logger;
import com.garlelia.model.Privilege;
import com.garlelia.model.SharePrivilege;

import java.util.ArrayList;
import java.util.List;

public class SharePrivilegeActivity extends BaseActivity
{
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    
    @Bind(R.id.txt_common_add)
    TextView txt_common_add;
    
    @Bind(R.id.lv_share_privilege)
    ListView lv_share_privilege;
    
    private SharePrivilege sharePrivilege;
    
    /**
     * Filled exactly once, in initView, and then handed to the adapter.
     */
    List<Privilege> privileges = new ArrayList<>();
    
    SharePrivilegeAdapter adapter;
    
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_privilege);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView()
    {
        Intent intent = getIntent();
        String key = intent.getStringExtra("sharePrivilege");
        Logger.warn("init", "49" + key);
        // valueOf needs the extra to match a constant name exactly. A missing extra (null) or an
        // unknown name throws here, before the list is built.
        sharePrivilege = SharePrivilege.valueOf(key);
        Logger.warn("init", "sharePrivilege" + sharePrivilege.getKey());
        txt_common_title.setText(getString(R.string.publish_whocansee));
        txt_common_add.setText(getString(R.string.done));
        txt_common_add.setVisibility(View.VISIBLE);
        txt_common_add.setEnabled(true);
        
        Privilege privilege1 = new Privilege();
        privilege1.setName("公开");
        privilege1.setPromet("所有用户可见");
        // Each option's key is the toString of its constant, the same form that setSelectedKey
        // compares with the incoming extra.
        privilege1.setKey(SharePrivilege.DEFAULT.toString());
        
        Privilege privilege2 = new Privilege();
        privilege2.setName("仅好友可见");
        privilege2.setPromet("互为粉丝可见");
        privilege2.setKey(SharePrivilege.FRIEND.toString());
        
        Privilege privilege3 = new Privilege();
        privilege3.setName("私密");
        privilege3.setPromet("仅自己可见");
        privilege3.setKey(SharePrivilege.PRIVATE.toString());
        
        privileges.add(privilege1);
        privileges.add(privilege2);
        privileges.add(privilege3);
        
        adapter = new SharePrivilegeAdapter(this, privileges);
        // Preselects the option whose key equals the incoming extra.
        adapter.setSelectedKey(key);
        lv_share_privilege.setAdapter(adapter);
        lv_share_privilege.setOnItemClickListener(new PrivilegeItemClickListener(this));
    }
    
    @OnClick(R.id.txt_common_add)
    void onAdd()
    {
        Intent intent = new Intent();
        intent.putExtra("sharePrivilege",adapter.getSelectedKey());
        // The caller has to check for result code 3 and read the key from the "sharePrivilege"
        // extra.
        setResult(3,intent);
        finish();
    }
    
    @OnClick(R.id.img_common_back)
    void back()
    {
        finish();
    }
}

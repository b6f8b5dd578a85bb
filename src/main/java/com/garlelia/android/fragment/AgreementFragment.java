/*
 * Shows the agreement screen. createView inflates the layout and binds layout_title, then
 * setupViews, which BaseFragment calls once right after createView, puts the agreement title in
 * the shared title bar and hooks up the back arrow.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;

public class AgreementFragment extends BaseFragment {

    @Bind(R.id.layout_title)  RelativeLayout layout_title;

    /**
     * 初始化ContentView
     *
     * @param inflater
     * @return
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent so BaseFragment can cache this view and hand it out later from
        // onCreateView.
        View contentView = inflater.inflate(R.layout.fragment_agreement,null,false);
        ButterKnife.bind(this,contentView);
        return contentView;
    }

    /**
     * 在ContentView创建后，初始化页面内容，比如List填充，点击事件处理等
     *
     * @param context
     */
    @Override
    protected void setupViews(Context context) {
        TextView textView = (TextView) layout_title.findViewById(R.id.txt_common_title);
        textView.setText(getString(R.string.agreement_title));
        ImageView imageView = (ImageView) layout_title.findViewById(R.id.img_common_back);
        imageView.setOnClickListener(new AgreementBackListener(this));
    }

}

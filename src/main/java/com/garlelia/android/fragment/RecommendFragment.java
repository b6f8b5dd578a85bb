/*
 * Screen where the user adds a recommendation text for an existing share. setupViews reads
 * share_id from the arguments, sets the title, and attaches RecommendBackListener to the back icon
 * and addClickListener to the add text. submitRecommend sends the share id and the typed text
 * through RecommendApi, with RecommendEmptyCallback receiving the result.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.netapi.RecommendApi;

public class RecommendFragment extends BaseFragment {

    @Bind(R.id.layout_title)
    RelativeLayout layout_title;

    @Bind(R.id.et_recommend_content)
    EditText et_recommend_content;

    @Bind(R.id.img_recommend_pic)
    ImageView img_recommend_pic;

    @Bind(R.id.tv_share_content)
    TextView tv_share_content;

    /**
     * Stays null when the fragment has no arguments or no share_id entry; that null is then sent
     * as-is.
     */
    private String shareId;

    @Override
    protected View createView(LayoutInflater inflater) {
        View v =  inflater.inflate(R.layout.fragment_recommend, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void setupViews(Context context) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareId = bundle.getString("share_id");
        }

        TextView title = (TextView)layout_title.findViewById(R.id.txt_common_title);
        title.setText(getString(R.string.homepage_recommend));

        ImageView backView = (ImageView)layout_title.findViewById(R.id.img_common_back);
        backView.setOnClickListener(new RecommendBackListener(this));

        TextView txtAdd = (TextView)layout_title.findViewById(R.id.txt_common_add);
        // addClickListener is a field initialiser, so it is already set when setupViews runs, even
        // though it is declared below.
        txtAdd.setOnClickListener(addClickListener);
    }

    View.OnClickListener addClickListener = new RecommendClickListener(this);

    private void submitRecommend() {
        // The text is read at the moment of submission, so edits made up to the click are
        // included.
        RecommendApi.recommend(shareId, et_recommend_content.getText().toString(), new RecommendEmptyCallback(this));
    }
}

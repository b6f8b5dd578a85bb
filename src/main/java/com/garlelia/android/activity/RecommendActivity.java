/*
 * Recommends a share with an optional message and can post that message as a comment too. The
 * share id, text and picture URL come from intent extras and are shown read-only above the input.
 * Tapping send shows a loading dialog and starts the recommend request; when the checkbox is
 * ticked and the message is not blank, a comment request with the current user's uid is started at
 * the same time. The two requests run independently, and their replies go to separate callback
 * objects.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.RecommendApi;

/**
 * 推荐（转发）一条心得，可同时作为评论发表
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener {

    TextView txt_common_title;
    ImageView img_common_back;
    TextView txt_common_add;
    EditText et_recommend_content;
    ImageView img_recommend_pic;
    TextView tv_share_content;
    CheckBox cb_recommend_comment;

    String shareId;
    private String content;
    private String pictureUrl;

    Gson gson = new Gson();
    DialogHelper helper;
    Handler handler = new RecommendResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recommend);

        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_add = (TextView) findViewById(R.id.txt_common_add);
        et_recommend_content = (EditText) findViewById(R.id.et_recommend_content);
        img_recommend_pic = (ImageView) findViewById(R.id.img_recommend_pic);
        tv_share_content = (TextView) findViewById(R.id.tv_share_content);
        cb_recommend_comment = (CheckBox) findViewById(R.id.cb_recommend_comment);

        // Without extras the id, text and URL stay null and the views show nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareId = bundle.getString("share_id");
            content = bundle.getString("content");
            pictureUrl = bundle.getString("pictureUrl");
        }

        txt_common_title.setText(getString(R.string.homepage_recommend));
        txt_common_add.setText(getString(R.string.send));
        tv_share_content.setText(content);
        // The small default image is used while the picture loads and if it fails.
        ImageLoader.getInstance().displayImage(this, pictureUrl,
                R.drawable.default_img_small, R.drawable.default_img_small, img_recommend_pic);

        img_common_back.setOnClickListener(this);
        txt_common_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_common_add:
                submitRecommend();
                break;
        }
    }

    /**
     * 发表推荐，勾选了"同时评论"且有推荐语时也发表为评论
     */
    private void submitRecommend() {
        String text = et_recommend_content.getText().toString();
        // A new loading helper is created on each send.
        helper = new DialogHelper();
        helper.showLoading(this);
        // The recommend request is sent even with an empty message, and the raw text is used
        // untrimmed.
        RecommendApi.recommend(shareId, text, new AddRecommendCallback(this));
        // A message of only whitespace is not posted as a comment.
        if (cb_recommend_comment.isChecked() && !TextUtils.isEmpty(text.trim())) {
            CommentGoodApi.addComment(PrefsHelper.getUid(), shareId, text, new RecommendCommentCallback(this));
        }
    }
}

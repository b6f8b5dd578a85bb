/*
 * Shows up to two comments as inflated rows. Each row's text is "@nickname: content", and the
 * nickname part is coloured by highlightNickname.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.vo.CommentVO;

import java.util.List;

public class CommentLinearLayout extends LinearLayout {

    private TextView[] contentViews;
    private Context context;

    public CommentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public void setComments(List<CommentVO> comments) {

        // Clearing first makes each call replace the previous comments instead of appending to
        // them.
        this.removeAllViews();
        // The array is sized to the full list, but the loop fills at most indices 0 and 1. Any
        // later slots stay null.
        contentViews = new TextView[comments.size()];
        LayoutInflater infater = LayoutInflater.from(context);
        // The condition i <= 1 caps the output at two comments, whatever the list size.
        for (int i = 0; i < comments.size() && i <= 1; i++) {

            CommentVO commentVO = comments.get(i);
            LinearLayout commentLayout = (LinearLayout) infater.inflate(
                    R.layout.view_comment, null);
            contentViews[i] = (TextView) commentLayout
                    .findViewById(R.id.tv_comment_content);
            String nickName = "@" + commentVO.getUser().getNickname();
            highlightNickname(contentViews[i], nickName + ": "
                    + commentVO.getContent(), nickName);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            commentLayout.setLayoutParams(layoutParams);
            this.addView(commentLayout);
        }
    }

    /**
     * 高亮昵称
     */
    public void highlightNickname(TextView textView, String content,
                                  String nickName) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(
                content);
        int index = 0;
        // index changes only for a match after position 0. For "@Ann: hi" the nickname "@Ann" is
        // found at 0, so index stays 0 and the span covers 0 to 4. With no match the first
        // nickName.length characters are coloured.
        if (content.indexOf(nickName) > 0) {
            index = content.indexOf(nickName);
        }

        mSpannableStringBuilder.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(
                        R.color.login_forgot_password)), index, index
                        + nickName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(mSpannableStringBuilder);
    }

}

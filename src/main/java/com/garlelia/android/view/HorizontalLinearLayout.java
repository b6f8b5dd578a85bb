/*
 * Builds a horizontal strip of recommendation cards, either for users or for topics, each inflated
 * from an item layout and added as a child. setRecommendUsers and setTags each clear the strip and
 * store the list and the caller's Handler in fields. They then attach click listeners to every
 * card, each built with this layout and that card's data. followUser and followTag send the follow
 * request through FollowApi or TagApi, with a callback that also holds this layout and the data.
 * Both modes share the resultHandler field, so the most recent set call decides which Handler is
 * kept.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.TagApi;
import com.garlelia.vo.RecommendUserVO;
import com.garlelia.vo.TagVO;

import java.util.List;

/**
 * 水平排列的推荐列表布局
 * 如钟意的人：
 * 显示系统推荐的他人信息，可以关注他人。
 * 如关注的话题：
 * 显示系统推荐的话题，可以关注话题
 */
public class HorizontalLinearLayout extends LinearLayout {

    String TAG = HorizontalLinearLayout.class.getSimpleName();
    private LayoutInflater inflater;
    Context context;
    List<RecommendUserVO> recommendUsers;
    List<TagVO> tags;
    int displayMode;
    int count;
    Handler resultHandler;

    /**
     * Each layout instance creates one user handler and one tag handler at construction, and each
     * is given this layout.
     */
    Handler userHandler = new UserListHandler(this);
    Handler tagHandler = new TagListHandler(this);

    public HorizontalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     *显示钟意的人布局
     */
    public void setRecommendUsers(List<RecommendUserVO> recommendUserVOs, Handler handler, int displayMode) {
        //1.先删除所有的子项
        removeAllViews();
        //2.将复用的参数存储在成员变量
        this.recommendUsers = recommendUserVOs;
        this.displayMode = displayMode;
        this.resultHandler = handler;

        //3.依次遍历
        if (recommendUserVOs.size() > 0) {
            for (int i = 0; i < recommendUserVOs.size(); i++) {
                final RecommendUserVO recommendUserVO = recommendUserVOs.get(i);
                // Inflated without a parent, so the first card, which gets no explicit params,
                // uses this LinearLayout's default params when added.
                LinearLayout userLayout = (LinearLayout) inflater.inflate(R.layout.item_interest_person, null);
                ImageView headImageView = (ImageView) userLayout.findViewById(R.id.img_head);
                TextView nickNameTextView = (TextView) userLayout.findViewById(R.id.tv_name);
                TextView tipTextView = (TextView) userLayout.findViewById(R.id.tv_sign);
                ImageView moreImageView = (ImageView) userLayout.findViewById(R.id.img_more);
                nickNameTextView.setText(recommendUserVO.getNickname());
                String tip = recommendUserVO.getTip();
                tipTextView.setText(tip == null ? "" : tip);
                ImageLoader.getInstance().displayUrlTransformed(context,
                        recommendUserVO.getAvatar(), R.drawable.default_portrait,
                        R.drawable.default_portrait, headImageView);

                // The more icon and the whole card get separate listener objects, each holding
                // this layout and this card's user.
                moreImageView.setOnClickListener(new UserMoreClickListener(this, recommendUserVO));
                userLayout.setOnClickListener(new UserItemClickListener(this, recommendUserVO));

                // Cards after the first get params built in code: MATCH_PARENT width, WRAP_CONTENT
                // height and a 20-pixel left margin.
                if (i > 0) {
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 20;
                    userLayout.setLayoutParams(layoutParams);
                }

                addView(userLayout);
            }
        }
    }

    /**
     * Sends the follow request for userId; the result goes to a FollowUserCallback built with this
     * layout, the user and the id.
     */
    final void followUser(long userId, RecommendUserVO vo) {
        FollowApi.addFollow(userId, new FollowUserCallback(this, vo, userId));
    }

    /**
     *显示推荐话题布局
     */
    public void setTags(List<TagVO> tagVOs, Handler handler, int count) {
        removeAllViews();
        this.tags = tagVOs;
        // count is stored exactly as the caller passes it and is not derived from tagVOs.
        this.count = count;
        this.resultHandler = handler;

        if (tagVOs.size() > 0) {
            for (int i = 0; i < tagVOs.size(); i++) {
                TagVO data = tagVOs.get(i);
                RelativeLayout topicLayout = (RelativeLayout) inflater.inflate(R.layout.item_interest_topic, null);
                ImageView headImageView = (ImageView) topicLayout.findViewById(R.id.img_head);
                TextView nameTextView = (TextView) topicLayout.findViewById(R.id.tv_name);
                TextView countTextView = (TextView) topicLayout.findViewById(R.id.tv_count);
                ImageView moreImageView = (ImageView) topicLayout.findViewById(R.id.img_more);

                nameTextView.setText(data.getTag());
                // Appends the literal suffix to the user count, so a count of 128 is shown as
                // "128人气".
                countTextView.setText(data.getUser_count() + "人气");
                ImageLoader.getInstance().displayUrl(context,
                        data.getImage(), R.drawable.default_img_small120,
                        R.drawable.default_img_small120, headImageView);
                // As for user cards, the more icon and the card itself each get a listener holding
                // this layout and the tag.
                moreImageView.setOnClickListener(new TagMoreClickListener(this, data));
                topicLayout.setOnClickListener(new TagItemClickListener(this, data));

                // Same rule as for user cards: every card after the first gets a 20-pixel left
                // margin.
                if (i > 0) {
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 20;
                    topicLayout.setLayoutParams(layoutParams);
                }

                addView(topicLayout);
            }
        }
    }

    /**
     * Follows by the tag text rather than by an id; FollowTagCallback receives this layout and the
     * tag.
     */
    final void followTag(TagVO tag) {
        TagApi.followTag(tag.getTag(), new FollowTagCallback(this, tag));
    }
}

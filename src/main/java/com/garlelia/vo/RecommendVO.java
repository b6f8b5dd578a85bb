/*
 * A ShareVO that also carries a nested ShareVO plus lists of recommended users and tags.
 */
package com.garlelia.vo;

import java.util.List;

public class RecommendVO extends ShareVO{
    /**
     * This nested share is separate from the fields inherited from ShareVO, and nothing here keeps
     * the two in sync.
     */
    private ShareVO share;
    private List<RecommendUserVO> recommend_user_list;
    private List<TagVO> recommend_tag_list;

    public ShareVO getShare() {
        return share;
    }

    public void setShare(ShareVO share) {
        this.share = share;
    }

    public List<RecommendUserVO> getRecommend_user_list() {
        return recommend_user_list;
    }

    public void setRecommend_user_list(List<RecommendUserVO> recommend_user_list) {
        this.recommend_user_list = recommend_user_list;
    }

    public List<TagVO> getRecommend_tag_list() {
        return recommend_tag_list;
    }

    public void setRecommend_tag_list(List<TagVO> recommend_tag_list) {
        this.recommend_tag_list = recommend_tag_list;
    }
}

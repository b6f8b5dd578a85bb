/*
 * Follows the same homepage bundle shape as HomepageRichVO, but its page of shares holds
 * RecommendVO items instead of ShareVO.
 */
package com.garlelia.vo.rich;

import com.garlelia.model.PagingImpl;
import com.garlelia.vo.RecommendUserVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.TagVO;

import java.util.List;

public class NewHomepageRichVO {
	private List<RecommendUserVO> recommend_user_list;
	private List<TagVO> recommend_tag_list;
	private PagingImpl<RecommendVO> share_list;
	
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
	/**
	 * Named getShareList and setShareList, so the bean property is shareList, matching
	 * HomepageRichVO rather than the share_list field.
	 */
	public PagingImpl<RecommendVO> getShareList() {
		return share_list;
	}
	public void setShareList(PagingImpl<RecommendVO> share_list) {
		this.share_list = share_list;
	}
}

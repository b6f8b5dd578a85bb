/*
 * Collects four notice lists for one response: fans, comments, recommendations and good notices.
 * Each list is stored by reference and stays null until its setter runs; GoodNoticeVO resolves
 * without an import.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.RecommendVO;

import java.util.List;

public class NoticeRichVO {
	private List<FansNoticeVO> fans_list;
	private List<CommentNoticeVO> comment_list;
	private List<RecommendVO> recommend_list;
	private List<GoodNoticeVO> good_list;

	public List<GoodNoticeVO> getGood_list() {
		return good_list;
	}

	public void setGood_list(List<GoodNoticeVO> good_list) {
		this.good_list = good_list;
	}

	public List<CommentNoticeVO> getComment_list() {
		return comment_list;
	}

	public void setComment_list(List<CommentNoticeVO> comment_list) {
		this.comment_list = comment_list;
	}

	public List<FansNoticeVO> getFans_list() {
		return fans_list;
	}

	public void setFans_list(List<FansNoticeVO> fans_list) {
		this.fans_list = fans_list;
	}

	public List<RecommendVO> getRecommend_list() {
		return recommend_list;
	}

	public void setRecommend_list(List<RecommendVO> recommend_list) {
		this.recommend_list = recommend_list;
	}
}

/*
 * Holds two lists of tag names as plain strings, one recommended and one common, each set and
 * returned by reference.
 */
package com.garlelia.vo.rich;

import java.util.List;

public class TagRichVO {
	private List<String> recommend_tag_list;
	private List<String> common_tag_list;
	
	public List<String> getRecommend_tag_list() {
		return recommend_tag_list;
	}
	public void setRecommend_tag_list(List<String> recommend_tag_list) {
		this.recommend_tag_list = recommend_tag_list;
	}
	public List<String> getCommon_tag_list() {
		return common_tag_list;
	}
	public void setCommon_tag_list(List<String> common_tag_list) {
		this.common_tag_list = common_tag_list;
	}
}

/*
 * Pairs a tag with one page of users in PagingImpl; both are set and returned as given.
 */
package com.garlelia.vo.rich;

import com.garlelia.model.PagingImpl;
import com.garlelia.vo.SimpleUserVO;
import com.garlelia.vo.TagVO;

public class TagUserRichVO {
	private TagVO tag;
	private PagingImpl<SimpleUserVO> user_list;
	
	public TagVO getTag() {
		return tag;
	}
	public void setTag(TagVO tag) {
		this.tag = tag;
	}
	public PagingImpl<SimpleUserVO> getUser_list() {
		return user_list;
	}
	public void setUser_list(PagingImpl<SimpleUserVO> user_list) {
		this.user_list = user_list;
	}
}

/*
 * Pairs a tag with one page of shares wrapped in PagingImpl; both are set and returned as given.
 */
package com.garlelia.vo.rich;

import com.garlelia.model.PagingImpl;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TagVO;

public class TagShareRichVO {
	private TagVO tag;
	private PagingImpl<ShareVO> share_list;
	
	public TagVO getTag() {
		return tag;
	}
	public void setTag(TagVO tag) {
		this.tag = tag;
	}
	public PagingImpl<ShareVO> getShare_list() {
		return share_list;
	}
	public void setShare_list(PagingImpl<ShareVO> share_list) {
		this.share_list = share_list;
	}
}

/*
 * Pairs one comment with one share for a notice entry; the share is set as a RecommendVO but read
 * back through getShare as a ShareVO.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.CommentVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

public class CommentNoticeVO {
	private CommentVO comment;
	private RecommendVO share;
	
	public CommentVO getComment() {
		return comment;
	}
	public void setComment(CommentVO comment) {
		this.comment = comment;
	}
	public ShareVO getShare() {
		return share;
	}
	public void setShare(RecommendVO share) {
		this.share = share;
	}
}

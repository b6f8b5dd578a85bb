/*
 * Groups a hot-shares view: one banner, a list of topics and a paged list of shares, each set and
 * returned as given.
 */
package com.garlelia.vo.rich;

import com.garlelia.model.PagingImpl;
import com.garlelia.vo.BannerVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TopicVO;

import java.util.List;

public class HotShareRichVO {
	private BannerVO banner;
	/**
	 * Spelled topci_list, and its accessors follow that spelling, so the bean property is
	 * topci_list.
	 */
	private List<TopicVO> topci_list;
	private PagingImpl<ShareVO> share_list;
	
	public BannerVO getBanner() {
		return banner;
	}
	public void setBanner(BannerVO banner) {
		this.banner = banner;
	}
	public List<TopicVO> getTopci_list() {
		return topci_list;
	}
	public void setTopci_list(List<TopicVO> topci_list) {
		this.topci_list = topci_list;
	}
	public PagingImpl<ShareVO> getShare_list() {
		return share_list;
	}
	public void setShare_list(PagingImpl<ShareVO> share_list) {
		this.share_list = share_list;
	}
}

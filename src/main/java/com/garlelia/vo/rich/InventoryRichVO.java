/*
 * Pairs one share with a list of treasures; both are plain references, set and returned unchanged.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TreasureVO;

import java.util.List;

public class InventoryRichVO {
	private ShareVO share;
	private List<TreasureVO> treasure_list;
	
	public ShareVO getShare() {
		return share;
	}
	public void setShare(ShareVO share) {
		this.share = share;
	}
	public List<TreasureVO> getTreasure_list() {
		return treasure_list;
	}
	public void setTreasure_list(List<TreasureVO> treasure_list) {
		this.treasure_list = treasure_list;
	}
}

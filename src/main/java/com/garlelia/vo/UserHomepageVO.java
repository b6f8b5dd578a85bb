/*
 * HomepageVO extended with a remark and known users. knowuserCount and knowuser_list are set
 * separately, so the count need not equal the list size.
 */
package com.garlelia.vo;

import java.util.List;

public class UserHomepageVO extends HomepageVO {
	private int knowuserCount;
	private String remark;
	private List<SimpleUserVO> knowuser_list;

	public int getKnowuserCount() {
		return knowuserCount;
	}

	public void setKnowuserCount(int knowuserCount) {
		this.knowuserCount = knowuserCount;
	}

	public List<SimpleUserVO> getKnowuser_list() {
		return knowuser_list;
	}

	public void setKnowuser_list(List<SimpleUserVO> knowuser_list) {
		this.knowuser_list = knowuser_list;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}

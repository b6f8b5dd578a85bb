/*
 * UserCardVO extended with a list of ShareVO items and an integer goodcount. goodcount is stored
 * as set and is not counted from any list.
 */
package com.garlelia.vo;

import java.util.List;

public class SearchUserVO extends UserCardVO {
    private List<ShareVO> share_list;
    private int goodcount;
    public List<ShareVO> getShare_list() {
        return share_list;
    }

    public void setShare_list(List<ShareVO> share_list) {
        this.share_list = share_list;
    }
    public int getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }
}

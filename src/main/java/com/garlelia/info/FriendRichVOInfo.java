/*
 * Binds BaseVOInfo to FriendRichVO and adds a public int array, mFriendCount.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.FriendRichVO;

public class FriendRichVOInfo extends BaseVOInfo<FriendRichVO> {
    // 更多好友类型(通讯录好友、可能认识的人)各自的人数
    public int[] mFriendCount;
}

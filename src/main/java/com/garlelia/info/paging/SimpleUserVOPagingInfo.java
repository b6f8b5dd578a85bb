/*
 * Binds BaseVOInfo to a PagingImpl of SimpleUserVO, the same type argument as FollowVOPagingInfo.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.SimpleUserVO;

public class SimpleUserVOPagingInfo extends BaseVOInfo<PagingImpl<SimpleUserVO>> {
}

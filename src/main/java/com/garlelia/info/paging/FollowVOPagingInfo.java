/*
 * Binds BaseVOInfo to a PagingImpl of SimpleUserVO, the same type argument that
 * SimpleUserVOPagingInfo uses.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.SimpleUserVO;

public class FollowVOPagingInfo extends BaseVOInfo<PagingImpl<SimpleUserVO>> {
}

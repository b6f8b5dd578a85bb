/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of CommentVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.CommentVO;

public class CommentVOPagingInfo extends BaseVOInfo<PagingImpl<CommentVO>> {
}

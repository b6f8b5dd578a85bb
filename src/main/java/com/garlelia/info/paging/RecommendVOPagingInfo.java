/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of RecommendVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.RecommendVO;

public class RecommendVOPagingInfo extends BaseVOInfo<PagingImpl<RecommendVO>> {
}

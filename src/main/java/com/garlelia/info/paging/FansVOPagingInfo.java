/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of FansVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.FansVO;

public class FansVOPagingInfo extends BaseVOInfo<PagingImpl<FansVO>> {
}

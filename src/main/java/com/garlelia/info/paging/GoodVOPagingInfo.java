/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of GoodVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.GoodVO;

public class GoodVOPagingInfo extends BaseVOInfo<PagingImpl<GoodVO>> {
}

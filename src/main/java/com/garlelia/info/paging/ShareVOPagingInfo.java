/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of ShareVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.ShareVO;

public class ShareVOPagingInfo extends BaseVOInfo<PagingImpl<ShareVO>> {
}

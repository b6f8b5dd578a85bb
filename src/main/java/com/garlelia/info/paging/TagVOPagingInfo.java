/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of TagVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.TagVO;

public class TagVOPagingInfo extends BaseVOInfo<PagingImpl<TagVO>> {
}

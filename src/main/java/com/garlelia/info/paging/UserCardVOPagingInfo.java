/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of UserCardVO items.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.UserCardVO;

public class UserCardVOPagingInfo extends BaseVOInfo<PagingImpl<UserCardVO>> {
}

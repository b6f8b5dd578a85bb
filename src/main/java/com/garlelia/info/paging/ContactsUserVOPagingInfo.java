/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of ContactUserVO items and adds nothing.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.vo.ContactUserVO;

public class ContactsUserVOPagingInfo extends BaseVOInfo<PagingImpl<ContactUserVO>> {
}

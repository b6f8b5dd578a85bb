/*
 * Binds BaseVOInfo's type parameter to a PagingImpl of plain strings.
 */
package com.garlelia.info.paging;

import com.garlelia.info.BaseVOInfo;
import com.garlelia.model.PagingImpl;

public class StringVOPagingInfo extends BaseVOInfo<PagingImpl<String>> {
}

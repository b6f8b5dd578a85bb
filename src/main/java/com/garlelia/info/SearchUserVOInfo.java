/*
 * Binds BaseVOInfo's type parameter to a list of SearchUserVO.
 */
package com.garlelia.info;

import java.util.List;
import com.garlelia.vo.SearchUserVO;

public class SearchUserVOInfo extends BaseVOInfo<List<SearchUserVO>> {
}

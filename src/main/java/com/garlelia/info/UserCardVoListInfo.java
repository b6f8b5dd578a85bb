/*
 * Binds BaseVOInfo's type parameter to a list of UserCardVO.
 */
package com.garlelia.info;

import java.util.List;
import com.garlelia.vo.UserCardVO;

public class UserCardVoListInfo extends BaseVOInfo<List<UserCardVO>> {
}

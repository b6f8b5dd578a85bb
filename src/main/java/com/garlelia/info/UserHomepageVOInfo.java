/*
 * Binds BaseVOInfo's type parameter to UserHomepageVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.UserHomepageVO;

public class UserHomepageVOInfo extends BaseVOInfo<UserHomepageVO> {
}

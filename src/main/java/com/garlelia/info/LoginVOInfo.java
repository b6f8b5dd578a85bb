/*
 * Binds BaseVOInfo's type parameter to LoginVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.LoginVO;

public class LoginVOInfo extends BaseVOInfo<LoginVO> {
}

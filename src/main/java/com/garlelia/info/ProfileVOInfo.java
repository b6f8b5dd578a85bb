/*
 * Binds BaseVOInfo's type parameter to PrivacyVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.PrivacyVO;

public class ProfileVOInfo extends BaseVOInfo<PrivacyVO> {
}

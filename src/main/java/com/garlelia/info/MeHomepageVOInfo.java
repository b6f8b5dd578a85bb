/*
 * Binds BaseVOInfo's type parameter to MeHomepageVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.MeHomepageVO;

public class MeHomepageVOInfo extends BaseVOInfo<MeHomepageVO> {
}

/*
 * Binds BaseVOInfo's type parameter to UpgradeVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.UpgradeVO;

public class UpgradeVOInfo extends BaseVOInfo<UpgradeVO> {
}

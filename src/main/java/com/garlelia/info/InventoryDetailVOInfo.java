/*
 * Binds BaseVOInfo's type parameter to InventoryDetailVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.InventoryDetailVO;

public class InventoryDetailVOInfo extends BaseVOInfo<InventoryDetailVO> {
}

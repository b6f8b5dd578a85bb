/*
 * Binds BaseVOInfo's type parameter to a list of BrandVO.
 */
package com.garlelia.info;

import java.util.List;
import com.garlelia.vo.BrandVO;

public class BrandVOInfo extends BaseVOInfo<List<BrandVO>> {
}

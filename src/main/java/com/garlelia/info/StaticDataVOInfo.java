/*
 * Binds BaseVOInfo's type parameter to a list of StaticDataVO.
 */
package com.garlelia.info;

import com.garlelia.vo.StaticDataVO;

import java.util.List;

public class StaticDataVOInfo extends BaseVOInfo<List<StaticDataVO>> {
}

/*
 * Binds BaseVOInfo's type parameter to HotShareRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.HotShareRichVO;

public class HotShareRichVOInfo extends BaseVOInfo<HotShareRichVO> {
}

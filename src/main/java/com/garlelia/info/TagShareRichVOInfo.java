/*
 * Binds BaseVOInfo's type parameter to TagShareRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.TagShareRichVO;

public class TagShareRichVOInfo extends BaseVOInfo<TagShareRichVO> {
}

/*
 * Binds BaseVOInfo's type parameter to TagRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.TagRichVO;

public class TagRichVOInfo extends BaseVOInfo<TagRichVO> {
}

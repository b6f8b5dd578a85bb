/*
 * Binds BaseVOInfo's type parameter to TagUserRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.TagUserRichVO;

public class TagUserRichVOInfo extends BaseVOInfo<TagUserRichVO> {
}

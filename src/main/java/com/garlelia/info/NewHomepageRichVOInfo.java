/*
 * Binds BaseVOInfo's type parameter to NewHomepageRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.NewHomepageRichVO;

public class NewHomepageRichVOInfo extends BaseVOInfo<NewHomepageRichVO> {
}

/*
 * Binds BaseVOInfo's type parameter to NoticeRichVO and adds nothing else.
 */
package com.garlelia.info;

import com.garlelia.vo.rich.NoticeRichVO;

public class NoticeRichVOInfo extends BaseVOInfo<NoticeRichVO> {
}

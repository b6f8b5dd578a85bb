/*
 * Subclassing TypeToken captures the full generic type List<CommentVO>, which lets Gson turn a
 * JSON array into comment objects.
 */
package com.garlelia.android.activity;

import com.google.gson.reflect.TypeToken;
import com.garlelia.vo.CommentVO;

import java.util.List;

/**
 * 评论列表的Gson类型
 */
class CommentListTypeToken extends TypeToken<List<CommentVO>> {

	final CommendActivity activity;

	CommentListTypeToken(CommendActivity activity) {
		this.activity = activity;
	}
}

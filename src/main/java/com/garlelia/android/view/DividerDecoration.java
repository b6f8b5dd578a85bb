package com.garlelia.android.view;

/**
 * 列表分割线，同 {@link DecorationHost}，用 DividerBuilder 创建
 */
public class DividerDecoration extends DecorationHost {
}

package com.alvara.policemanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 类型选择弹窗中的列表（layout_pop）
 */
public class CornerListView extends ListView {

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

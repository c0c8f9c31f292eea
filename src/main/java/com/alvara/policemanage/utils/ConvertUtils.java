package com.alvara.policemanage.utils;

import android.content.Context;

public class ConvertUtils {
	private Context context;

	public ConvertUtils(Context context) {
		this.context = context;
	}

	/** dp 转为像素 */
	public int Dp2Px(float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}

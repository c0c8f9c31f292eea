package com.alvara.policemanage.utils;

import android.app.Dialog;
import android.content.Context;

import com.alvara.policemanage.R;

/**
 * 加载中对话框：每个请求显示一次，全部返回后关闭
 */
public class LoadingStytleUtils {
	private Dialog dialog;
	private int count = 0;

	public LoadingStytleUtils(Context context) {
		dialog = new Dialog(context);
		dialog.setContentView(R.layout.loading_process_dialog_anim);
	}

	public void showProcessDialog() {
		count++;
		dialog.show();
	}

	public void hideProcessDialog() {
		if (count > 0) {
			count--;
		}
		if (count == 0) {
			dialog.dismiss();
		}
	}
}

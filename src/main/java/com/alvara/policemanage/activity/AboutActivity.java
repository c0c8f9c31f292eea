/*
 * Shows the about-us page in a WebView under a fixed title, with a back button that closes the
 * screen. The fields are filled by FinalActivity's view injection from the activity_show_detail
 * layout. If the page URL is empty, a no-data view is shown instead of the WebView.
 */
package com.alvara.policemanage.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.layout.MyWebViewClient;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 关于我们
 */
@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class AboutActivity extends FinalActivity {

	private static final String TAG = "AboutActivity";
	@ViewInject(id = R.id.webView)
	WebView webview;
	@ViewInject(id = R.id.tv_column_name)
	TextView tv_column_name;
	@ViewInject(id = R.id.ib_back)
	ImageButton ib_back;
	@ViewInject(id = R.id.rl_nodata)
	RelativeLayout rl_nodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because initView uses the injected views.
		setContentView(R.layout.activity_show_detail);
		initView();
	}

	private void initView() {
		// The URL comes from a constant, so whether the page or the no-data view appears is fixed
		// for every launch.
		String url = Constants.API.URL_ABOUT_US;

		tv_column_name.setText("关于我们");

		ib_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// With an empty or null URL the WebView is hidden and nothing is loaded.
		if(TextUtils.isEmpty(url)){
			webview.setVisibility(View.GONE);
			rl_nodata.setVisibility(View.VISIBLE);
		}else{
			webview.setVisibility(View.VISIBLE);
			rl_nodata.setVisibility(View.GONE);
			// A custom client is set before loadUrl so that it applies to this first load, and
			// JavaScript is enabled for the page.
			webview.setWebViewClient(new MyWebViewClient());
			webview.getSettings().setJavaScriptEnabled(true);
			webview.loadUrl(url);
			// API 17 起页面只能调用带 @JavascriptInterface 注解的方法，此时将当前对象以 jsInterface 的名称暴露给页面中的 JavaScript
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webview.addJavascriptInterface(this, "jsInterface");
			}
		}
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}

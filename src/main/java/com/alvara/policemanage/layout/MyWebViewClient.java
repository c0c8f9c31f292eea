package com.alvara.policemanage.layout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 点击网页里的链接仍在当前 WebView 中打开
 */
public class MyWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

/*
 * Shows one article in a WebView: initView reads the ArticleEntity passed under the key
 * "articleEntity", puts its title in the header and wires the back button to finish. A null or
 * empty url shows the no-data view instead. Otherwise the page loads with JavaScript enabled, and
 * MyWebViewClient keeps link navigation inside the WebView.
 */
package com.alvara.policemanage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.entitiy.ArticleEntity;
import com.alvara.policemanage.layout.MyWebViewClient;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class LatsetDetailActivity extends FinalActivity {
	private static final String TAG = "AboutActivity";
	private Context mContext;
	@ViewInject(id = R.id.tv_column_name)
	TextView tv_column_name;
	@ViewInject(id = R.id.ib_back)
	ImageButton ib_back;
	@ViewInject(id = R.id.rl_nodata)
	RelativeLayout rl_nodata;
	@ViewInject(id = R.id.webView)
	WebView webview;
	private ArticleEntity articleEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_detail);
		mContext = this;
		initView();
	}

	private void initView() {
		articleEntity = (ArticleEntity) getIntent()
				.getSerializableExtra("articleEntity");
		// The intent is expected to carry the entity; its url decides which of the WebView and the
		// no-data view is shown.
		String url = articleEntity.url;
		tv_column_name.setText(articleEntity.title);
		ib_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		if (TextUtils.isEmpty(url)) {
			webview.setVisibility(View.GONE);
			rl_nodata.setVisibility(View.VISIBLE);
		} else {
			webview.setVisibility(View.VISIBLE);
			rl_nodata.setVisibility(View.GONE);
			// 点击网页里面的链接还是在当前的webview里跳转，
			// 不跳到浏览器那边
			webview.setWebViewClient(new MyWebViewClient());

			// 让webview支持JavaScript代码
			webview.getSettings().setJavaScriptEnabled(true);
			// 加载要显示的网页内容
			webview.loadUrl(url);
			// 与js交互
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// The activity itself is registered under the name "jsInterface", only on API 17
				// and above.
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

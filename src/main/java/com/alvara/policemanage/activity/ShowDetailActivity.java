/*
 * Shows one slide item handed in through the starting intent under the key "slideEntity": its
 * title fills the header and its url is opened in a web view, or a no-data panel takes the web
 * view's place when the url is empty. The annotated view fields are bound from the layout, so
 * initView, which uses them, has to run after setContentView. The back button just finishes the
 * activity.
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
import com.alvara.policemanage.entitiy.SlideEntity;
import com.alvara.policemanage.layout.MyWebViewClient;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 详情内容
 * 
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class ShowDetailActivity extends FinalActivity {

    private static final String TAG = "ShowDetailActivity";
    @ViewInject(id = R.id.ib_back)
    ImageButton ib_back;
    @ViewInject(id = R.id.webView)
    WebView webview;
    @ViewInject(id = R.id.tv_column_name)
    TextView tv_column_name;
    @ViewInject(id = R.id.rl_nodata)
    RelativeLayout rl_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        initView();
    }

    private void initView() {
        // The extra is cast and read without a null check, so every caller must put a SlideEntity
        // under this key.
        SlideEntity slideEntity = (SlideEntity) getIntent().getSerializableExtra("slideEntity");
        tv_column_name.setText(slideEntity.title);
        String url = slideEntity.url;
        ib_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // isEmpty is true for both null and "", so either case shows the panel and removes the web
        // view from the layout.
        if (TextUtils.isEmpty(url)) {
            rl_nodata.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } else {
            rl_nodata.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // The client is attached before loadUrl so it already handles the first page load.
            webview.setWebViewClient(new MyWebViewClient());
            // 支持javascript
            webview.getSettings().setJavaScriptEnabled(true);
            // 加载页面
            webview.loadUrl(url);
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

package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvara.policemanage.entitiy.SlideEntity;
import com.alvara.policemanage.layout.MyWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailActivityTest {

	@Test
	public void slidePageLoadsItsUrlAndKeepsTappedLinksOrShowsNoData() {
		SlideEntity slide = new SlideEntity();
		slide.title = "警方破获一起入室盗窃案";
		slide.url = "http://127.0.0.1/Api/index/article?id=1";
		ShowDetailActivity page = open(slide);
		assertEquals(slide.title, page.tv_column_name.getText().toString());
		assertEquals(View.GONE, page.rl_nodata.getVisibility());
		ShadowWebView web = shadowOf(page.webview);
		assertEquals(slide.url, web.getLastLoadedUrl());
		String link = "http://127.0.0.1/Api/index/article?id=2";
		assertTrue(web.getWebViewClient() instanceof MyWebViewClient);
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webview, link));
		assertEquals(link, web.getLastLoadedUrl());
		page.ib_back.performClick();
		assertTrue(page.isFinishing());

		slide.url = "";
		page = open(slide);
		assertEquals(View.VISIBLE, page.rl_nodata.getVisibility());
		assertEquals(View.GONE, page.webview.getVisibility());
	}

	private static ShowDetailActivity open(SlideEntity slide) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class);
		intent.putExtra("slideEntity", slide);
		return Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
	}
}

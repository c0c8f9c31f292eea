package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvara.policemanage.entitiy.ArticleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LatsetDetailActivityTest {

	@Test
	public void articlePageLoadsItsUrlOrShowsNoData() {
		ArticleEntity article = new ArticleEntity();
		article.title = "身份证办理须知";
		article.url = "http://127.0.0.1/Api/index/article?id=5";
		LatsetDetailActivity page = open(article);
		assertEquals(article.title, page.tv_column_name.getText().toString());
		assertEquals(article.url, shadowOf(page.webview).getLastLoadedUrl());
		page.ib_back.performClick();
		assertTrue(page.isFinishing());

		article.url = "";
		page = open(article);
		assertEquals(View.VISIBLE, page.rl_nodata.getVisibility());
		assertEquals(View.GONE, page.webview.getVisibility());
	}

	private static LatsetDetailActivity open(ArticleEntity article) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LatsetDetailActivity.class);
		intent.putExtra("articleEntity", article);
		return Robolectric.buildActivity(LatsetDetailActivity.class, intent).setup().get();
	}
}

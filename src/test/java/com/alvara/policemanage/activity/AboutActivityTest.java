package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void aboutPageLoadsTheIntroductionFromTheSetServer() throws Exception {
		String base = "http://127.0.0.1:" + Host.api().port() + "/";
		AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于我们", page.tv_column_name.getText().toString());
		assertEquals(base + "Api/index/introduce", shadowOf(page.webview).getLastLoadedUrl());
	}
}

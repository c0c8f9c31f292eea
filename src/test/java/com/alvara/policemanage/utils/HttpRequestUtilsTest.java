package com.alvara.policemanage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alvara.policemanage.entitiy.ColumnListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {

	@Test
	public void failedRequestGivesAnErrorEntityOnTheMainThread() throws Exception {
		Host.api();
		Host.stopApi();
		final Object[] answer = new Object[2];
		HttpRequestUtils.getColumn(null, new HttpRequestCallBackUtil() {
			@Override
			public void result(Object obj) {
				answer[0] = obj;
				answer[1] = Looper.myLooper();
			}
		});
		Host.await(() -> answer[0] != null);
		ColumnListEntity columns = (ColumnListEntity) answer[0];
		assertEquals("-1", columns.status);
		assertEquals("请求错误!", columns.msg);
		assertTrue(columns.columnEntities.isEmpty());
		assertSame(Looper.getMainLooper(), answer[1]);
	}
}

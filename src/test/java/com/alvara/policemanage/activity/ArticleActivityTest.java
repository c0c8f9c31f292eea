package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alvara.policemanage.adapter.ArticleAdapter;
import com.alvara.policemanage.entitiy.ArticleEntity;
import com.alvara.policemanage.entitiy.ColumnEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

	@Before
	public void api() throws Exception {
		Host.api();
	}

	@Test
	public void columnListPagesTwentyARowAndOpensAnArticle() throws Exception {
		ColumnEntity column = new ColumnEntity();
		column.id = "4";
		column.title = "法制宣传";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
		intent.putExtra("columnEntity", column);
		ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("法制宣传", list.tv_column_name.getText().toString());
		ListView rows = list.pullToRefreshListView.getRefreshableView();
		ArticleAdapter articles = (ArticleAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
		assertEquals(20, articles.getCount());
		assertEquals("法制宣传第23期", articles.getItem(0).title);

		pullUp(list);
		Host.await(() -> articles.getCount() == 23);
		assertEquals("法制宣传第1期", articles.getItem(22).title);
		pullUp(list);
		Host.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(23, articles.getCount());
		assertEquals(View.VISIBLE, list.pullToRefreshListView.getVisibility());

		rows.setSelection(0);
		Host.await(() -> rows.getFirstVisiblePosition() <= 1);
		Host.drag(list.pullToRefreshListView, 100, 700);
		Host.await(() -> articles.getCount() == 20);

		articles.getView(1, null, rows).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(LatsetDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("法制宣传第22期", ((ArticleEntity) next.getSerializableExtra("articleEntity")).title);
		list.ib_back.performClick();
		assertTrue(list.isFinishing());
	}

	private static void pullUp(ArticleActivity list) throws Exception {
		ListView rows = list.pullToRefreshListView.getRefreshableView();
		rows.setSelection(rows.getCount() - 2); // the last article, above the list's own footer
		Host.await(() -> rows.getLastVisiblePosition() >= rows.getCount() - 2);
		Host.drag(list.pullToRefreshListView, 400, -200);
		assertTrue(list.pullToRefreshListView.isRefreshing());
	}
}

package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.adapter.LatestAdapter;
import com.alvara.policemanage.entitiy.ArticleEntity;
import com.alvara.policemanage.entitiy.ColumnEntity;
import com.alvara.policemanage.entitiy.SlideEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

	@Before
	public void api() throws Exception {
		Host.api();
	}

	@Test
	public void homeScreenShowsTheStandInsDataAndOpensEachScreen() throws Exception {
		ActivityController<IndexActivity> screen = Robolectric.buildActivity(IndexActivity.class).setup();
		IndexActivity home = screen.get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());

		ViewPager pager = home.findViewById(R.id.vp_slide);
		LinearLayout points = home.findViewById(R.id.ll_point_group);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, points.getChildCount());
		assertFalse(points.getChildAt(0).isEnabled());
		assertEquals(Arrays.asList("治安案件 户籍管理 场所管理", "法制宣传 社区管理 关于我们"), Host.columnRows(home));
		final ImageView icon = home.findViewById(R.id.iv_icon);
		Host.await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 64);

		ListView list = home.pullToRefreshListView.getRefreshableView();
		LatestAdapter latest = (LatestAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(5, latest.getCount());
		assertEquals("电动车被盗案告破", latest.getItem(0).title);
		assertEquals(View.GONE, home.rl_nodata.getVisibility());

		LinearLayout rows = home.findViewById(R.id.ll_column);
		rows.getChildAt(0).findViewById(R.id.ll_content).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("治安案件", ((ColumnEntity) next.getSerializableExtra("columnEntity")).title);
		rows.getChildAt(1).findViewById(R.id.ll_content2).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		latest.getView(0, null, list).performClick();
		next = shadowOf(home).getNextStartedActivity();
		assertEquals(LatsetDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("电动车被盗案告破", ((ArticleEntity) next.getSerializableExtra("articleEntity")).title);
		((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
		next = shadowOf(home).getNextStartedActivity();
		assertEquals(ShowDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("社区民警走访独居老人", ((SlideEntity) next.getSerializableExtra("slideEntity")).title);
		home.btn_case_report.performClick();
		assertEquals(CaseReportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// the carousel moves on by itself every 5 s, and its dot with it
		Host.await(() -> pager.getCurrentItem() == 1);
		assertTrue(points.getChildAt(0).isEnabled());
		assertFalse(points.getChildAt(1).isEnabled());
		// and its timer stops with the screen
		screen.destroy();
		assertThrows(IllegalStateException.class, () -> home.timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 0));
	}

	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		ListView list = home.pullToRefreshListView.getRefreshableView();
		LatestAdapter latest = (LatestAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		latest.addData(Arrays.asList(new ArticleEntity()), false);
		Host.drag(home.pullToRefreshListView, 100, 700);
		assertTrue(home.pullToRefreshListView.isRefreshing());
		Host.await(() -> !home.pullToRefreshListView.isRefreshing());
		assertEquals(5, latest.getCount());
		assertEquals("电动车被盗案告破", latest.getItem(0).title);
	}

	@Test
	public void withoutAnswersTheHomeScreenShowsNoDataAndTheError() throws Exception {
		Host.stopApi();
		IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, home.rl_nodata.getVisibility());
		assertEquals(View.GONE, home.pullToRefreshListView.getVisibility());
		assertEquals("请求错误!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void columnGridPutsThreeTilesARowAndTheAboutTileLast() throws Exception {
		IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
		home.addDataForColumn(columns(2));
		assertEquals(Arrays.asList("c0 c1 关于我们"), Host.columnRows(home));
		home.addDataForColumn(columns(3));
		assertEquals(Arrays.asList("c0 c1 c2", "关于我们"), Host.columnRows(home));
		home.addDataForColumn(columns(4));
		assertEquals(Arrays.asList("c0 c1 c2", "c3 关于我们"), Host.columnRows(home));
		LinearLayout rows = home.findViewById(R.id.ll_column);
		assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_line).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_line).getVisibility());
	}

	private static List<ColumnEntity> columns(int n) {
		List<ColumnEntity> columns = new ArrayList<ColumnEntity>();
		for (int i = 0; i < n; i++) {
			ColumnEntity column = new ColumnEntity();
			column.id = String.valueOf(i + 1);
			column.title = "c" + i;
			column.icon = "";
			columns.add(column);
		}
		return columns;
	}
}

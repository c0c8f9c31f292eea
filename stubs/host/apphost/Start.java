/*
 * The start, outside the default test run: does the device's part. It starts the API stand-in, then
 * the manifest's launcher activity under Robolectric, pointed at the stand-in, and once the answers are
 * in prints what the home screen shows. Run: mvn -B -q test -Dtest=Start
 */
package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import com.alvara.policemanage.R;
import com.alvara.policemanage.entitiy.ArticleEntity;
import com.alvara.policemanage.entitiy.SlideEntity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.api();
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
		Activity home = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main)
				.setup().get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());

		System.out.println("== " + launcher + " ==");
		Object slides = ((ViewPager) home.findViewById(R.id.vp_slide)).getAdapter();
		Method getList = slides.getClass().getMethod("getList");
		getList.setAccessible(true);
		for (Object slide : (List<?>) getList.invoke(slides)) {
			System.out.println("slide: " + ((SlideEntity) slide).title);
		}
		for (String row : Host.columnRows(home)) {
			System.out.println("columns: " + row);
		}
		ListAdapter latest = ((PullToRefreshListView) home.findViewById(R.id.lv_latest)).getRefreshableView()
				.getAdapter();
		for (int i = 0; i < latest.getCount(); i++) {
			if (latest.getItem(i) instanceof ArticleEntity) {
				ArticleEntity article = (ArticleEntity) latest.getItem(i);
				System.out.println("latest: " + article.title + " | " + article.posttime + " | " + article.column_name);
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}

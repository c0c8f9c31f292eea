/*
 * The host's part under Robolectric (the device's stand-in here), for the start and the tests: it starts
 * the API stand-in on a free port of this machine, points the app at it through the policemanage.api
 * setting, and runs the main looper while the app's requests are answered.
 */
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvara.policemanage.R;

import apistub.ApiServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Host {
	private static ApiServer api;
	private static int port;

	/** The API stand-in, started on first use, again on its port after stopApi(). */
	public static synchronized ApiServer api() throws IOException {
		if (api == null) {
			api = new ApiServer(port, ApiServer.DATA);
			port = api.port();
			System.setProperty("policemanage.api", "http://127.0.0.1:" + port + "/");
		}
		return api;
	}

	public static synchronized void stopApi() {
		api.stop();
		api = null;
	}

	/** Runs the main looper until the condition holds, for 10 s at the most. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not get there in 10 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** The home screen's column grid as it shows: a row a line, its visible tiles' titles. */
	public static List<String> columnRows(Activity home) {
		int[][] tiles = { { R.id.ll_content, R.id.tv_title }, { R.id.ll_content1, R.id.tv_title1 },
				{ R.id.ll_content2, R.id.tv_title2 } };
		ViewGroup rows = home.findViewById(R.id.ll_column);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			for (int[] tile : tiles) {
				if (rows.getChildAt(i).findViewById(tile[0]).getVisibility() == View.VISIBLE) {
					row.append(row.length() == 0 ? "" : " ")
							.append(((TextView) rows.getChildAt(i).findViewById(tile[1])).getText());
				}
			}
			shown.add(row.toString());
		}
		return shown;
	}

	/** A finger's drag down the view from y = from to y = to (upwards when to < from). */
	public static void drag(View view, float from, float to) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
	}
}

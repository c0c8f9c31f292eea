/*
 * Stand-in for afinal's FinalBitmap, which no package registry serves: only what this app calls.
 * display() shows the loading image at once, loads the image from its url on a background thread,
 * then shows it on the main thread, or the fail image when it can't be loaded.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FinalBitmap {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Bitmap loadingBitmap;
	private Bitmap loadfailBitmap;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadfailBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		return this;
	}

	public void display(ImageView imageView, String uri) {
		display(imageView, uri, loadingBitmap, loadfailBitmap);
	}

	public void display(final ImageView imageView, final String uri, Bitmap loadingBitmap,
			final Bitmap failBitmap) {
		imageView.setImageBitmap(loadingBitmap);
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(uri).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (IOException e) {
					// the fail image below
				}
				final Bitmap shown = bitmap != null ? bitmap : failBitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(shown);
					}
				});
			}
		}.start();
	}
}

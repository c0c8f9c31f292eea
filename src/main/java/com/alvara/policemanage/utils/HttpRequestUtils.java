package com.alvara.policemanage.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvara.policemanage.activity.Constants;
import com.alvara.policemanage.entitiy.ArticleListEntity;
import com.alvara.policemanage.entitiy.ColumnListEntity;
import com.alvara.policemanage.entitiy.HttpRequestEntity;
import com.alvara.policemanage.entitiy.SlideListEntity;
import com.alvara.policemanage.entitiy.SuggestionListEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 接口请求：在后台线程请求，由实体类解析应答，在主线程回调
 */
public class HttpRequestUtils {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void getSlide(Context context, HttpRequestCallBackUtil callBack) {
		request(Constants.API.ULR_SLIDE, "", SlideListEntity.class, callBack);
	}

	public static void getColumn(Context context, HttpRequestCallBackUtil callBack) {
		request(Constants.API.ULR_COLUMN, "", ColumnListEntity.class, callBack);
	}

	public static void getArticle(String cid, int p, int r, Context context,
			HttpRequestCallBackUtil callBack) {
		request(Constants.API.URL_ARTICLE, params("cid", cid, "p", p, "r", r),
				ArticleListEntity.class, callBack);
	}

	public static void getSuggestion(HttpRequestCallBackUtil callBack) {
		request(Constants.API.URL_SUGGESTION, "", SuggestionListEntity.class, callBack);
	}

	public static void doSuggestion(String content, String type, String name,
			String phone, HttpRequestCallBackUtil callBack) {
		request(Constants.API.URL_DO_SUGGESTION, params("content", content, "type", type,
				"name", name, "phone", phone), SuggestionListEntity.class, callBack);
	}

	private static String params(Object... pairs) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			sb.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
					.append(Uri.encode(String.valueOf(pairs[i + 1])));
		}
		return sb.toString();
	}

	private static void request(final String url, final String params,
			final Class<? extends HttpRequestEntity> cls,
			final HttpRequestCallBackUtil callBack) {
		new Thread() {
			@Override
			public void run() {
				final HttpRequestEntity entity = parse(cls, url, params);
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.result(entity);
					}
				});
			}
		}.start();
	}

	/** 请求失败时返回调用过 error() 的空实体 */
	private static HttpRequestEntity parse(Class<? extends HttpRequestEntity> cls,
			String url, String params) {
		try {
			try {
				return cls.getConstructor(String.class).newInstance(post(url, params));
			} catch (IOException e) {
				HttpRequestEntity entity = cls.getConstructor().newInstance();
				entity.error();
				return entity;
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static String post(String url, String params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(params.getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}

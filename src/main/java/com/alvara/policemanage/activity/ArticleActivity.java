/*
 * Shows a paged, pull-to-refresh list of articles for one column, which is passed in the launching
 * intent. The field p counts pages. Pulling down resets p and reloads page 1, replacing the list;
 * pulling up asks for the next page and appends it. Every request goes through
 * loadRemoteDataArticle, whose callback stops the spinners and, based on the reply code, shows
 * either the list or the no-data view. The two AsyncTask classes change p and r and then call the
 * same loader.
 */
package com.alvara.policemanage.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvara.policemanage.R;
import com.alvara.policemanage.adapter.ArticleAdapter;
import com.alvara.policemanage.entitiy.ArticleListEntity;
import com.alvara.policemanage.entitiy.ColumnEntity;
import com.alvara.policemanage.utils.HttpRequestCallBackUtil;
import com.alvara.policemanage.utils.HttpRequestUtils;
import com.alvara.policemanage.utils.LoadingStytleUtils;
import com.alvara.policemanage.utils.ToastUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ArticleActivity extends FinalActivity {

	private static final String TAG = "ColumnListActivity";
	@ViewInject(id = R.id.listview_column)
	PullToRefreshListView pullToRefreshListView;
	private ListView listview_column;
	private ArticleAdapter articleAdapter;
	private Context mContext;
	private LoadingStytleUtils loadingStytleUtils;
	private ToastUtils toastUtils;
	/**
	 * Last page requested; 0 means none yet, so the next load asks for page 1.
	 */
	private int p = 0;
	/**
	 * Page size sent with each request: 20 by default, set to 5 by either task class.
	 */
	private int r = 20;
	@ViewInject(id = R.id.ib_back)
	ImageButton ib_back;
	@ViewInject(id = R.id.tv_column_name)
	TextView tv_column_name;
	@ViewInject(id = R.id.rl_nodata)
	RelativeLayout rl_nodata;
	private String cid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_column_list);
		initView();
		// The dialog shown here is hidden in the request callback.
		loadingStytleUtils.showProcessDialog();
		loadRemoteDataArticle();
	}

	/**
	 * 加载远程数据，取下一页
	 */
	private void loadRemoteDataArticle() {
		// p is incremented before the request. Starting from p=0, the first call asks for page 1
		// and the next pull-up asks for page 2.
		p++;
		Log.v(TAG, "cid=" + cid + "p=" + p + "r=" + r);
		HttpRequestUtils.getArticle(cid, p, r, mContext,
				new HttpRequestCallBackUtil() {
					@Override
					public void result(Object obj) {
						// These run first for every reply code, so the refresh header and the
						// dialog stop even when the reply is not a success.
						pullToRefreshListView.onRefreshComplete();
						loadingStytleUtils.hideProcessDialog();
						ArticleListEntity articleListEntity = (ArticleListEntity) obj;
						if (articleListEntity.code.equals("1000")) {
							articleAdapter.addData(
									articleListEntity.articleLists, p == 1);// 存储数据到adapter，第一页时先清空原有数据
							// If the adapter is still empty after the merge, for example when page
							// 1 returns no articles, the no-data view replaces the list.
							if (articleAdapter.getCount() == 0) {
								rl_nodata.setVisibility(View.VISIBLE);
								pullToRefreshListView.setVisibility(View.GONE);
							} else {
								rl_nodata.setVisibility(View.GONE);
								pullToRefreshListView
										.setVisibility(View.VISIBLE);
							}
						} else if (articleListEntity.code.equals("1010")) {
							rl_nodata.setVisibility(View.VISIBLE);
							pullToRefreshListView.setVisibility(View.GONE);
							toastUtils.showToast(articleListEntity.msg);
						} else if (articleListEntity.code.equals("1020")) {
							rl_nodata.setVisibility(View.GONE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							toastUtils.showToast(articleListEntity.msg);
						}else{
							rl_nodata.setVisibility(View.VISIBLE);
							pullToRefreshListView.setVisibility(View.GONE);
							toastUtils.showToast(articleListEntity.msg);
						}
					}
				});
	}

	private void initView() {
		mContext = this;
		loadingStytleUtils = new LoadingStytleUtils(mContext);
		toastUtils = new ToastUtils(mContext);

		// The intent must carry a ColumnEntity under the key "columnEntity". Its id is the column
		// id sent with every request, and its title heads the screen.
		ColumnEntity columnEntity = (ColumnEntity) getIntent()
				.getSerializableExtra("columnEntity");
		cid = columnEntity.id;
		tv_column_name.setText(columnEntity.title);

		// BOTH enables pulling from the top (refresh) and from the bottom (load more).
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The proxy (true, false) changes only the top header's labels; the (false, true) proxy
		// below changes only the bottom footer's.
		ILoadingLayout startLabels = pullToRefreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		
		startLabels.setRefreshingLabel("正在刷新...");// 刷新时

		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
		
		ILoadingLayout endLabels = pullToRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
		
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Setting p to 0 makes the loader ask for page 1, which clears the adapter
						// before adding rows.
						p = 0;
						loadRemoteDataArticle();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// p is left as it is, so the loader moves on to the following page and
						// appends it.
						loadRemoteDataArticle();
					}
				});

		// The adapter is set on the inner ListView that the pull-to-refresh wrapper holds.
		listview_column = pullToRefreshListView.getRefreshableView();
		articleAdapter = new ArticleAdapter(mContext);
		listview_column.setAdapter(articleAdapter);

		ib_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	/**
	 * Resets to page 1 with a page size of 5 and starts a load. onPostExecute then redraws the
	 * adapter and stops the refresh header.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			String[] mStrings = new String[0];
			p = 0;
			r = 5;
			loadRemoteDataArticle();
			return mStrings;
		}

		@Override
		protected void onPostExecute(String[] result) {
			articleAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	private class GetDataMoreTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			String[] mStrings = new String[0];
			// p is raised here and again in loadRemoteDataArticle, so from p=1 the request asks
			// for page 3.
			p = p + 1;
			r = 5;
			loadRemoteDataArticle();
			return mStrings;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pullToRefreshListView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the column id again from the same intent on each resume.
		ColumnEntity columnEntity = (ColumnEntity) getIntent()
				.getSerializableExtra("columnEntity");
		cid = columnEntity.id;
	}
}

/*
 * Builds the home screen: a pull-to-refresh article list whose header holds an auto-advancing
 * image carousel with dot indicators and a grid of columns three per row. onCreate runs initView
 * first, which creates the helpers, header views, adapters and timer schedule, and only then
 * starts three remote requests for slides, columns and latest articles. Each request's callback
 * hides the progress dialog and branches on the response code. Slide results go through
 * IndexAdsViewPagerAdapter.addDataForSlide, column results through addDataForColumn, and article
 * results into LatestAdapter. A Timer posts a message every five seconds to the handler, which
 * moves the pager one page forward and wraps to the first.
 */
package com.alvara.policemanage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvara.policemanage.R;
import com.alvara.policemanage.adapter.LatestAdapter;
import com.alvara.policemanage.entitiy.ArticleListEntity;
import com.alvara.policemanage.entitiy.ColumnEntity;
import com.alvara.policemanage.entitiy.ColumnListEntity;
import com.alvara.policemanage.entitiy.SlideEntity;
import com.alvara.policemanage.entitiy.SlideListEntity;
import com.alvara.policemanage.utils.ConvertUtils;
import com.alvara.policemanage.utils.HttpRequestCallBackUtil;
import com.alvara.policemanage.utils.HttpRequestUtils;
import com.alvara.policemanage.utils.LoadingStytleUtils;
import com.alvara.policemanage.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

public class IndexActivity extends FinalActivity {
	private static final String TAG = IndexActivity.class.getSimpleName();
	private Context mContext;
	@ViewInject(id = R.id.btn_case_report)
	Button btn_case_report;
	@ViewInject(id = R.id.rl_nodata)
	RelativeLayout rl_nodata;
	// 轮播
	private ViewPager viewPager;
	private LinearLayout ll_point_group;
	/**
	 * Index of the dot that is currently disabled to mark the shown slide; onPageSelected
	 * re-enables this dot before disabling the new one.
	 */
	private int previousPosition = 0;
	private FinalBitmap finalBitmap;
	private ToastUtils toastUtils;
	private LoadingStytleUtils loadingStytleUtils;
	private RelativeLayout rl_head;
	private IndexAdsViewPagerAdapter indexAdsViewPagerAdapter;
	/**
	 * Only used to set the pager's start page; the handler reads the pager's own current item into
	 * a local of the same name, so this field is never updated.
	 */
	private int currentItem = 0;// 当前图片的索引号
	/**
	 * The four bitmaps are decoded once in initView and passed to FinalBitmap.display as
	 * placeholder and failure images: the banner pair for slides, the column pair for grid icons.
	 */
	private Bitmap bmpDefault;
	private Bitmap bmpDefaultColumn;
	private Bitmap bmpFail;
	private Bitmap bmpFailColumn;
	private LayoutInflater inflater;
	private ConvertUtils convertUtils;
	private LinearLayout ll_column;

	// list
	private int p = 0;
	/**
	 * Together with p and cid this is sent with every article request; p is incremented before
	 * each request and compared with 1 in the callback, and a pull refresh resets the three to 0,
	 * 5 and "0".
	 */
	private int r = 5;
	private String cid = "0";
	/**
	 * Inflated header holding the carousel and the column grid; it is added to the list as a
	 * header view so it scrolls with the articles.
	 */
	private View headView;
	private LatestAdapter latestAdapter;

	@ViewInject(id = R.id.lv_latest)
	PullToRefreshListView pullToRefreshListView;
	private ListView lv_latest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latest);
		initView();

		// Each of the three requests is preceded by its own showProcessDialog call, and each
		// callback calls hideProcessDialog once.
		loadingStytleUtils.showProcessDialog();
		loadRemoteDataForSlide();
		loadingStytleUtils.showProcessDialog();
		loadRemoteDataForColumns();
		loadingStytleUtils.showProcessDialog();
		loadRemoteDataLatest();
	}

	/**
	 * Increments p before sending, so the first call after a reset sends 1. In the callback p == 1
	 * makes the adapter replace its data instead of appending: after a refresh p goes 0 to 1 and
	 * the list is replaced, the next call sends 2 and appends. The pull-refresh animation is ended
	 * before the code is checked, so it stops in every branch.
	 */
	private void loadRemoteDataLatest() {
		p++;
		HttpRequestUtils.getArticle(cid, p, r, mContext,
				new HttpRequestCallBackUtil() {

					@Override
					public void result(Object obj) {
						loadingStytleUtils.hideProcessDialog();
						pullToRefreshListView.onRefreshComplete();

						ArticleListEntity articleListEntity = (ArticleListEntity) obj;
						if (articleListEntity.code.equals("1000")) {
							latestAdapter.addData(
									articleListEntity.articleLists,
									(p == 1) ? true : false);
							// Visibility follows the adapter's total count, not the size of this
							// batch, so an empty later batch leaves already loaded items visible.
							if (latestAdapter.getCount() == 0) {
								rl_nodata.setVisibility(View.VISIBLE);
								pullToRefreshListView.setVisibility(View.GONE);
							} else {
								rl_nodata.setVisibility(View.GONE);
								pullToRefreshListView
										.setVisibility(View.VISIBLE);
							}
						} else if (articleListEntity.code.equals("1010")) {
							// Code "1010" swaps the list for the no-data view and shows the server
							// message.
							rl_nodata.setVisibility(View.VISIBLE);
							pullToRefreshListView.setVisibility(View.GONE);
							toastUtils.showToast(articleListEntity.msg);
						} else if (articleListEntity.code.equals("1020")) {
							// Code "1020" keeps the list visible, so items already loaded stay on
							// screen, and only shows the message.
							rl_nodata.setVisibility(View.GONE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							toastUtils.showToast(articleListEntity.msg);
						} else {
							// Any other code shows the no-data view and the message.
							rl_nodata.setVisibility(View.VISIBLE);
							pullToRefreshListView.setVisibility(View.GONE);
							toastUtils.showToast(articleListEntity.msg);
						}
					}
				});
	}

	/**
	 * Only code "1000" builds the grid; every other code only shows the message, leaving any grid
	 * already built untouched.
	 */
	private void loadRemoteDataForColumns() {
		HttpRequestUtils.getColumn(mContext, new HttpRequestCallBackUtil() {

			@Override
			public void result(Object obj) {
				loadingStytleUtils.hideProcessDialog();
				ColumnListEntity columnListEntity = (ColumnListEntity) obj;
				if (columnListEntity.code.equals("1000")) {
					addDataForColumn(columnListEntity.columnEntities);
				} else if (columnListEntity.code.equals("1010")) {
					toastUtils.showToast(columnListEntity.msg);
				} else {
					toastUtils.showToast(columnListEntity.msg);
				}
			}
		});
	}

	/**
	 * Appends an entry with id "-1" to the received list itself, so its last index always holds
	 * the about entry, then rebuilds ll_column from scratch with one inflated row per three
	 * entries.
	 */
	protected void addDataForColumn(List<ColumnEntity> columnEntities) {
		ColumnEntity newColumnEntity = new ColumnEntity();
		newColumnEntity.id = "-1";
		newColumnEntity.title = "关于我们";
		columnEntities.add(newColumnEntity);
		ll_column.removeAllViews();
		// Ceiling of size / 3: with 6 server columns plus the about entry, size is 7, 7 % 3 = 1,
		// so 7 / 3 + 1 = 3 rows; 6 entries give exactly 2.
		int numRow = columnEntities.size() % 3 == 0 ? columnEntities.size() / 3
				: columnEntities.size() / 3 + 1;
		for (int j = 0; j < numRow; j++) {
			View view = View.inflate(mContext, R.layout.layout_column_item,
					null);
			LinearLayout ll_content = (LinearLayout) view
					.findViewById(R.id.ll_content);
			LinearLayout ll_content1 = (LinearLayout) view
					.findViewById(R.id.ll_content1);
			LinearLayout ll_content2 = (LinearLayout) view
					.findViewById(R.id.ll_content2);
			ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			ImageView iv_icon1 = (ImageView) view.findViewById(R.id.iv_icon1);
			ImageView iv_icon2 = (ImageView) view.findViewById(R.id.iv_icon2);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			TextView title1 = (TextView) view.findViewById(R.id.tv_title1);
			TextView title2 = (TextView) view.findViewById(R.id.tv_title2);
			TextView tv_line = (TextView) view.findViewById(R.id.tv_line);
			// The divider is hidden only under the last row.
			if (j == numRow - 1) {
				tv_line.setVisibility(View.GONE);
			}
			// 第一个
			final int newIndex = j * 3;
			// Indices of the three cells in row j; row 1, for example, covers 3, 4 and 5.
			final int newIndex1 = j * 3 + 1;
			final int newIndex2 = j * 3 + 2;
			// Each cell compares its index with size - 1. A smaller index is a server column that
			// opens ArticleActivity with that entity. The equal index is the about entry, which
			// opens AboutActivity and hides the cells after it. A larger index leaves the cell as
			// inflated. With 7 entries, row 2 has newIndex 6 == 6, so cells 1 and 2 are hidden.
			if (newIndex < columnEntities.size() - 1) {
				final ColumnEntity columnEntity = columnEntities.get(newIndex);
				finalBitmap.display(iv_icon, columnEntity.icon, bmpDefaultColumn,
						bmpFailColumn);
				title.setText(columnEntity.title);
				ll_content.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(mContext,
								ArticleActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("columnEntity", columnEntity);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});

			} else if (newIndex == columnEntities.size() - 1) {
				// The about cell draws a bundled drawable as its background instead of loading an
				// icon URL.
				iv_icon.setBackgroundResource(R.drawable.introduction);
				title.setText("关于我们");
				ll_content.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, AboutActivity.class);
						mContext.startActivity(intent);
					}
				});
				// Nothing follows the about entry, so the rest of its row is hidden.
				ll_content1.setVisibility(View.GONE);
				ll_content2.setVisibility(View.GONE);
			}
			// 第二个
			if (newIndex1 < columnEntities.size() - 1) {
				final ColumnEntity columnEntity1 = columnEntities
						.get(newIndex1);
				finalBitmap.display(iv_icon1, columnEntity1.icon,
						bmpDefaultColumn, bmpFailColumn);
				title1.setText(columnEntity1.title);
				ll_content1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								ArticleActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("columnEntity", columnEntity1);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});

			} else if (newIndex1 == columnEntities.size() - 1) {
				iv_icon1.setBackgroundResource(R.drawable.introduction);
				title1.setText("关于我们");
				ll_content1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, AboutActivity.class);
						mContext.startActivity(intent);
					}
				});
				// Same rule for the second cell: when it holds the about entry, the third cell is
				// hidden.
				ll_content2.setVisibility(View.GONE);
			}
			// 第三个
			if (newIndex2 < columnEntities.size() - 1) {
				final ColumnEntity columnEntity2 = columnEntities
						.get(newIndex2);
				finalBitmap.display(iv_icon2, columnEntity2.icon,
						bmpDefaultColumn, bmpFailColumn);
				title2.setText(columnEntity2.title);
				ll_content2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								ArticleActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("columnEntity", columnEntity2);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
			} else if (newIndex2 == columnEntities.size() - 1) {
				iv_icon2.setBackgroundResource(R.drawable.introduction);
				title2.setText("关于我们");
				ll_content2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, AboutActivity.class);
						mContext.startActivity(intent);
					}
				});
			}

			// ll_column was cleared at the start, so a repeated call does not duplicate rows.
			ll_column.addView(view);
		}
	}

	/**
	 * Code "1000" hands the slides to the adapter, which rebuilds the dots and refreshes the
	 * pager; other codes only show the message.
	 */
	private void loadRemoteDataForSlide() {
		HttpRequestUtils.getSlide(mContext, new HttpRequestCallBackUtil() {

			@Override
			public void result(Object obj) {
				loadingStytleUtils.hideProcessDialog();
				SlideListEntity listEntity = (SlideListEntity) obj;
				if (listEntity.code.equals("1000")) {
					indexAdsViewPagerAdapter
							.addDataForSlide(listEntity.slideEntities);
				} else if (listEntity.code.equals("1010")) {
					toastUtils.showToast(listEntity.msg);
				} else {
					toastUtils.showToast(listEntity.msg);
				}

			}
		});
	}

	/**
	 * Must run before any request, because the callbacks use loadingStytleUtils, toastUtils and
	 * both adapters created here; mContext is set first since every helper takes it.
	 */
	private void initView() {
		mContext = this;
		convertUtils = new ConvertUtils(mContext);
		finalBitmap = FinalBitmap.create(mContext);
		inflater = LayoutInflater.from(mContext);
		toastUtils = new ToastUtils(mContext);
		loadingStytleUtils = new LoadingStytleUtils(mContext);

		bmpDefault = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_banner_default);
		bmpDefaultColumn = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_defualt);
		bmpFail = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_banner_default);
		bmpFailColumn = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_defualt);

		// 顶部轮播的头部
		headView = inflater.inflate(R.layout.layout_index_item, null);
		rl_head = (RelativeLayout) headView.findViewById(R.id.rl_head);
		ll_point_group = (LinearLayout) headView
				.findViewById(R.id.ll_point_group);// 圆点指示器
		viewPager = (ViewPager) headView.findViewById(R.id.vp_slide);
		ll_column = (LinearLayout) headView.findViewById(R.id.ll_column);

		// Keeps a 750:322 width-to-height ratio; a 1080 px wide screen gives 1080 * 322 / 750 =
		// 463 after integer division.
		int h = getScreenWidth() * 322 / 750;
		rl_head.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, h));
		// 设置适配器
		indexAdsViewPagerAdapter = new IndexAdsViewPagerAdapter();
		viewPager.setAdapter(indexAdsViewPagerAdapter);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Keeps the index within the number of slides, which equals the number of dots.
				position = position
						% indexAdsViewPagerAdapter.getCount();// position代表当前被选中的图片，该值会不断改变
				// The disabled state marks the current dot, matching addDataForSlide, which
				// disables dot 0 at the start.
				ll_point_group.getChildAt(previousPosition)
						.setEnabled(true);
				ll_point_group.getChildAt(position)
						.setEnabled(false);
				previousPosition = position;// 当前的索引号，被选中的会变化

			}

			@Override
			public void onPageScrolled(int positon, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int position) {

			}
		});
		viewPager.setCurrentItem(currentItem);
		// First tick after 5000 ms, then every 5000 ms; the task runs on the Timer's thread and
		// only posts a message, leaving the page change to the handler.
		timer.schedule(task, 5000, 5000);

		lv_latest = pullToRefreshListView.getRefreshableView();
		// The header is added before setAdapter, which ListView requires on older platform
		// versions.
		lv_latest.addHeaderView(headView);//头部的顶部的轮播图
		latestAdapter = new LatestAdapter(mContext);
		lv_latest.setAdapter(latestAdapter);

		// 刷新
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						refreshView.getLoadingLayoutProxy().setPullLabel(
								"下拉刷新...");
						refreshView.getLoadingLayoutProxy().setReleaseLabel(
								"放开刷新...");
						refreshView.getLoadingLayoutProxy().setRefreshingLabel(
								"刷新中...");
						// A pull refresh resets the request values and reloads only the articles;
						// slides and columns are not requested again.
						cid = "0";
						p = 0;
						r = 5;

						loadRemoteDataLatest();
					}
				});

		// Opens CaseReportActivity.
		btn_case_report.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CaseReportActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so no further messages are posted to the handler once the activity is
		// gone.
		timer.cancel();
		super.onDestroy();
	}

	/** 得到屏幕的宽度 **/
	public int getScreenWidth() {
		// Reads the current display width in pixels; used for the header and slide heights.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			String[] results = new String[0];
			loadRemoteDataForSlide();
			loadRemoteDataForColumns();
			// 获取列表数据
			cid = "0";
			p = 0;
			r = 5;
			loadRemoteDataLatest();
			return results;
		}

		@Override
		protected void onPostExecute(String[] result) {
			indexAdsViewPagerAdapter.notifyDataSetChanged();
			latestAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	// 广告内容适配器
	class IndexAdsViewPagerAdapter extends PagerAdapter {

		/**
		 * Backing list, replaced as a whole in addDataForSlide; getCount returns its size, so the
		 * pager has exactly one page per slide.
		 */
		private List<SlideEntity> slideList = new ArrayList<SlideEntity>();

		public IndexAdsViewPagerAdapter() {
		}

		@Override
		public int getCount() {
			return slideList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the ImageView itself, so a page matches only its own view.
			return view == object;
		}

		/**
		 * Removes the ImageView that instantiateItem returned for this page.
		 */
		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Builds a new ImageView for each page, sized with the same ratio as the header and
			// stretched with FIT_XY. It loads the slide URL with the banner placeholder and
			// failure bitmaps, and a click opens ShowDetailActivity with the slide.
			final SlideEntity slideEntity = slideList.get(position);
			ImageView view = new ImageView(mContext);
			int h = getScreenWidth() * 322 / 750;
			view.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, h));
			view.setScaleType(ScaleType.FIT_XY);// imageview的拉伸方式
			finalBitmap.display(view, slideEntity.slide, bmpDefault, bmpFail);// 加载网络图片
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							ShowDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("slideEntity", slideEntity);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});

			((ViewPager) container).addView(view, 0);// 在容器的0位置上添加view对象
			return view;// 返回view对象
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * No state is saved, and restoreState ignores whatever it receives.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		/**
		 * Replaces the slides and rebuilds the dots, one per slide. Each dot is 8 dp square with 6
		 * px margins left and right, since setMargins takes pixels. Dot 0 is disabled when any
		 * slides exist, and notifyDataSetChanged then makes the pager rebuild its pages.
		 */
		public void addDataForSlide(List<SlideEntity> slideEntities) {
			slideList.clear();
			slideList.addAll(slideEntities);
			ll_point_group.removeAllViews();
			// 添加对应的点
			for (int i = 0; i < slideEntities.size(); i++) {
				View view = new View(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						convertUtils.Dp2Px(8.0F), convertUtils.Dp2Px(8.0F));
				view.setBackgroundResource(R.drawable.point_background);
				params.setMargins(6, 0, 6, 0);
				view.setLayoutParams(params);
				ll_point_group.addView(view);
			}
			if (ll_point_group.getChildCount() > 0) {
				ll_point_group.getChildAt(0).setEnabled(false);// 开始停在的位置的点不可用
			}
			notifyDataSetChanged();
		}

		/**
		 * Returns the adapter's own list, so changes to it affect the pager's data.
		 */
		public List<SlideEntity> getList() {
			return slideList;
		}
	}

	// 创建定时任务
	Timer timer = new Timer();
	/**
	 * Posts a message with what = 1, the only value the handler acts on.
	 */
	TimerTask task = new TimerTask() {

		@Override
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	// 轮播切换交给handler来处理
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Wraps to the first page after the last: with 4 slides, current 3 gives 3 + 1 ==
				// 4, so 0; current 1 gives 2.
				int totalcount = indexAdsViewPagerAdapter.getCount();
				int currentItem = viewPager.getCurrentItem();
				int i = (currentItem + 1 == totalcount) ? 0 : (currentItem + 1);
				viewPager.setCurrentItem(i, true);
			}
			super.handleMessage(msg);
		}
	};

}

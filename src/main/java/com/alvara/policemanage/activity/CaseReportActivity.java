/*
 * Lets the user file a case report: on start it shows a loading dialog and fetches report types
 * from the server, then fills a type picker whose first row is a local placeholder. Tapping the
 * type row opens a bottom popup list, and a pick updates sugId, currentPosition and the label
 * together. The submit button checks type, content and an optional phone before sending them, and
 * a success reply closes the screen. The picker and submit share currentPosition and sugId, so
 * submit uses whatever type was last chosen.
 */
package com.alvara.policemanage.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.adapter.TypeAdapter;
import com.alvara.policemanage.entitiy.SuggestionEntity;
import com.alvara.policemanage.entitiy.SuggestionListEntity;
import com.alvara.policemanage.utils.CommonUtils;
import com.alvara.policemanage.utils.ConvertUtils;
import com.alvara.policemanage.utils.HttpRequestCallBackUtil;
import com.alvara.policemanage.utils.HttpRequestUtils;
import com.alvara.policemanage.utils.LoadingStytleUtils;
import com.alvara.policemanage.utils.ToastUtils;
import com.alvara.policemanage.view.CornerListView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class CaseReportActivity extends FinalActivity {

	@ViewInject(id = R.id.ll_case_content)
	LinearLayout ll_case_content;

	@ViewInject(id = R.id.rl_type)
	RelativeLayout rl_type;

	@ViewInject(id = R.id.et_content)
	EditText et_content;

	@ViewInject(id = R.id.et_name)
	EditText et_name;

	@ViewInject(id = R.id.et_phone)
	EditText et_phone;
	
	@ViewInject(id = R.id.ib_back)
	ImageButton ib_back;
	
	@ViewInject(id = R.id.tv_column_name)
	TextView tv_column_name;

	@ViewInject(id = R.id.tv_type)
	TextView tv_type;

	@ViewInject(id = R.id.btn_submit)
	Button btn_submit;

	private CornerListView lv_type;
	private LoadingStytleUtils loadingStytleUtils;
	private TypeAdapter typeAdapter;
	private LayoutInflater inflater;
	/**
	 * Id of the chosen type; stays null until addData finds at least one real type, and submit
	 * treats null as no type chosen.
	 */
	private String sugId;
	private ToastUtils toastUtils;
	private ConvertUtils convertUtils;
	/**
	 * Index into the list after the placeholder is inserted at 0; starting at 1 preselects the
	 * first server-supplied type, and picker clicks keep it in step with the highlighted row.
	 */
	private int currentPosition = 1;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case_report);
		mContext = this;
		inflater = LayoutInflater.from(mContext);

		loadingStytleUtils = new LoadingStytleUtils(mContext);
		toastUtils = new ToastUtils(mContext);
		convertUtils = new ConvertUtils(mContext);
		initView();
		hiddenInput();
		// The dialog is hidden in the callback of loadRemoteDataForType, whatever code the reply
		// carries.
		loadingStytleUtils.showProcessDialog();
		loadRemoteDataForType();
	}

	//隐藏当前输入状态
	private void hiddenInput() {
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.hideSoftInputFromWindow(et_content.getWindowToken(),0);
		imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
		imm.hideSoftInputFromWindow(et_phone.getWindowToken(),0);
	}

	private void loadRemoteDataForType() {
		HttpRequestUtils.getSuggestion(new HttpRequestCallBackUtil() {
			@Override
			public void result(Object obj) {
				loadingStytleUtils.hideProcessDialog();
				SuggestionListEntity listEntity = (SuggestionListEntity) obj;
				// "1000" marks success; any other code closes the screen and shows the server's
				// message, since without types no report can be filed.
				if (listEntity.code.equals("1000")) {
					addData(listEntity.suggestions);
				} else {
					finish();
					toastUtils.showToast(listEntity.msg);
				}
			}
		});
	}

	protected void addData(final List<SuggestionEntity> suggestions) {
		SuggestionEntity suggestionEntity = new SuggestionEntity();
		suggestionEntity.id = "-1";
		suggestionEntity.title = "类型选择";
		// Inserting the placeholder shifts server entries up by one, so index 0 is never a real
		// type. E.g. a reply of [A, B] becomes [placeholder, A, B]; size 3 > 1 picks A and sets
		// sugId to A's id. An empty reply leaves only the placeholder, whose title is shown while
		// sugId stays null.
		suggestions.add(0, suggestionEntity);
		if (suggestions.size() > currentPosition) {
			suggestionEntity = suggestions.get(currentPosition);
			sugId = suggestionEntity.id;
		}
		tv_type.setText(suggestionEntity.title);
		
		// The picker is wired up only after types arrive, so the row has no click handler before
		// then; the keyboard is hidden first so it does not cover the popup.
		rl_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hiddenInput();
				showPopView(suggestions);
			}
		});
	}

	private void initView() {
		tv_column_name.setText("案件举报");
		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String type = sugId;
				String content = et_content.getText().toString().trim();
				String name = et_name.getText().toString().trim();
				String phone = et_phone.getText().toString().trim();

				// Net effect: type and content are required, and a missing type is reported before
				// missing content; an empty phone is sent as is, while a non-empty one must pass
				// CommonUtils.isPhoneNumberValid. The else branch covers type and content set with
				// an empty phone.
				if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content) || !TextUtils.isEmpty(phone)) {
					if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(content)) {
						if (TextUtils.isEmpty(phone)) {
							loadingStytleUtils.showProcessDialog();
							doRequest(type, content, name, phone);					
						}else{
							if (CommonUtils.isPhoneNumberValid(phone)) {
								loadingStytleUtils.showProcessDialog();
								doRequest(type, content, name, phone);					
							}else{
								toastUtils.showToast("请输入有效的电话号码");
							}
						}
					}else{
						if (TextUtils.isEmpty(type)) {
							toastUtils.showToast("请选择举报类型");
						} else if (TextUtils.isEmpty(content)) {
							toastUtils.showToast("请输入内容");
						}
					}
				} else {
					loadingStytleUtils.showProcessDialog();
					doRequest(type, content, name, phone);
				}
			}

		});
		
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void doRequest(String type, String content, String name, String phone) {
		HttpRequestUtils.doSuggestion(content, type, name, phone,
				new HttpRequestCallBackUtil() {
					@Override
					public void result(Object obj) {
						loadingStytleUtils.hideProcessDialog();
						SuggestionListEntity suggestionListEntity = (SuggestionListEntity) obj;
						// On success the server message is shown and the screen closes; on failure
						// the message is shown and the form stays filled for another try.
						if (suggestionListEntity.code.equals("1000")) {
							toastUtils.showToast(suggestionListEntity.msg);
							finish();
						} else {
							toastUtils.showToast(suggestionListEntity.msg);
						}
					}
				});
	}

	// 弹出类型选择窗口
	protected void showPopView(final List<SuggestionEntity> suggestions) {
		View popView = inflater.inflate(R.layout.layout_pop, null);
		// Each open builds a fresh focusable popup and adapter over the same list, so the
		// highlight comes from currentPosition rather than from an earlier popup.
		final PopupWindow popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// A background drawable lets the popup be dismissed by touching outside it; the touch
		// interceptor returns false so touches are handled normally.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Dims the activity window while the popup is open; PoponDismissListener restores full
		// opacity however the popup closes.
		backgroundAlpha(0.5f);
		popupWindow.setOnDismissListener(new PoponDismissListener());
		popupWindow.showAtLocation(ll_case_content, Gravity.BOTTOM, 0, 0);

		lv_type = (CornerListView) popView.findViewById(R.id.lv_type);

		typeAdapter = new TypeAdapter(mContext, suggestions);
		typeAdapter.setPosition(currentPosition);
		typeAdapter.notifyDataSetChanged();
		lv_type.setAdapter(typeAdapter);

		lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is the placeholder, so tapping it leaves the choice and the popup
				// unchanged.
				if (position == 0) {
					return ;
				}
				typeAdapter.setPosition(position);
				currentPosition = position;
				SuggestionEntity entity = suggestions.get(position);
				tv_type.setText(entity.title);
				sugId = entity.id;
				typeAdapter.notifyDataSetChanged();
				popupWindow.dismiss();
			}
		});

		Button btn_cancel = (Button) popView.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * 弹窗关闭时恢复背景透明度
	 */
	class PoponDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}
}

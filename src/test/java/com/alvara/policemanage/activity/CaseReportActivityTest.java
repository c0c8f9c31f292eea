package com.alvara.policemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvara.policemanage.R;
import com.alvara.policemanage.entitiy.SuggestionListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class CaseReportActivityTest {

	@Before
	public void api() throws Exception {
		Host.api();
	}

	@Test
	public void reportWithTheChosenTypeReachesTheServerAndCloses() throws Exception {
		CaseReportActivity form = open();
		assertEquals("治安案件", form.tv_type.getText().toString());

		form.rl_type.performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		assertEquals(0.5f, form.getWindow().getAttributes().alpha, 0f);
		ListView types = pop.getContentView().findViewById(R.id.lv_type);
		assertEquals("类型选择", ((TextView) types.getAdapter().getView(0, null, types)).getText().toString());
		types.performItemClick(null, 0, 0);
		assertTrue(pop.isShowing());
		types.performItemClick(null, 2, 2);
		assertFalse(pop.isShowing());
		assertEquals(1f, form.getWindow().getAttributes().alpha, 0f);
		assertEquals("刑事案件", form.tv_type.getText().toString());

		form.rl_type.performClick();
		pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		types = pop.getContentView().findViewById(R.id.lv_type);
		int red = form.getResources().getColor(R.color.tv_red);
		assertEquals(red, ((TextView) types.getAdapter().getView(2, null, types)).getCurrentTextColor());
		assertFalse(red == ((TextView) types.getAdapter().getView(1, null, types)).getCurrentTextColor());
		pop.getContentView().findViewById(R.id.btn_cancel).performClick();
		assertFalse(pop.isShowing());
		assertEquals(1f, form.getWindow().getAttributes().alpha, 0f);

		assertEquals(report("楼下有人打架", "2", "张三", "13812345678"), submit(form, "楼下有人打架", "张三", "13812345678"));
		assertEquals("举报成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void submitAsksForContentAndAValidPhoneButTakesNoPhone() throws Exception {
		CaseReportActivity form = open();
		int received = Host.api().reports.size();
		form.btn_submit.performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		form.et_content.setText("有人撬锁");
		form.et_phone.setText("12345");
		form.btn_submit.performClick();
		assertEquals("请输入有效的电话号码", ShadowToast.getTextOfLatestToast());
		assertEquals(received, Host.api().reports.size());
		assertFalse(form.isFinishing());

		assertEquals(report("有人撬锁", "1", "", ""), submit(form, "有人撬锁", "", ""));
	}

	@Test
	public void noTypesLeaveTheTypeToChoose() throws Exception {
		CaseReportActivity form = open();
		form.addData(new SuggestionListEntity("{\"code\":\"1000\",\"msg\":\"\",\"data\":{\"list\":[]}}").suggestions);
		assertEquals("类型选择", form.tv_type.getText().toString());
	}

	@Test
	public void aReportThatFailsShowsTheMessageAndKeepsTheForm() throws Exception {
		CaseReportActivity form = open();
		Host.stopApi();
		form.et_content.setText("有人撬锁");
		form.btn_submit.performClick();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("请求错误!", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void typesThatFailToLoadShowTheMessageAndClose() throws Exception {
		Host.stopApi();
		CaseReportActivity form = Robolectric.buildActivity(CaseReportActivity.class).setup().get();
		Host.await(form::isFinishing);
		assertEquals("请求错误!", ShadowToast.getTextOfLatestToast());
	}

	private static CaseReportActivity open() throws Exception {
		CaseReportActivity form = Robolectric.buildActivity(CaseReportActivity.class).setup().get();
		Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		return form;
	}

	/** Fills the form, submits it and gives what the server received once the form has closed. */
	private static Map<String, String> submit(CaseReportActivity form, String content, String name, String phone)
			throws Exception {
		form.et_content.setText(content);
		form.et_name.setText(name);
		form.et_phone.setText(phone);
		form.btn_submit.performClick();
		Host.await(form::isFinishing);
		List<Map<String, String>> reports = Host.api().reports;
		return reports.get(reports.size() - 1);
	}

	private static Map<String, String> report(String content, String type, String name, String phone) {
		Map<String, String> report = new LinkedHashMap<String, String>();
		report.put("content", content);
		report.put("type", type);
		report.put("name", name);
		report.put("phone", phone);
		return report;
	}
}

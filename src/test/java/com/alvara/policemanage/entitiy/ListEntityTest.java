package com.alvara.policemanage.entitiy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ListEntityTest {

	@Test
	public void otherCodesKeepTheirMessageWithNoRowsAndBrokenJsonIsAnError() {
		String other = "{\"code\":\"1010\",\"msg\":\"暂无数据\",\"data\":{\"list\":[{\"id\":\"1\",\"title\":\"t\"}]}}";
		String broken = "{\"code\":\"1000\",\"msg\":\"请求成功\",\"data\":{\"list\":[";
		HttpRequestEntity[][] parsed = {
				{ new SlideListEntity(other), new ColumnListEntity(other), new ArticleListEntity(other), new SuggestionListEntity(other) },
				{ new SlideListEntity(broken), new ColumnListEntity(broken), new ArticleListEntity(broken), new SuggestionListEntity(broken) } };
		for (HttpRequestEntity entity : parsed[0]) {
			assertEquals("1010", entity.code);
			assertEquals("暂无数据", entity.msg);
			assertEquals("", entity.status);
		}
		for (HttpRequestEntity entity : parsed[1]) {
			assertEquals("-1", entity.status);
			assertEquals("请求错误!", entity.msg);
		}
		for (HttpRequestEntity[] entities : parsed) {
			assertEquals(0, ((SlideListEntity) entities[0]).slideEntities.size());
			assertEquals(0, ((ColumnListEntity) entities[1]).columnEntities.size());
			assertEquals(0, ((ArticleListEntity) entities[2]).articleLists.size());
			assertEquals(0, ((SuggestionListEntity) entities[3]).suggestions.size());
		}
	}
}

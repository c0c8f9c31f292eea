/*
 * Parses a response shaped as code, msg and data.list into ArticleEntity objects. The list is read
 * only when code is "1000"; any other code leaves it empty and keeps the server's msg. A missing
 * key or wrong type throws JSONException, which is caught and calls error(); items parsed before
 * the failure stay, and code keeps its parsed value, so callers should check status too.
 */
package com.alvara.policemanage.entitiy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;

    public List<ArticleEntity> articleLists;

    public ArticleListEntity() {
        articleLists = new ArrayList<ArticleEntity>();
    }

    public ArticleListEntity(String json) {
        articleLists = new ArrayList<ArticleEntity>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getString("code");
            msg = jsonObject.getString("msg");
            if (code.equals("1000")) {
                JSONObject js = jsonObject.getJSONObject("data");
                JSONArray jsonArray = js.getJSONArray("list");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ArticleEntity articleEntity = new ArticleEntity();
                    // getString demands each key, so one item lacking, say, url ends parsing at
                    // that item.
                    articleEntity.id = object.getString("id");
                    articleEntity.title = object.getString("title");
                    articleEntity.icon = object.getString("icon");
                    articleEntity.column_name = object.getString("column_name");
                    articleEntity.posttime = object.getString("posttime");
                    articleEntity.slide = object.getString("slide");
                    articleEntity.url = object.getString("url");
                    articleLists.add(articleEntity);
                }
            }
        } catch (JSONException e) {
            error();
        }
    }
}

/*
 * Parses a code, msg and data.list response into SlideEntity objects, copying id, title, icon,
 * url, column_name, slide and posttime from each item. Items are read only when code is "1000";
 * other codes leave the list empty with the server's msg. A JSONException from any missing key or
 * wrong type is caught and calls error(), leaving status "-1", the parsed code and any slides
 * added before the failure.
 */
package com.alvara.policemanage.entitiy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideListEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;
    
    public List<SlideEntity> slideEntities;

    /**
     * 默认
     */
    public SlideListEntity() {
        slideEntities = new ArrayList<SlideEntity>();
    }

    public SlideListEntity(String json) {
        slideEntities = new ArrayList<SlideEntity>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getString("code");
            msg = jsonObject.getString("msg");
            // Example: code "1001" skips data entirely, so a reply with no data object still
            // parses without error.
            if (code.equals("1000")) {
                JSONObject js = jsonObject.getJSONObject("data");
                JSONArray jsonArray = js.getJSONArray("list");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);;
                    SlideEntity slideEntity = new SlideEntity();
                    slideEntity.id = object.getString("id");
                    slideEntity.title = object.getString("title");
                    slideEntity.icon = object.getString("icon");
                    slideEntity.url = object.getString("url");
                    slideEntity.column_name = object.getString("column_name");
                    slideEntity.slide = object.getString("slide");
                    slideEntity.posttime = object.getString("posttime");
                    slideEntities.add(slideEntity);
                }
            }
        } catch (JSONException e) {
            error();
        }
    }
}

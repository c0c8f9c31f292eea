/*
 * Parses a code, msg and data.list response into ColumnEntity objects holding id, title and icon.
 * Items are read only when code is "1000", so other codes give an empty list. Any JSONException,
 * such as a missing key, is caught and calls error(), which sets status to "-1" while keeping code
 * and the items already added.
 */
package com.alvara.policemanage.entitiy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColumnListEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;

    public List<ColumnEntity> columnEntities;

    /**
     * 默认
     */
    public ColumnListEntity() {
        columnEntities = new ArrayList<ColumnEntity>();
    }

    /**
     * The list is created before parsing, so it is never null, even when the JSON fails to parse.
     */
    public ColumnListEntity(String json) {
        columnEntities = new ArrayList<ColumnEntity>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getString("code");
            msg = jsonObject.getString("msg");
            if (code.equals("1000")) {
                JSONObject js = jsonObject.getJSONObject("data");
                JSONArray jsonArray = js.getJSONArray("list");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);;
                    ColumnEntity columnEntity = new ColumnEntity();
                    columnEntity.id = object.getString("id");
                    columnEntity.title = object.getString("title");
                    columnEntity.icon = object.getString("icon");
                    columnEntities.add(columnEntity);
                }
            }
        } catch (JSONException e) {
            error();
        }
    }
}

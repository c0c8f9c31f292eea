/*
 * Parses a code, msg and data.list response into SuggestionEntity objects holding id and title.
 * Items are read only when code is "1000", and an empty list array simply yields no entries. A
 * JSONException from a missing key or wrong type is caught and calls error(), setting status to
 * "-1" while keeping the parsed code and any items already added.
 */
package com.alvara.policemanage.entitiy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionListEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Never null: both constructors create it before anything else.
     */
    public List<SuggestionEntity> suggestions;

    /**
     * 默认
     */
    public SuggestionListEntity() {
        suggestions = new ArrayList<SuggestionEntity>();
    }

    public SuggestionListEntity(String json) {
        suggestions = new ArrayList<SuggestionEntity>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getString("code");
            msg = jsonObject.getString("msg");
            if (code.equals("1000")) {
                JSONObject js = jsonObject.getJSONObject("data");
                JSONArray jsonArray = js.getJSONArray("list");
                int size = jsonArray.length();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        JSONObject object = jsonArray.getJSONObject(i);;
                        SuggestionEntity suggestionEntity = new SuggestionEntity();
                        suggestionEntity.id = object.getString("id");
                        suggestionEntity.title = object.getString("title");
                        suggestions.add(suggestionEntity);
                    }
                }
            }
        } catch (JSONException e) {
            error();
        }
    }
}

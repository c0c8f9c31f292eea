/*
 * Holds one suggestion type's id and title as strings, parsed from the type list.
 */
package com.alvara.policemanage.entitiy;

/**
 * 意见/留言 类型
 *
 */
public class SuggestionEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 意见类型ID
     */
    public String id;
    /**
     * 意见类型标题
     */
    public String title;
}

/*
 * Holds one column's id, title and icon URL as strings, filled from the column list response.
 */
package com.alvara.policemanage.entitiy;

/**
 * 栏目配置实体类
 *
 */
public class ColumnEntity extends HttpRequestEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 栏目配置ID
     */
    public String id;
    /**
     * 栏目配置标题
     */
    public String title;
    /**
     * 栏目图标URL
     */
    public String icon;
}

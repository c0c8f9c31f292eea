/*
 * Holds one article from the server's list response, with every field, including the slide flag,
 * kept as a string; its base class makes it Serializable for intent Bundles.
 */
package com.alvara.policemanage.entitiy;

public class ArticleEntity extends HttpRequestEntity {
    
    private static final long serialVersionUID = 1L;
    /**
     * 文章ID
     */
    public String id;
    /**
     * 文章标题
     */
    public String title;
    /**
     * 文章栏目名称
     */
    public String column_name;
    /**
     * 文章图标
     */
    public String icon;
    /**
     * 文章发布时间
     */
    public String posttime;
    /**
     * 是否开启幻灯 1 开启 0关闭
     */
    public String slide;
    /**
     * 文章链接
     */
    public String url;
}

/*
 * Holds the server endpoint URLs, each built by appending a path to URL_BASE, which comes from the
 * policemanage.api system property or a fixed default.
 */
package com.alvara.policemanage.activity;

public class Constants {
	//接口地址
	public class API{
		//可由系统属性 policemanage.api 指向其他服务器
		public static final String URL_BASE = System.getProperty("policemanage.api", "http://203.0.113.10:90/");
		/**
		 * These are computed once when API is first loaded, so the property must be set before
		 * then.
		 */
		public static final String ULR_SLIDE = URL_BASE+"Api/index/get_slide";
		public static final String ULR_COLUMN = URL_BASE+"Api/index/get_column";
		public static final String URL_ARTICLE = URL_BASE+"Api/index/get_article";
		public static final String URL_SUGGESTION = URL_BASE+"Api/index/get_suggestion";
		public static final String URL_DO_SUGGESTION = URL_BASE+"Api/index/do_suggestion";
		
		public static final String URL_ABOUT_US = URL_BASE+"Api/index/introduce";
	}

}

package com.alvara.policemanage.utils;

/**
 * 请求结果回调，在主线程执行
 */
public interface HttpRequestCallBackUtil {
	void result(Object obj);
}

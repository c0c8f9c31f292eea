/*
 * Shared base for response objects: status, code and msg start empty, and error() marks a failed
 * parse with status "-1" and a fixed message.
 */
package com.alvara.policemanage.entitiy;

import java.io.Serializable;

/**
 * 请求响应的统一实体类
 * 
 *
 */
public class HttpRequestEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String status = "";
    public String code = "";
    public String msg = "";
    public String time;

    public HttpRequestEntity() {

    }

    public void error() {
        status = "-1";
        msg = "请求错误!";
    }
}

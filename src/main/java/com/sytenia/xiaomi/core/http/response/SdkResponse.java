/*
 * Mutable pair of a numeric code and a message; code stays 0 and msg null until set.
 */
package com.sytenia.xiaomi.core.http.response;

/**
 * 描述:回传给 Unity 的结果（也作为 EventBus 事件）
 */
public class SdkResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

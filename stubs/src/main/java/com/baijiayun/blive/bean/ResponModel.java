// Stand-in for the Baijiayun BLive SDK's response model: the code and data of the wrapped answer
// {"code","msg","data"} of its room and report servers, successful with code 200.
package com.baijiayun.blive.bean;

public class ResponModel<T> {
    private int code;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

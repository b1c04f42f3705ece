/*
 * Generic wrapper for a response with a status code, an error message, tips text and a payload of
 * type T. isSuccess counts only code 200 as success, and setTips also passes the tips on to the
 * payload when one is set.
 */
package component.imageselect.upload.data.model;

import java.io.Serializable;

public class BaseModel<T> implements Serializable {

    public int code;
    public String err_msg;
    public String tips;
    public T data;

    public void setTips(String tips) {
        this.tips = tips;
        T temp;
        // A non-null payload is cast to BaseModel, so a payload of any other type throws
        // ClassCastException here.
        if ((temp = this.data) != null) {
            ((BaseModel)temp).tips = tips;
        }
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getTips() {
        return tips;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}

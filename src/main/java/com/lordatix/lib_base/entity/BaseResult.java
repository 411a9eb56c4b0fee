/*
 * Generic response envelope in which each call picks its own data type T. All four fields are
 * plain mutable values, and total stays 0 whenever a response does not set it.
 */
package com.lordatix.lib_base.entity;

/**
 * 服务器返回的统一外层结构: code(0/1 表示成功), msg, data, 分页接口另带 total.
 */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;
    private int total;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

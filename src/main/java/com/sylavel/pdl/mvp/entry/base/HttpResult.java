package com.sylavel.pdl.mvp.entry.base;

/**
 * 接口返回的统一结构：{"code":200,"message":"...","data":{...}}，code 为 200 表示成功
 */
public class HttpResult<T> {

    public int code;
    public String message;
    public T data;
}

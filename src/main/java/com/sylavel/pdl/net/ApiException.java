/*
 * Exception carrying a numeric code and message beside its wrapped cause.
 */
package com.sylavel.pdl.net;

/**
 * 异常封装
 */
public class ApiException extends Exception {
	public int code;
	public String message;

	public ApiException(Throwable throwable, int code) {
		super(throwable);
		this.code = code;
	}
}

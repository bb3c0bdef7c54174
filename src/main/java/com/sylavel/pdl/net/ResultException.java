package com.sylavel.pdl.net;

/**
 * 服务器返回的错误码（code 不是成功时）
 */
public class ResultException extends RuntimeException {
	public int code;
	public String message;

	/**
	 * Unchecked, so it can be thrown from Func1.call in ApiClient.request; message is also passed
	 * to super so getMessage() matches.
	 */
	public ResultException(int code, String message) {
		super(message);
		this.code = code;
		this.message = message;
	}
}

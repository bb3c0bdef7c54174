/*
 * Maps a request error to an ApiException with a code and a user-facing message. The checks run in
 * order: HTTP status, server result, parsing, connection, then everything else, including null, as
 * code 1000.
 */
package com.sylavel.pdl.net;

import com.sylavel.pdl.util.ObjectUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 出现异常后的处理类
 */

public class ExceptionHandler {

	/**
	 * 异常处理
	 */
	public static ApiException toApiException(Throwable e) {

		ApiException ex;
		if (e != null) {
			com.util.logger.Logger.info("ExceptionEngine: code" + e.getCause() + "--" + e.getMessage());
		}
		if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			ex = new ApiException(e, httpException.code());
			// 所有 HTTP 错误码统一提示
			switch (httpException.code()) {
				// Every HTTP status gets the same message, while the status itself stays as the
				// code; for example, 404 gives code 404.
				default:
					ex.message = "网络错误";
					break;
			}
			return ex;
		}
		if (e instanceof ResultException) {
			ResultException resultException = (ResultException) e;
			ex = new ApiException(resultException, resultException.code);
			ex.message = resultException.message;
			if (ObjectUtils.isEmpty(ex.message)) {
				ex.message = "服务器繁忙，请稍后重试(" + ex.code + ")";
			}
			// 以下错误码保留原值，其余统一为 1003
			switch (ex.code) {
				// These codes pass through unchanged, so 923 stays 923, but 500 with an empty
				// server message becomes code 1003 with text ending "(500)".
				case 601:
				case 835:
				case 911:
				case 923:
				case 926:
				case 950:
					break;
				default:
					// The fallback message above was built before this remap, so it still shows
					// the code the server sent.
					ex.code = 1003;
					break;
			}

			return ex;
		}

		// Gson, org.json and java.text parse failures all share code 1001.
		if (e instanceof com.google.gson.JsonParseException || e instanceof JSONException || e instanceof ParseException) {
			ex = new ApiException(e, 1001);
			ex.message = "解析错误";
			return ex;
		}
		// The three network failures share code 1002 and differ only in their message.
		if (e instanceof ConnectException) {
			ex = new ApiException(e, 1002);
			ex.message = "网络连接异常，请稍后重试";
		} else if (e instanceof SocketTimeoutException) {// 超时
			ex = new ApiException(e, 1002);
			ex.message = "请求超时，请稍后尝试";
		} else if (e instanceof UnknownHostException) {// 未连接网络
			ex = new ApiException(e, 1002);
			ex.message = "网络连接异常，请稍后重试";
		} else {
			ex = new ApiException(e, 1000);
			ex.message = "未知错误";
		}
		return ex;
	}

}

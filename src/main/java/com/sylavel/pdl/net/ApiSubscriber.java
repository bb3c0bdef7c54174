/*
 * Base RxJava subscriber that routes every error into onApiError as an ApiException.
 */
package com.sylavel.pdl.net;

import rx.Subscriber;

/**
 * 定义请求监听
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

	// 请求错误
	@Override
	public void onError(Throwable e) {
		if (e instanceof ApiException) {
			onApiError((ApiException) e);
		} else {
			// Unconverted errors get code 123 and the throwable's own message, which may be null.
			ApiException apiException = new ApiException(e, 123);
			apiException.message = e.getMessage();
			onApiError(apiException);
		}
	}

	protected abstract void onApiError(ApiException apiException);

}

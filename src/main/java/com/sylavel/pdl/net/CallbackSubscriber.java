package com.sylavel.pdl.net;

import com.sylavel.pdl.callback.ResultCallback;

/**
 * 把请求结果转给 ResultCallback
 */
public class CallbackSubscriber<T> extends ApiSubscriber<T> {

	private ResultCallback<T> callback;

	public CallbackSubscriber(ResultCallback<T> callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		// Runs on subscribe, before the request is made; a null callback fails here.
		callback.onStart();
	}

	@Override
	public void onNext(T t) {
		callback.onSuccess(t);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	protected void onApiError(ApiException apiException) {
		callback.onFailure(apiException.code, apiException.message);
	}
}

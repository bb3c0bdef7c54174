/*
 * RxJava error-resume function that replaces any upstream error with an Observable that emits
 * ExceptionHandler's ApiException.
 */
package com.sylavel.pdl.net;

/**
 * 返回错误通知封装类
 */
public class ErrorResumeFunc<T> implements rx.functions.Func1<Throwable, rx.Observable<T>> {

	@Override
	public rx.Observable<T> call(Throwable throwable) {
		return toErrorObservable(throwable);
	}

	public rx.Observable<T> toErrorObservable(Throwable e) {
		return rx.Observable.error(ExceptionHandler.toApiException(e));
	}
}

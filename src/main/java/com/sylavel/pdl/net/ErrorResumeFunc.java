package com.sylavel.pdl.net;

/**
 * 返回错误通知封装类
 */
public class ErrorResumeFunc<T> implements d.c.e {

	@Override
	public Object call(Object throwable) {
		return toErrorObservable((Throwable) throwable);
	}

	public d.c_2<T> toErrorObservable(Throwable e) {
		// Wraps the mapped ApiException in an error stream so subscribers receive it in onError.
		return d.c_2.a(ExceptionHandler.toApiException(e));
	}
}

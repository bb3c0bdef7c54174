/*
 * Declares start, failure and typed-success callbacks for an asynchronous result.
 */
package com.sylavel.pdl.callback;

public interface ResultCallback<T> {
    void onStart();

    void onFailure(int errorType, String error);

    void onSuccess(T result);
}

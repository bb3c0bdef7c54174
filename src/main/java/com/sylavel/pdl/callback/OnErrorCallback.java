/*
 * Declares callbacks for reporting a numeric code and a detailed error.
 */
package com.sylavel.pdl.callback;

public interface OnErrorCallback {

    void onCode(final int code);

    void onError(final int errorType, final String errorMessage, final String errorCode, final String logId);
}

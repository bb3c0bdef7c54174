/*
 * Declares a single no-argument callback invoked when some operation completes.
 */
package com.sylavel.pdl.callback;

public interface OnCompleteCallback {
    void onComplete();
}

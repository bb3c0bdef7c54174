/*
 * Callbacks for showing a string-resource message, hiding, and reporting a boolean result with
 * text.
 */
package com.sylavel.pdl.view;

public interface ViewCallback {

    void showMessage(int resId);

    void hide();

    void showResult(boolean result, String msg);

}

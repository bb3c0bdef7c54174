/*
 * Adds nothing to BaseView, for screens that need only the data and loading callbacks.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.view.base.BaseView;

public interface EmptyView extends BaseView {
}

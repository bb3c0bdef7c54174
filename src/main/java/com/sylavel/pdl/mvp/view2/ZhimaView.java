/*
 * View that receives a ZhimaUrlResult, or an error message when the request fails.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface ZhimaView extends BaseView {
    void showZhimaUrl(ZhimaUrlResult data);

    void showZhimaError(String message);
}

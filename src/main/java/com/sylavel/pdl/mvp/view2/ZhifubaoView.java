/*
 * View that receives a ZhifubaoUrlResult, or an error carrying both a numeric code and a message.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface ZhifubaoView extends BaseView{
    void showZhifubaoUrl(ZhifubaoUrlResult result);

    void showZhifubaoError(int code, String message);
}

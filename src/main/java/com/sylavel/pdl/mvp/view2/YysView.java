/*
 * View that receives a YysUrlResult, a success notice, or an error message.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface YysView extends BaseView{
    void showYysUrl(YysUrlResult yysUrlResult);

    void showSuccess();

    void showYysError(String message);
}

/*
 * View that displays identity-card information from an IdCardInfo result.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface IdCardView extends BaseView{
    void showIdCardInfo(IdCardInfo data);
}

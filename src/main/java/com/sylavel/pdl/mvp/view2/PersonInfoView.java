/*
 * View that shows loaded personal info and is told of success.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.PersonInfo;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface PersonInfoView extends BaseView {
    void showPersonInfo(PersonInfo data);

    void showSuccess();
}

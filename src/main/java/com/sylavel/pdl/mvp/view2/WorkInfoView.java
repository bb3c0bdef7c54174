/*
 * View that shows loaded work info and reports the saved and completed states separately.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.view.base.BaseView;

/**
 * 工作信息
 */
public interface WorkInfoView extends BaseView {
    void showWorkInfo(WorkInfo workInfo);

    void showWorkSaved();

    void showWorkCompleted();
}

package com.sylavel.pdl.widget.pickerview;

import android.view.View;

/**
 * 选择器的回调
 */
public class PickerListeners {

    /**
     * 选中：三级下标（单列时后两级为 0）和触发选中的视图
     */
    public interface OptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}

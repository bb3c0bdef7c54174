package com.sylavel.pdl.widget.pickerview.listener;

import com.sylavel.pdl.mvp.entry.Region;

/**
 * 省市区选中回调
 */
public interface AddressSelectListener {
    void onRegionSelected(Region province, Region.SubBeanX city, Region.SubBeanX.SubBean county);
}

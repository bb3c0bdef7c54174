package com.sylavel.pdl.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Supplies and fills the view for one banner page; T is the page's data type.
 */
public interface BannerHolder<T> {
    /**
     * 创建页面展示的view
     */
    View createView(Context context);

    /**
     * view 与 数据绑定
     * @param context  上下文
     * @param position  当前页数
     * @param data   数据
     */
    void bindView(Context context, int position, T data);
}

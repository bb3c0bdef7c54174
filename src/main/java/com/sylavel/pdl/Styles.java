package com.sylavel.pdl;

import com.sylavel.lease.sancxinzu.R;

/**
 * 自定义控件的属性数组，控件按下标读取（res/values/attrs.xml 按同样顺序声明，使属性 id 递增）
 */
public final class Styles {

    public static final class MultipleStatusViewStyles {
        /**
         * 0 加载中，1 出错，2 空数据，3 无网络，4 内容布局
         */
        public static final int[] MultipleStatusView = {
                R.attr.loadingView, R.attr.errorView, R.attr.emptyView, R.attr.noNetworkView, R.attr.contentView
        };

        /**
         * 0 宽度比例，1 高度比例
         */
        public static final int[] PercentImageView = {
                R.attr.widthRatio, R.attr.heightRatio
        };

        /**
         * 0 图标大小
         */
        public static final int[] TabButton = {
                R.attr.iconSize
        };
    }
}

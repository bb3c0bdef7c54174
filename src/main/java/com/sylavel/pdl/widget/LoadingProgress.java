package com.sylavel.pdl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 加载中的转圈控件，画面是 SpinnerDrawable
 */
public class LoadingProgress extends ImageView {

    private final SpinnerDrawable spinner = new SpinnerDrawable();

    public LoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(spinner);
    }

    public void startLoading() {
        spinner.start();
    }

    public void stopLoading() {
        spinner.stop();
    }
}

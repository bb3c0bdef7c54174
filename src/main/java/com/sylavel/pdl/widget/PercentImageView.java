/*
 * Measures the image view from a width-to-height ratio read from styled attributes. When the
 * parent fixes one side exactly, the other side is derived from it; otherwise the parent's spec
 * sizes are used as given.
 */
package com.sylavel.pdl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sylavel.pdl.Styles;
import com.sylavel.pdl.widget.hth.HthImageView;

/**
 * 按宽高比例测量的图片控件
 */
public class PercentImageView extends HthImageView {

	/**
	 * -1 means the ratio attribute was not set, and both ratios must be set for ratio sizing to
	 * apply.
	 */
	private float widthRatio = -1;
	private float heightRatio = -1;

	public PercentImageView(Context context) {
		this(context, null);
	}

	public PercentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					Styles.MultipleStatusViewStyles.PercentImageView, 0, 0);
			widthRatio = a.getFloat(0, -1);
			heightRatio = a.getFloat(1, -1);
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (widthRatio != -1 && heightRatio != -1) {
			if (widthMode == MeasureSpec.EXACTLY) {
				// A width of 300 with ratios 4 and 3 gives a height of 300 * 3 / 4 = 225; an exact
				// width wins when both sides are exact.
				height = (int) (heightRatio * width / widthRatio);
			} else if (heightMode == MeasureSpec.EXACTLY) {
				width = (int) (widthRatio * height / heightRatio);
			}
		}
		// The size comes only from the specs: super.onMeasure is not called, so the drawable's
		// size plays no part.
		setMeasuredDimension(width, height);
	}

}

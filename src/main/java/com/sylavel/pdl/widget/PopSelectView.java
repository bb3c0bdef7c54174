/*
 * Bottom-sheet style container whose first child slides down out of view while the
 * half-transparent black background fades out. Any click on the container runs that same animation
 * once clicking has been enabled.
 */
package com.sylavel.pdl.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 底部弹出式Layout
 */
public class PopSelectView extends RelativeLayout {

	/**
	 * 容器View
	 */
	private View contentView;

	public PopSelectView(Context context, AttributeSet attrs) throws Exception {
		super(context, attrs);
		// This installs the click-to-close handler. Setting a click listener also makes a view
		// clickable, so the next line turns clicking back off until a caller enables it.
		setOnClickListener(null);
		setClickable(false);
	}

	/**
	 * 以动画的形式 向下收起布局，同时背景渐变为透明
	 */
	public void animateOut() {
		setClickable(false);
		contentView = getChildAt(0);
		// The child must already be laid out, since its current height is the slide distance:
		// bottomMargin runs from 0 to -height over 300 ms.
		final int height = contentView.getHeight();
		final LayoutParams layoutParams = (LayoutParams) contentView
				.getLayoutParams();
		ValueAnimator animator = ValueAnimator.ofInt(0, height);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int animatedValue = (Integer) animation.getAnimatedValue();
				layoutParams.bottomMargin = -(animatedValue);
				contentView.setLayoutParams(layoutParams);
				// Alpha falls from 127 (half opacity) at the start to 0 at the end; halfway it is
				// (1 - 0.5) * 0.5 * 255 = 63.
				int alpha = (int) (((1 - animatedValue * 1.0f / height) * 0.5f) * 255);
				setBackgroundColor(Color.argb(alpha, 0, 0, 0));
			}
		});
		animator.start();
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener passed in is discarded, and every click runs animateOut instead.
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				animateOut();
			}
		});
	}
}

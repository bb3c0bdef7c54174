/*
 * Scroll view that reports every change of scroll position to one optional listener. It also
 * follows its own Scroller while that Scroller has an animation running.
 */
package com.sylavel.pdl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 可监听滚动的ScrollView
 */
public class SlowScrollView extends ScrollView {

	private Scroller scroller;
	private ScrollListener scrollListener;

	public SlowScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlowScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true only while the Scroller is animating; each frame moves to
		// the Scroller's position and asks for another redraw until the animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Called after the superclass has handled the change; the arguments are new x, new y, old
		// x and old y.
		if (scrollListener != null) {
			scrollListener.onScroll(l, t, oldl, oldt);
		}
	}

	public interface ScrollListener {
		void onScroll(int l, int t, int oldl, int oldt);
	}
}

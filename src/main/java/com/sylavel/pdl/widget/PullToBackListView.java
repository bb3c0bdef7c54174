/*
 * List whose header sits hidden above the first row through negative top padding. Once refresh is
 * enabled, dragging down from the top reveals the header at a third of the finger distance, moving
 * through the states DONE, PULL_To_REFRESH and RELEASE_To_REFRESH. Releasing past the header's own
 * height switches to REFRESHING, opens the header fully and calls the listener. updateHeaderState
 * maps each state to the arrow, spinner and text, and it runs after each transition.
 */
package com.sylavel.pdl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * 下拉返回列表
 */

public class PullToBackListView extends ListView {

	private LinearLayout headerView;
	private RefreshListener refreshListener;
	private ImageView arrowImageView;
	private int arrowDrawableRes;
	private ProgressBar progressBar;
	private TextView tipsTextView;

	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;

	/**
	 * Values that state takes; state starts at DONE.
	 */
	private static final int RELEASE_To_REFRESH = 0;
	private static final int PULL_To_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;

	private int state;
	private boolean refreshEnabled;
	/**
	 * Set on entering RELEASE_To_REFRESH so that dropping back to PULL_To_REFRESH plays the
	 * reverse arrow rotation once.
	 */
	private boolean flipArrowPending;
	/**
	 * True from the touch that starts a pull at the top until the gesture ends; touchStartY is the
	 * Y that the pull distance is measured from.
	 */
	private boolean pullStarted;
	private int headerWidth;
	private int headerHeight;
	private int touchStartY;
	private GestureDetector gestureDetector;
	private int firstItemIndex;

	/**
	 * Treats a scroll as vertical when its Y movement is at least as large as its X movement.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return Math.abs(distanceY) >= Math.abs(distanceX);
		}
	}

	public PullToBackListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	private void initHeader(Context context) {
		gestureDetector = new GestureDetector(new GestureListener());
		setFadingEdgeLength(0);
		setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		headerView = (LinearLayout) View.inflate(context,
				R.layout.pull_to_refresh_header, null);
		arrowImageView = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);
		arrowDrawableRes = R.drawable.loan_pulltoback_down;
		arrowImageView.setImageResource(arrowDrawableRes);
		headerView.findViewById(R.id.head_tipsImageView).setVisibility(GONE);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);

		tipsTextView = (TextView) headerView
				.findViewById(R.id.head_tipsTextView);
		
		tipsTextView.setTextColor(getResources().getColor(R.color.color_ccc));
		// The header is measured here, before any layout pass, so its height is known for hiding
		// it. A height of 60 gives a top padding of -60, which pushes the header fully out of
		// view.
		measureHeader(headerView);

		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// Added as a non-selectable header, so it never acts as a clickable list item.
		addHeaderView(headerView, null, false);

		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250L);
		// fillAfter keeps the arrow at its end rotation after the animation finishes, so it stays
		// flipped while the finger is held.
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180F, 0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200L);
		rotateDownAnimation.setFillAfter(true);

		state = DONE;
		// Touch handling stays plain list behaviour until setOnRefreshListener is called.
		refreshEnabled = false;
	}

	/**
	 * A pull can only start while this is 0. Nothing in this class updates it, so the owner must
	 * keep it in step with the list's first visible item.
	 */
	public void setFirstItemIndex(int firstItemIndex) {
		this.firstItemIndex = firstItemIndex;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!refreshEnabled) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstItemIndex == 0 && !pullStarted) {
				pullStarted = true;
				touchStartY = (int) event.getY();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			int currentY = (int) event.getY();

			if (!pullStarted && firstItemIndex == 0) {
				pullStarted = true;
				touchStartY = currentY;
			}

			// Pull tracking runs only while not refreshing, and the header is revealed by the
			// finger distance divided by 3.
			if (state != REFRESHING && pullStarted && state != 4) {
				if (state == RELEASE_To_REFRESH) {
					if (((currentY - touchStartY) / 3 < headerHeight)
							&& (currentY - touchStartY) > 0) {

						state = PULL_To_REFRESH;
						updateHeaderState();
					} else if ((currentY - touchStartY) <= 0) {
						state = DONE;
						updateHeaderState();
					}
				}
				if (state == PULL_To_REFRESH) {
					// With a header height of 60, a drag of 180 or more (180 / 3 = 60) switches to
					// release mode; the list must also show its first row.
					if (((currentY - touchStartY) / 3 >= headerHeight)
							&& getFirstVisiblePosition() == 0) {
						state = RELEASE_To_REFRESH;
						flipArrowPending = true;
						updateHeaderState();
					} else if ((currentY - touchStartY) <= 0) {
						state = DONE;
						updateHeaderState();
					}
				}

				if (state == DONE) {
					if ((currentY - touchStartY) > 0) {
						state = PULL_To_REFRESH;
						updateHeaderState();
					}
				}
				if (state == PULL_To_REFRESH) {
					// Padding grows with the drag: a drag of 90 with a header of 60 gives -60 + 30
					// = -30, so half the header shows.
					headerView.setPadding(0, -1 * headerHeight
							+ (currentY - touchStartY) / 3, 0, 0);

				}

				if (state == RELEASE_To_REFRESH) {
					// Past the threshold the header moves further down; a drag of 240 gives 80 -
					// 60 = 20 pixels of extra space above it.
					headerView.setPadding(0,
							(currentY - touchStartY) / 3 - headerHeight, 0, 0);
				}

				// 下拉过程中不交给列表处理
				if ((currentY - touchStartY) >= 0
						&& getFirstVisiblePosition() == 0) {
					return false;
				}
			}
			break;

		// A cancel (the parent took the gesture) ends the pull as a release does.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (state != REFRESHING && state != 4) {
				// Releasing before the threshold, or after the list has scrolled away from its
				// top, collapses the header.
				if (state == PULL_To_REFRESH || getFirstVisiblePosition() != 0) {
					state = DONE;
					updateHeaderState();
				}
				// Only a release (or cancel) past the threshold starts a refresh. The header then
				// stays fully open in REFRESHING.
				if (state == RELEASE_To_REFRESH) {
					state = REFRESHING;
					updateHeaderState();
					notifyRefresh();
				}
			}
			// Reset at every gesture end so that the next pull measures from a fresh start point.
			pullStarted = false;
			flipArrowPending = false;
			break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Only REFRESHING and DONE set the header padding here. In the two pulling states,
	 * onTouchEvent sets the padding from the drag distance.
	 */
	private void updateHeaderState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
			tipsTextView.setVisibility(VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(rotateUpAnimation);
			tipsTextView.setText(R.string.loan_pull_to_refresh_release);
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(GONE);
			tipsTextView.setVisibility(VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(VISIBLE);
			if (flipArrowPending) {
				flipArrowPending = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(rotateDownAnimation);
				tipsTextView.setText(R.string.loan_pull_to_refresh_pull);
			} else {
				tipsTextView.setText(R.string.loan_pull_to_refresh_pull);
			}
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(GONE);
			tipsTextView
					.setText(R.string.pull_to_refresh_refreshing_label);
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(GONE);
			arrowImageView.clearAnimation();
			// Reapplies arrowDrawableRes, so a drawable set through setArrowDrawable appears only
			// after the next return to DONE.
			arrowImageView.setImageResource(arrowDrawableRes);
			tipsTextView
					.setText(R.string.loan_pull_to_refresh_pull);
			break;
		}
	}

	/**
	 * Setting a listener also turns pulling on; refreshEnabled is never set back to false in this
	 * class.
	 */
	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		refreshEnabled = true;
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public interface RefreshListener {
		void onRefresh();
	}

	/**
	 * Measures a view that has no parent yet. Missing layout params default to match-parent width
	 * and wrap-content height. A positive fixed height is measured exactly; any other height is
	 * measured unspecified, so the content decides it.
	 */
	private void measureHeader(View child) {
		ViewGroup.LayoutParams layoutparams = child.getLayoutParams();

		if (layoutparams == null) {
			layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutparams.width);
		int lpHeight = layoutparams.height;
		int childHeightSpec;

		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Replaces the current tip text; the next updateHeaderState call overwrites it with that
	 * state's text.
	 */
	public void setContentText(String text) {
		tipsTextView.setText(text);
	}

	/**
	 * Returns one of the state constants, for example REFRESHING after a release past the
	 * threshold.
	 */
	public int getState() {
		return state;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public TextView getTipsTextview() {
		return tipsTextView;
	}

	public void setArrowDrawable(int arrowDrawable){
		this.arrowDrawableRes = arrowDrawable;
	}
}

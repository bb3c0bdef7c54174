/*
 * Image view that zooms and pans its picture through one shared Matrix. On the first global layout
 * with a drawable, it picks minimum, middle and maximum scales and centres the image. After that,
 * pinches scale within that range, a double tap animates to the middle scale or back to the
 * minimum, and drags move the image when it is larger than the view. After each change the matrix
 * is kept so that no gap shows where the image covers the view, and the image stays centred where
 * it is smaller. A ViewPager parent is asked not to take touches while the image overflows.
 */
package com.sylavel.pdl.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 自定义的缩放 图片控件
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Set once the starting scale and position have been applied; until then, every global layout
	 * tries again.
	 */
	private boolean initialized = false;
	private float minScale;
	/**
	 * Derived from minScale in onGlobalLayout: the middle scale is twice and the maximum four
	 * times the minimum.
	 */
	private float midScale;
	private float maxScale;
	private Matrix matrix = null;// 是一个 3*3 的变换矩阵

	private ScaleGestureDetector scaleDetector = null;

	/**
	 * Pointer count and average pointer position from an earlier touch event, used to turn focus
	 * movement into drag distance.
	 */
	private int lastPointerCount;
	private float lastFocusX;
	private float lastFocusY;
	/**
	 * True once the current drag has gone past touchSlop; reset whenever the number of fingers
	 * changes.
	 */
	private boolean moved;
	private int touchSlop;
	private boolean allowHorizontalMove;
	private boolean allowVerticalMove;

	private GestureDetector gestureDetector = null;

	/**
	 * True while a double-tap zoom animation runs, which blocks further double taps until it ends.
	 */
	private boolean animating;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.matrix = new Matrix();
		this.setScaleType(ScaleType.MATRIX);
		// 缩放监听器
		scaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);

		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();

		gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {//双击回调
				if (!animating) {
					final float x = e.getX();
					final float y = e.getY();
					// Below the middle scale, a double tap zooms in to it; at or above it, a
					// double tap zooms back out to the minimum.
					if (getCurrentScale() < midScale) {
						postDelayed(new ZoomAnimator(midScale, x, y), 16L);
						animating = true;
					} else {
						postDelayed(new ZoomAnimator(minScale, x, y), 16L);
						animating = true;
					}
				}
				return true;
			}
		});
	}

	/**
	 * 缩放监听器(拓展接口)
	 *
	 * @param detector
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}

	/**
	 * 缩放监听器(拓展接口)
	 *
	 * @param detector
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	/**
	 * 缩放监听器(拓展接口)
	 *
	 * @param detector
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getCurrentScale();

		float scaleFactor = detector.getScaleFactor();
		if (getDrawable() == null)
			return true;
		// scale boundary check
		if ((scale < maxScale && scaleFactor > 1.0f)
				|| (scale > minScale && scaleFactor < 1.0f)) {
			if (scale * scaleFactor < minScale)
				scaleFactor = minScale / scale;
			if (scale * scaleFactor > maxScale)
				scaleFactor = maxScale / scale;
			//focusX,focusY：支持双指在图片中心缩放
			//                     因为是两根手指，所以focusX,focusY为两根手指的中心点
			matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),detector.getFocusY());
			constrainMatrix();
			setImageMatrix(matrix);
		}
		return true;
	}

	/**
	 * Reads the X scale entry. Every scaling here uses the same factor for X and Y, so this value
	 * stands for both.
	 */
	public float getCurrentScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Maps the drawable's intrinsic bounds through the matrix to find where the image lies in view
	 * coordinates; the rect stays empty when there is no drawable.
	 */
	private RectF getMatrixRectF() {
		RectF r = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(r);
		}
		return r;
	}
	/**
	 * On an axis where the image covers the view, any gap at an edge is closed; where the image is
	 * smaller, it is centred. A view 1080 wide with a 540-wide image whose right edge is at 700
	 * gives dx = 540 - 700 + 270 = 110, which moves the image to 270..810.
	 */
	private void constrainMatrix() {
		float dx = 0;
		float dy = 0;
		RectF r = getMatrixRectF();
		int width = getWidth();
		int height = getHeight();
		if (r.width() >= width) {
			if (r.left > 0)
				dx = -r.left;
			if (r.right < width)
				dx = width - r.right;
		}
		if (r.height() >= height) {
			if (r.top > 0)
				dy = -r.top;
			if (r.bottom < height)
				dy = height - r.bottom;
		}
		if (r.width() < width) {
			dx = width / 2f - r.right + r.width() / 2f;
		}
		if (r.height() < height) {
			dy = height / 2f - r.bottom + r.height() / 2f;
		}
		matrix.postTranslate(dx, dy);
	}

	/**
	 * 处理双击、缩放与拖动
	 *
	 * @param v
	 * @param event
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A double tap consumed here ends handling, so that event neither scales nor drags.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		// 把事件传递给缩放监听器
		this.scaleDetector.onTouchEvent(event);

		// handle drag event
		// 以下是处理拖动事件

		float fx = 0;
		float fy = 0;
		// The focus is the average of all pointer positions, so a two-finger drag pans by its
		// midpoint.
		int pointerCount = event.getPointerCount();// 屏幕上点的数量
		for (int i = 0; i < pointerCount; i++) {
			fx += event.getX(i);
			fy += event.getY(i);
		}
		float focusX = fx / pointerCount;
		float focusY = fy / pointerCount;

		// Resetting lastFocus when fingers are added or lifted keeps the jump in the average
		// position from being read as a drag.
		if (lastPointerCount != pointerCount) {// 手指数量改变
			moved = false;// 手指数量改变后需要重新计算lastFocusX
			lastFocusX = focusX;
			lastFocusY = focusY;
		}
		// 记录点的数量
		lastPointerCount = pointerCount;
		RectF rect = getMatrixRectF();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The 0.01 tolerance keeps rounding from treating an image that fits exactly as
			// overflowing; only a real overflow stops the pager from swiping.
			if (rect.width() > getWidth() + 0.01 || rect.height() > getHeight() + 0.01) {
				// 滑动图片，不交给Viewdpager
				if (getParent() instanceof ViewPager) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			this.lastPointerCount = 0;// 手指数量重置为0, up之后 lastPointerCount立刻为零.
			break;
		case MotionEvent.ACTION_MOVE://移动操作，滑动，拖动
			if (rect.width() > getWidth() + 0.01 || rect.height() > getHeight() + 0.01) {
				// 滑动图片，不交给Viewdpager
				if (getParent() instanceof ViewPager) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}

			float dx = focusX - lastFocusX;
			float dy = focusY - lastFocusY;
			if (!moved) {
				// lastFocus stays where the drag began until it moves, so the slop is checked
				// against the distance since touch down, not since the previous move event.
				moved = isPastSlop(dx, dy);
			}
			if (moved && getDrawable() != null) {
				allowHorizontalMove = true;
				allowVerticalMove = true;
				// imageview 宽度小于 其父布局宽度时。不允许水平移动
				// imageview 高度小于 其父布局高度时，不允许垂直移动
				if (rect.width() < getWidth()) {
					allowHorizontalMove = false;
					dx = 0;
				}
				if (rect.height() < getHeight()) {
					allowVerticalMove = false;
					dy = 0;
				}
				//  移动图片
				 matrix.postTranslate(dx, dy);
				// Pulls the edges back to the view after the move, but only on the axes allowed to
				// move.
				clampTranslation();

				setImageMatrix(matrix);
				lastFocusX = focusX;
				lastFocusY = focusY;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			this.lastPointerCount = 0;
			break;
		}
		// Every event is consumed, so this view keeps receiving the rest of each gesture.
		return true;
	}

	private boolean isPastSlop(float dx, float dy) {
		// Straight-line distance: dx 3 and dy 4 give 5, which is compared with the system touch
		// slop.
		return Math.sqrt((dx * dx) + (dy * dy)) > touchSlop;
	}

	/**
	 * Unlike constrainMatrix, this never centres the image; it only closes gaps on the axes the
	 * current drag marked as movable.
	 */
	private void clampTranslation() {
		RectF rect = getMatrixRectF();
		int width = getWidth();
		int height = getHeight();
		float deltaX = 0f;
		float deltaY = 0f;

		if (rect.top > 0 && allowVerticalMove)
			deltaY = -rect.top;
		if (rect.bottom < height && allowVerticalMove)
			deltaY = height - rect.bottom;
		if (rect.left > 0 && allowHorizontalMove)
			deltaX = -rect.left;
		if (rect.right < width && allowHorizontalMove)
			deltaX = width - rect.right;

		matrix.postTranslate(deltaX, deltaY);
	}

	@Override
	public void onGlobalLayout() {
		if (!initialized) {
			int w = getWidth();
			int h = getHeight();
			Drawable d = getDrawable();
			if (d == null)
				return;
			int dw = d.getIntrinsicWidth();
			int dh = d.getIntrinsicHeight();
			float minScaleToFitHeight = (float) h / dh;
			float minScaleToFitWidth = (float) w / dw;
			// For a 1080x1920 view and a 2160x1000 drawable, the image is wider but shorter, so
			// minScale = 1080 / 2160 = 0.5, the middle scale is 1.0 and the maximum is 2.0. When
			// both sides are larger, or both smaller, the smaller of the two fit ratios is used so
			// the whole image fits.
			if (dw < w && dh > h) {
				minScale = minScaleToFitHeight;
			} else if (dw > w && dh < h) {
				minScale = minScaleToFitWidth;
			} else {
				minScale = 1.0f;
			}
			if (dw > w && dh > h) {
				minScale = Math.min(minScaleToFitWidth, minScaleToFitHeight);
			}
			if (dw < w && dh < h) {
				minScale = Math.min(minScaleToFitWidth, minScaleToFitHeight);
			}
			midScale = 2 * minScale;
			maxScale = minScale * 4;
			// The image is first centred at its natural size, then scaled about the view centre so
			// it stays centred.
			int dx = (w / 2) - (dw / 2);
			int dy = (h / 2) - (dh / 2);
			matrix.postTranslate(dx, dy);
			matrix.postScale(minScale, minScale, (w / 2), (h / 2));
			setImageMatrix(matrix);
			initialized = true;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers for layout callbacks while attached, so onGlobalLayout can set up the starting
		// matrix once the view has a size.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	/**
	 * Animates a double-tap zoom by scaling 7% per step, every 16 ms, about the tap point until
	 * the target scale is reached or passed.
	 */
	private class ZoomAnimator implements Runnable {
		private final float zoomInFactor = 1.07f;// 放大
		private final float zoomOutFactor = 0.93f;// 缩小
		private float targetScale;
		private float focusX;
		private float focusY;
		private float stepFactor;

		public ZoomAnimator(final float targetScale, final float focusX, final float focusY) {
			this.targetScale = targetScale;
			this.focusX = focusX;
			this.focusY = focusY;
			if (getCurrentScale() < targetScale) {
				stepFactor = zoomInFactor;
			} else if (getCurrentScale() > targetScale) {
				stepFactor = zoomOutFactor;
			}
		}

		@Override
		public void run() {
			matrix.postScale(stepFactor, stepFactor, focusX, focusY);
			constrainMatrix();
			setImageMatrix(matrix);
			float currentScale = getCurrentScale();
			if ((stepFactor > 1.0f && currentScale < targetScale)
					|| (stepFactor < 1.0f && currentScale > targetScale)) {
				postDelayed(this, 16L);
			} else {
				// The last step overshoots, so it is scaled back to the exact target. From 1.0 to
				// 2.0, eleven steps reach 1.07^11 ≈ 2.10, and a factor of 2.0 / 2.10 ≈ 0.95 then
				// lands on 2.0.
				float factor = targetScale / currentScale;
				matrix.postScale(factor, factor, focusX, focusY);
				constrainMatrix();
				setImageMatrix(matrix);
				// Clearing the flag lets the next double tap start a new animation.
				animating = false;
			}
		}

	}
}

/*
 * Shows a bottom sheet inside the activity's content frame: a full-screen root with a dimming
 * background holds a container pinned to the bottom, into which callers add views. addContent
 * measures the container to record the height the slide animations use, so content should be added
 * before show. show attaches the root and slides the container up while the background darkens to
 * half-opaque black, and hide runs the reverse and detaches the root when it ends. A tap on the
 * dim area or the back key calls hide, and the showing and dismissing flags stop a second show or
 * hide from starting while one is active.
 */
package com.sylavel.pdl.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.ScreenUtils;

/**
 * 底部弹出类型的自定义PopuWindow
 */
public class SlidePopup {

    private Context context;
    protected ViewGroup contentContainer;
    private ViewGroup contentRoot;
    private ViewGroup popupRoot;
    /**
     * Both animators move the container by changing this object's bottomMargin in place.
     */
    private final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM); // PopupWindow内容区域的布局
    /**
     * The container's measured height in pixels; it stays 0 until addContent runs.
     */
    private int contentHeight;
    private boolean showing;
    /**
     * True from the start of hide until finishHide detaches the root.
     */
    private boolean dismissing;

    /**
     * The context must be an Activity, because initViews casts it to reach the window.
     */
    public SlidePopup(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // android.R.id.content is the frame that holds the activity's layout, and the popup is
        // added on top of it.
        contentRoot = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // 这个布局主要是根布局背景有个缓慢的变化
        popupRoot = (ViewGroup) inflater.inflate(R.layout.layout_custom_pop, contentRoot, false);
        popupRoot.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) popupRoot.findViewById(R.id.content_container);
        contentContainer.setLayoutParams(contentParams);
        // A clickable container consumes taps inside the sheet, so they do not reach popupRoot's
        // listener, which would hide the popup.
        contentContainer.setClickable(true);
        popupRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // keyListener is already set here, because field initializers run before the constructor
        // body even when they are declared further down.
        setFocusable(true);
    }

    public SlidePopup addContent(View content) {
        contentContainer.addView(content);
        // Measured at the screen width and unbounded height, as the sheet is laid out.
        contentContainer.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The container is re-measured after every add, so contentHeight reflects all views added
        // so far.
        contentHeight = contentContainer.getMeasuredHeight();
        return this;
    }

    public void show() {
        // The guard keeps popupRoot from being added twice; addView on a view that already has a
        // parent throws IllegalStateException.
        if (!isShowing()) {
            showing = true;
            animateIn(popupRoot);
            // Focus lets keyListener receive the back key.
            popupRoot.requestFocus();
        }
    }

    public void hide() {
        // Repeated taps or back presses during the slide-out start only one animation.
        if (!dismissing) {
            dismissing = true;
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(0, contentHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    params.bottomMargin = -curValue;
                    contentContainer.setLayoutParams(params);
                    // Alpha falls as the sheet drops. With contentHeight 400 and curValue 200, 255
                    // × 0.5 = 127.5, times 0.5 is 63.75, cast to 63, and it reaches 0 at full
                    // height. With contentHeight 0, 0/0 is NaN and the cast gives 0.
                    int alpha = (int) (0.5f * (255 * (1.0f - curValue * 1.0f / contentHeight)));
                    int color = Color.argb(alpha, 0, 0, 0);
                    popupRoot.setBackgroundColor(color);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The root is removed only after the slide ends, so the sheet stays visible
                    // while it moves out.
                    finishHide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    public SlidePopup setFocusable(boolean focusable) {
        popupRoot.setFocusable(focusable);
        popupRoot.setFocusableInTouchMode(focusable);
        if (focusable) {
            popupRoot.setOnKeyListener(keyListener);
        } else {
            popupRoot.setOnKeyListener(null);
        }
        return this;
    }

    private void finishHide() {
        contentRoot.removeView(popupRoot);
        // Resetting both flags lets show and hide run again.
        showing = false;
        dismissing = false;
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acting only on ACTION_DOWN makes one press trigger one hide, and returning true
            // keeps the activity from also handling the back key.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isShowing()) {
                    hide();
                    return true;
                }
            }
            return false;
        }
    };

    public boolean isShowing() {
        // True from show until finishHide detaches the root.
        return popupRoot.getParent() != null || showing;
    }

    private void animateIn(View contentView) {
        contentRoot.addView(contentView);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        // The container starts contentHeight pixels below the bottom edge and its margin reaches 0
        // over 300 ms, while the background alpha rises from 0 to 127.
        ValueAnimator animator = ValueAnimator.ofInt(contentHeight, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                params.bottomMargin = -curValue;
                contentContainer.setLayoutParams(params);
                int alpha = (int) (0.5f * (255 * (1.0f - curValue * 1.0f / contentHeight)));
                int color = Color.argb(alpha, 0, 0, 0);
                popupRoot.setBackgroundColor(color);
            }
        });
        animator.start();
    }
}

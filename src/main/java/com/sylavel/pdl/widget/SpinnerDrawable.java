/*
 * Draws a ring of twelve dots, five of them tinted with the app's main color at fading alpha, and
 * turns the whole ring in 30-degree jumps while running. A ValueAnimator counts 1 to 12 every 2000
 * ms and repeats forever, and each update stores the new rotation and invalidates, so draw
 * repaints at that angle. Nothing turns until start is called, and stop cancels the animator.
 */
package com.sylavel.pdl.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;

public class SpinnerDrawable extends Drawable implements Animatable {

    private ValueAnimator animator;
    private int rotation = 0;
    private Path dotPath = new Path();
    private Paint paint = new Paint();
    /**
     * Read once from the application resources in the constructor.
     */
    private final int color;

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        color = APP.getApplication().getResources().getColor(R.color.main_color);
        initAnimator();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        canvas.save();
        canvas.rotate(rotation, width / 2.0f, height / 2.0f);
        // The dot radius is one sixteenth of the width, at least 1, so a 48 px width gives 3. Dots
        // are centered at y equal to the radius, so they touch the top of the bounds.
        int roundRadius = Math.max(1, (int) (width / 16.0f));

        // Each pass draws one dot at the top and then rotates 30 degrees about the center, so
        // twelve passes place a dot every 30 degrees and end at a full turn.
        for (int i = 0; i < 12; i++) {
            dotPath.reset();
            dotPath.addCircle(width / 2, roundRadius, roundRadius, Path.Direction.CW);
            // The grey base is drawn under every dot, and the highlight is drawn over it.
            paint.setColor(Color.parseColor("#e6e6e6"));
            canvas.drawPath(dotPath, paint);
            dotPath.reset();

            // dots next to the sixth one are highlighted with fading alpha
            int alpha;
            // i = 5 gets full alpha, 4 and 6 get 204, and 3 and 7 get 127; the rest stay grey,
            // giving a five-dot tail.
            switch (Math.abs(i - 5)) {
                case 0:
                    alpha = 255;
                    break;
                case 1:
                    alpha = 204;
                    break;
                case 2:
                    alpha = 127;
                    break;
                default:
                    alpha = -1;
                    break;
            }

            if (alpha != -1) {
                dotPath.addCircle(width / 2, roundRadius, roundRadius, Path.Direction.CW);
                paint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawPath(dotPath, paint);
            }

            canvas.rotate(30, width / 2, height / 2);
        }

        // Restoring undoes this draw's rotations so later drawing on the canvas is unaffected.
        canvas.restore();
    }

    private void initAnimator() {
        animator = ValueAnimator.ofInt(1, 12);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                // The value is an int interpolated linearly: halfway, at 1000 ms, (int)(1 + 11 ×
                // 0.5) = 6 gives 180 degrees. Only whole steps occur, so the ring jumps rather
                // than turning smoothly.
                rotation = curValue * 30;
                invalidateSelf();
            }
        });
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Translucent because the space between the dots is left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guard keeps a running spinner from being restarted from its first step.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}

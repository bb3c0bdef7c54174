package com.evvemex.auth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.livenessdetection.b_2;

/**
 * Overlay that draws a stroked rectangle where a face was detected.
 */
public class FaceMask extends View {

  Paint paint = null;
  RectF faceBounds = new RectF();
  RectF maskRect = null;
  private int boxColor = 0xFF00B4FF;
  private int errorColor = 0xFFFF0000;
  private boolean frontal = true;

  public FaceMask(Context context, AttributeSet attrs) {
    super(context, attrs);
    maskRect = new RectF();
    paint = new Paint();
    paint.setColor(boxColor);
    paint.setStrokeWidth(5);
    paint.setStyle(Paint.Style.STROKE);
  }
  
  public void setFaceInfo(b_2 info) {
    if(info != null) {
      faceBounds = info.e();
    }else {
      faceBounds = null;
    }
    // postInvalidate allows calls off the UI thread. Passing null clears the box on the next draw.
    postInvalidate();
  }

  public void setFrontal(boolean frontal) {
    this.frontal = frontal;
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    
    super.onDraw(canvas);
    // Read once, so a null set from another thread meanwhile does not break this draw.
    RectF faceBounds = this.faceBounds;
    if(faceBounds != null) {
      
      // The bounds are fractions of the view size. Frontal mirrors x and swaps the edges to keep
      // left below right: width 1000, left 0.2, right 0.5 gives 500 to 800.
      if(frontal) {
        maskRect.set(getWidth() * (1f - faceBounds.right), getHeight() * faceBounds.top,
          getWidth() * (1f - faceBounds.left), getHeight() * faceBounds.bottom);
      }else {
        maskRect.set(getWidth() * (faceBounds.left), getHeight() * faceBounds.top,
          getWidth() * (faceBounds.right), getHeight() * faceBounds.bottom);
      }
      
      canvas.drawRect(maskRect, paint);   
    }  
  }
  

}

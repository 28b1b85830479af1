/*
 * Image view that keeps its drawable's aspect ratio when only one dimension is given, and measures
 * 0 by 0 while it has no drawable.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
  public ScaleImageView(Context context) {
    super(context);
  }

  public ScaleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      Drawable d = getDrawable();

      // Not loaded yet?
      if (d == null) {
        setMeasuredDimension(0, 0);
        return;
      }

      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);

      // Only the spec sizes are read, not their modes; a width of 300 with height 0 and a 400 by
      // 200 drawable gives a height of 300 * 200 / 400 = 150.
      if (height == 0 && width == 0) {
        setMeasuredDimension(width, height);
      } else if (height == 0) {
        // Scale measured height to keep proportions
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
      } else if (width == 0) {
        // Scale measured width to keep proportions
        setMeasuredDimension(height * d.getIntrinsicWidth() / d.getIntrinsicHeight(), height);
      } else {
        // Fixed values
        setMeasuredDimension(width, height);
      }
    } catch (Exception ex) {
      // Any exception, such as an integer division by zero from a drawable with no intrinsic width
      // or height, falls back to the normal ImageView measurement.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}

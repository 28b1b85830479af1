/*
 * Image view that clips its drawing to a rectangle with only the chosen corners rounded. The
 * radius and a corner bitmask come from styled attributes at construction or from the setters. The
 * clip path is rebuilt whenever either changes and whenever the view is resized, and onDraw clips
 * only when the path is not empty. Mask bits are 1 top-left, 2 top-right, 4 bottom-right and 8
 * bottom-left.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.velrerix.pibmontenegro.R;

public class RoundCornerImageView extends AppCompatImageView {
  private final RectF cornerRect = new RectF();
  private final Path clipPath = new Path();
  private int cornerRadius;
  private int roundedCorners;

  public RoundCornerImageView(Context context) {
    this(context, null);
  }

  public RoundCornerImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
    cornerRadius = attributes.getDimensionPixelSize(0, 0);
    roundedCorners = attributes.getInt(1, 0);
    attributes.recycle();
  }

  private boolean hasCorner(int corner) {
    // Tests one bit of the mask: with roundedCorners 5 (1 | 4), the top-left and bottom-right
    // corners are rounded and the other two stay square.
    return (roundedCorners & corner) == corner;
  }

  private void updateClipPath() {
    clipPath.rewind();
    // Leaving the path empty after rewind makes onDraw skip clipping entirely.
    if (cornerRadius < 1f || roundedCorners == 0) {
      // nothing to do here..
      return;
    }

    final int w = getWidth();
    final int h = getHeight();
    final int c = cornerRadius;
    // Diameter, the side of the square box that holds each quarter-circle arc.
    final float cd = cornerRadius * 2;

    // Define a bounding box for our quarter-circle
    cornerRect.set(-c, -c, c, c);

    // Top-left (from 180 to 270)
    if (hasCorner(1)) {
      // offsetTo moves the box's top-left and keeps its 2c by 2c size; each arc's start angle
      // picks which quarter of the circle is traced.
      cornerRect.offsetTo(0, 0);
      clipPath.arcTo(cornerRect, 180f, 90f);
    } else {
      clipPath.moveTo(0, 0);
    }

    // Top-right (from 270 to 360)
    if (hasCorner(2)) {
      cornerRect.offsetTo(w - cd, 0);
      clipPath.arcTo(cornerRect, 270f, 90f);
    } else {
      clipPath.lineTo(w, 0);
    }

    // Bottom-right (from 0 to 90)
    if (hasCorner(4)) {
      cornerRect.offsetTo(w - cd, h - cd);
      clipPath.arcTo(cornerRect, 0f, 90f);
    } else {
      clipPath.lineTo(w, h);
    }

    // Bottom-left (from 90 to 180)
    if (hasCorner(8)) {
      cornerRect.offsetTo(0f, h - cd);
      clipPath.arcTo(cornerRect, 90f, 90f);
    } else {
      clipPath.lineTo(0, h);
    }

    // close adds the last edge back to the starting corner.
    clipPath.close();
  }

  public int getRadius() {
    return cornerRadius;
  }

  public int getRoundedCorners() {
    return roundedCorners;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (!clipPath.isEmpty()) {
      canvas.clipPath(clipPath);
    }

    super.onDraw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The setters can run before layout, when width and height are still 0; this rebuilds the path
    // at the real size.
    updateClipPath();
  }

  public void setCornerRadius(int radius) {
    this.cornerRadius = radius;

    updateClipPath();
    invalidate();
  }

  public void setRoundedCorners(int roundedCorners) {
    this.roundedCorners = roundedCorners;

    updateClipPath();
    invalidate();
  }
}

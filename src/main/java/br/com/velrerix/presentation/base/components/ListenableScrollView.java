/*
 * Scroll view that reports each scroll change to one optional listener, passing itself and the new
 * horizontal and vertical offsets; the old offsets are not passed on.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {
  private ScrollListener scrollListener;

  public ListenableScrollView(Context context) {
    super(context);
  }

  public ListenableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListenableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Overloads rather than overrides View's own setter, because the parameter type differs; passing
   * null stops the reports.
   */
  public void setOnScrollChangeListener(ScrollListener listener) {
    scrollListener = listener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      scrollListener.onScrolled(this, l, t);
    }
  }

  public interface ScrollListener {
    void onScrolled(ScrollView view, int l, int t);
  }
}

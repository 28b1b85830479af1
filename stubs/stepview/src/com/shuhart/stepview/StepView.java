/*
 * Stand-in for the StepView library (com.shuhart.stepview, not served by any registry), with the
 * members the app calls: a row of numbered circles with a label under each, the steps up to the
 * current one drawn in the accent colour; a tap on a circle is reported to the click listener.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private final List<String> steps = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int currentStep;
    private OnStepClickListener onStepClickListener;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius, text size and the colours in onDraw are fixed here; the library's styling
        // attributes given in XML are not read.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        currentStep = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The animate flag is ignored and the step changes at once, where the library can animate the
     * move.
     */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            invalidate();
        }
    }

    public void setOnStepClickListener(OnStepClickListener listener) {
        this.onStepClickListener = listener;
    }

    private float centerX(int step) {
        float cell = (float) getWidth() / Math.max(1, steps.size());
        return cell * step + cell / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 3 + textPaint.getTextSize() * 1.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + radius;
        for (int step = 0; step < steps.size(); step++) {
            float cx = centerX(step);
            circlePaint.setColor(step <= currentStep ? Color.rgb(27, 58, 92) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(step + 1), cx, cy + textPaint.getTextSize() / 3, textPaint);
            textPaint.setColor(step == currentStep ? Color.BLACK : Color.GRAY);
            canvas.drawText(steps.get(step), cx, cy + radius * 2 + textPaint.getTextSize(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onStepClickListener != null && !steps.isEmpty()) {
            int step = (int) (event.getX() / ((float) getWidth() / steps.size()));
            onStepClickListener.onStepClick(Math.min(step, steps.size() - 1));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnStepClickListener {
        void onStepClick(int step);
    }
}

/*
 * Lays out small-group tags as pill-shaped, status-coloured chips in rows that wrap when the width
 * runs out. Callers install a list with setSmallGroupTags or change it with addTag and removeTag,
 * and each tag becomes a private TagView child. Each TagView's fill, stroke and text colours
 * follow the tag's APPROVED, PENDING or UNKNOWN status, using values read once from styled
 * attributes in the constructor. onMeasure and onLayout walk the children with the same wrapping
 * rule to size and place rows. Taps reach the OnTagClickListener unless the tag is locked, long
 * presses toast the tag description, and every content change reports emptiness to the
 * OnEmptyTagListener.
 */
package br.com.velrerix.presentation.base.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import br.com.velrerix.models.smallgroup.SmallGroupTag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DimensionUtils;
import br.com.velrerix.presentation.utils.ShowcaseHelper;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TagGroupView extends ViewGroup {
    /**
     * Colours, sizes and spacings are set once from styled attributes in the three-argument
     * constructor, and TagView instances read them from this outer object when they are built and
     * resized.
     */
    private int approvedFillColor;
    private int unknownTextColor;
    private int approvedStrokeColor;
    private int pendingStrokeColor;
    private float strokeWidth;
    private int pendingFillColor;
    private float textSize;
    private int verticalSpacing;
    private int verticalPadding;
    private OnTagClickListener tagClickListener;
    private int unknownStrokeColor;
    private int horizontalSpacing;
    private int pendingTextColor;
    private int horizontalPadding;
    private int unknownFillColor;
    private int approvedTextColor;

    /**
     * Delegates to the attribute constructor with no attributes, which still applies the
     * tagGroupStyle theme attribute and the TagGroup fallback style.
     */
    public TagGroupView(Context context) {
        this(context, null);
    }

    /**
     * Click handler wired by addTagView; a locked tag swallows the tap, otherwise the listener
     * gets the tag and the child index found by indexOfTag at click time.
     */
    private void handleTagClick(TagView clickedTagView, SmallGroupTag tag, View view) {
        if (!clickedTagView.isLocked()) {
            if (tagClickListener != null) {
                tagClickListener.onTagClick(tag, indexOfTag(tag));
            }
        }
    }

    /**
     * Long-click handler: falls back to a string resource when the description is null, empty or
     * whitespace, shows it as a toast, and returns true so the long press is consumed. The view's
     * context must be an Activity for the cast to succeed.
     */
    private boolean showTagDescription(SmallGroupTag tag, View view) {
        String msg = StringUtils.isNotBlank(tag.getDescription()) ? tag.getDescription() : getContext().getString(R.string.small_groups_msg_tag_description_empty);

        ToastUtils.show((Activity) this.getContext(), msg);

        return true;
    }

    /**
     * Takes a child index such as indexOfTag returns; locking only affects handleTagClick, not how
     * the tag is drawn.
     */
    public void lockTag(int index) {
        TagView tag = (TagView) this.getTagView(index);
        tag.lock();
    }

    /**
     * Lets children declared in XML get layout params built from their attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Appends one tag through the animated path of addTagView, then reports the empty state, which
     * is now false.
     */
    public void addTag(SmallGroupTag tag) {
        addTagView(tag, true);
        if (emptyTagListener != null)
            emptyTagListener.onEmptyStateChanged(isEmpty());
    }

    /**
     * Places visible children left to right inside the padding and wraps to a new row when the
     * next child would cross the right padding edge; each row is as tall as its tallest child.
     * Example: width 300, no padding, spacing 8, children 120, 120 and 100 wide: the first two
     * land at x 0 and 128, the third would end at 356 > 300, so it starts a new row at x 0.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        int childCount = getChildCount();
        int maxChildHeight = 0;
        int childWidth;
        int childHeight;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // GONE children, including tags whose add animation has not finished, take no space in
            // either pass.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // A child wider than the row is still placed; if it is the very first child the wrap
            // adds only verticalSpacing, because maxChildHeight is still 0.
            if (xpos + childWidth > (width - getPaddingRight())) {
                xpos = getPaddingLeft();
                ypos += maxChildHeight + verticalSpacing;
                // The new row's height starts from the child that opened it.
                maxChildHeight = childHeight;
            } else {
                maxChildHeight = Math.max(maxChildHeight, childHeight);
            }

            child.layout(xpos, ypos, xpos + childWidth, ypos + childHeight);

            xpos += childWidth + horizontalSpacing;
        }
    }

    /**
     * Measures every child with the parent's specs, then runs the same wrapping walk to total the
     * height: the y offset of the last row plus its tallest child plus vertical padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        int maxChildHeight = 0;
        int maxLines = 0;

        int xpos = 0;
        int ypos = 0;
        int childWidth;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            int childHeight = child.getMeasuredHeight();
            childWidth = child.getMeasuredWidth();

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Did we fill a line?
            if (xpos + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                xpos = 0;
                ypos += maxChildHeight + verticalSpacing;
                maxChildHeight = childHeight;
                // Counts wraps, so it is the number of rows minus one; zero means everything fit
                // on one row.
                maxLines++;
            } else {
                // Not a new line, don't adjust ypos, but adjust xpos
                maxChildHeight = Math.max(maxChildHeight, childHeight);
            }

            xpos += childWidth + horizontalSpacing;
        }

        int measuredHeight = ypos + maxChildHeight + getPaddingTop() + getPaddingBottom();
        // On a single row the width shrinks to the content, including the trailing
        // horizontalSpacing; once anything wraps the view takes the full spec width. Example: two
        // 100-px tags with spacing 8 and no padding: xpos ends at 216, so the width is 216.
        int measuredWidth = maxLines == 0 ? xpos + getPaddingLeft() + getPaddingRight() : sizeWidth;

        // EXACTLY specs win; AT_MOST and UNSPECIFIED take the computed size as it is.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : measuredWidth, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : measuredHeight);
    }

    /**
     * Builds the TagView, wires its click and long-click handlers and adds it as GONE so it takes
     * no layout space. With animate, it becomes VISIBLE only when the view animation ends; without
     * it, it shows at once, as the bulk load in setSmallGroupTags needs.
     */
    protected void addTagView(SmallGroupTag tag, boolean animate) {
        final TagView tagView = new TagView(getContext(), tag);
        tagView.setOnClickListener(view -> handleTagClick(tagView, tag, view));
        tagView.setOnLongClickListener(view -> showTagDescription(tag, view));
        tagView.setVisibility(GONE);

        addView(tagView);
        if (animate) {
            tagView.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tagView.setVisibility(VISIBLE);
                        }
                    });
        } else {
            tagView.setVisibility(VISIBLE);
        }
    }

    /**
     * Linear search comparing with SmallGroupTag.equals; returns the first matching child index,
     * or -1 when none matches.
     */
    public int indexOfTag(SmallGroupTag tag) {
        for (int i = 0; i < getChildCount(); i++) {
            final TagView tagView = getTagView(i);
            if (tagView.tag.equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Relies on every child being a TagView, which holds for children added through addTagView.
     */
    protected TagView getTagView(int i) {
        return (TagView) this.getChildAt(i);
    }

    /**
     * Clears the lock set by lockTag so taps reach the listener again.
     */
    public void unlockTag(int index) {
        TagView tag = (TagView) this.getTagView(index);
        tag.unlock();
    }

    /**
     * Receives the tapped tag and its child index at the moment of the tap.
     */
    public interface OnTagClickListener {
        void onTagClick(SmallGroupTag tag, int position);
    }

    /**
     * Passes R.attr.tagGroupStyle as the default style attribute, so a theme can style every tag
     * group.
     */
    public TagGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tagGroupStyle);
    }

    /**
     * Reads attributes by index from R.styleable.TagGroupView, falling back to R.style.TagGroup and then
     * to hard-coded defaults, with dp defaults converted through DimensionUtils. The TypedArray is
     * recycled in finally, so it is released even if a lookup throws.
     */
    public TagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroupView, defStyleAttr, R.style.TagGroup);
        try {
            unknownStrokeColor = a.getColor(4, Color.rgb(73, 193, 32));
            unknownTextColor = a.getColor(10, Color.rgb(73, 193, 32));
            unknownFillColor = a.getColor(1, Color.WHITE);

            approvedStrokeColor = a.getColor(3, Color.rgb(73, 193, 32));
            approvedTextColor = a.getColor(9, Color.WHITE);
            approvedFillColor = a.getColor(0, Color.rgb(73, 193, 32));

            pendingStrokeColor = a.getColor(5, Color.rgb(73, 193, 32));
            pendingTextColor = a.getColor(11, Color.WHITE);
            pendingFillColor = a.getColor(2, Color.rgb(73, 193, 32));

            strokeWidth = a.getDimension(6, DimensionUtils.dpToPx(getContext(), 0.5f));
            textSize = a.getDimension(12, getContext().getResources().getDimensionPixelSize(R.dimen.tag_group_view_text_size));
            // Spacings and paddings are truncated to whole pixels because the layout arithmetic is
            // integer.
            horizontalSpacing = (int) a.getDimension(8, DimensionUtils.dpToPx(getContext(), 8.0f));
            verticalSpacing = (int) a.getDimension(15, DimensionUtils.dpToPx(getContext(), 4.0f));
            horizontalPadding = (int) a.getDimension(7, DimensionUtils.dpToPx(getContext(), 12.0f));
            verticalPadding = (int) a.getDimension(14, DimensionUtils.dpToPx(getContext(), 3.0f));

        } finally {
            a.recycle();
        }

        isInEditMode();
    }

    /**
     * Text view for one tag that paints its own pill background: filled arcs and rectangles plus a
     * stroked outline, sized in onSizeChanged and drawn in onDraw beneath the text.
     */
    private class TagView extends AppCompatTextView {
        private SmallGroupTag tag;

        /**
         * Styles are set in the constructor and colours in applyStatusColors.
         */
        private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF leftCircleBounds = new RectF();
        private RectF rightCircleBounds = new RectF();
        private RectF leftRectBounds = new RectF();
        private RectF rightRectBounds = new RectF();
        private RectF iconBounds = new RectF();
        private Path outlinePath = new Path();
        /**
         * Read only by handleTagClick through isLocked.
         */
        private boolean locked;

        /**
         * Copies stroke width, padding and text size from the outer group, so those fields must
         * already be read. applyStatusColors runs after setTextAppearance so its text colour is
         * the one shown.
         */
        public TagView(Context context, SmallGroupTag tag) {
            super(context);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);

            fillPaint.setStyle(Paint.Style.FILL);

            indicatorPaint.setStyle(Paint.Style.FILL);
            indicatorPaint.setStrokeWidth(4f);

            this.tag = tag;
            this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.setGravity(Gravity.CENTER);
            this.setText(tag.getName());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.setTypeface(ResourcesCompat.getFont(context, R.font.circular_book));
            this.setTextAppearance(getContext(), R.style.Text_Tag_1);
            this.setClickable(true);
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);

            applyStatusColors();
        }

        /**
         * Chooses paint and text colours by status; any other status, including null, leaves the
         * paints at Paint's default colour and the text colour from the appearance style.
         */
        private void applyStatusColors() {
            if (tag.getStatus() == SmallGroupTag.Status.APPROVED) {
                strokePaint.setColor(approvedStrokeColor);
                fillPaint.setColor(approvedFillColor);
                this.setTextColor(approvedTextColor);
            } else if (tag.getStatus() == SmallGroupTag.Status.PENDING) {
                strokePaint.setColor(pendingStrokeColor);
                fillPaint.setColor(pendingFillColor);
                this.setTextColor(pendingTextColor);
            } else if (tag.getStatus() == SmallGroupTag.Status.UNKNOWN) {
                strokePaint.setColor(unknownStrokeColor);
                fillPaint.setColor(unknownFillColor);
                this.setTextColor(unknownTextColor);
            }

        }

        public void unlock() {
            this.locked = false;
        }

        public boolean isLocked() {
            return locked;
        }

        public void lock() {
            this.locked = true;
        }


        /**
         * Wraps the framework input connection so a one-character backspace from a soft keyboard
         * arrives as DEL key events.
         */
        @Override
        public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
        }

        /**
         * Fills the pill as four quarter arcs, two per end cap, plus two overlapping rectangles
         * for the middle, then strokes the outline. super.onDraw runs last so the text is drawn on
         * top.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawArc(leftCircleBounds, -180, 90, true, fillPaint);
            canvas.drawArc(leftCircleBounds, -270, 90, true, fillPaint);

            canvas.drawArc(rightCircleBounds, -90, 90, true, fillPaint);
            canvas.drawArc(rightCircleBounds, 0, 90, true, fillPaint);

            canvas.drawRect(leftRectBounds, fillPaint);
            canvas.drawRect(rightRectBounds, fillPaint);


            canvas.drawPath(outlinePath, strokePaint);
            super.onDraw(canvas);
        }

        /**
         * Insets the shape by strokeWidth on each side so the stroke stays inside the view; r and
         * b are the inner right and bottom edges. Example: w 100, h 40, stroke 1 give l = t = 1, r
         * = 99, b = 39, a 38 px circle size, a left circle spanning 1..39 and a right circle
         * spanning 61..99.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int l = (int) strokeWidth;
            int t = (int) strokeWidth;
            int r = (int) (w - 2 * strokeWidth + l);
            int b = (int) (h - 2 * strokeWidth + t);
            // Holds the inner height, used as the circle diameter; half of it is the corner radius
            // used below.
            int circleRadius = b - t;

            leftCircleBounds.set(l, t, circleRadius + l, t + circleRadius);
            rightCircleBounds.set(r - circleRadius, t, r, t + circleRadius);

            outlinePath.reset();

            outlinePath.addArc(leftCircleBounds, -180, 90);
            outlinePath.addArc(leftCircleBounds, -270, 90);

            outlinePath.addArc(rightCircleBounds, -90, 90);
            outlinePath.addArc(rightCircleBounds, 0, 90);

            // Straight edges join the arc ends: top and bottom lines span between the two circle
            // centres, and the side lines between the top and bottom centres.
            outlinePath.moveTo(l + (int) (circleRadius / 2f), t);
            outlinePath.lineTo(r - (int) (circleRadius / 2f), t);
            outlinePath.moveTo(l + (int) (circleRadius / 2f), b);
            outlinePath.lineTo(r - (int) (circleRadius / 2f), b);

            outlinePath.moveTo(l, t + (int) (circleRadius / 2f));
            outlinePath.lineTo(l, b - (int) (circleRadius / 2f));
            outlinePath.moveTo(r, t + (int) (circleRadius / 2f));
            outlinePath.lineTo(r, b - (int) (circleRadius / 2f));

            // Together with the quarter arcs, these two rectangles cover the interior in a cross
            // shape.
            leftRectBounds.set(l, t + (int) (circleRadius / 2f), r, b - (int) (circleRadius / 2f));
            rightRectBounds.set(l + (int) (circleRadius / 2f), t, r - (int) (circleRadius / 2f), b);


            int iconSize = (int) (h / 2.5f);
            int left = (r - iconSize) - horizontalPadding + 3;
            int buttonTop = t + (circleRadius / 2) - (iconSize / 2);
            int buttonRight = r - horizontalPadding + 3;
            int buttonBottom = b - (circleRadius / 2) + (iconSize / 2);

            iconBounds.set(left, buttonTop, buttonRight, buttonBottom);
        }

        /**
         * Makes the text view treat its text as editable by default, pairing with the input
         * connection above.
         */
        @Override
        protected boolean getDefaultEditable() {
            return true;
        }

        /**
         * Turns a single-character backward delete into DEL key down/up events.
         */
        private class DeleteKeyInputConnection extends InputConnectionWrapper {

            public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
                super(target, mutable);
            }

            /**
             * Only the exact (1, 0) request becomes a DEL down and up pair, and success needs both
             * sends to return true; any other lengths go straight to the wrapped connection.
             */
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0) {

                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }

                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

    /**
     * Looks the index up once, fades the view out, and when the animation ends hides it, removes
     * that view and reports emptiness. The empty-state listener therefore fires only
     * after the fade, not at call time.
     */
    public void removeTag(SmallGroupTag tag) {
        int index = this.indexOfTag(tag);
        final TagView tagView = this.getTagView(index);

        tagView.animate()
                .translationY(0)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tagView.setVisibility(GONE);
                        removeView(tagView);

                        if (emptyTagListener != null)
                            emptyTagListener.onEmptyStateChanged(isEmpty());
                    }
                });
    }

    /**
     * Anchors the navigation showcase on the first tag view, so at least one tag must be present.
     */
    public void showTutorial(Activity activity) {
        ShowcaseHelper.showNavigationShowcase(activity, getTagView(0));
    }

    /**
     * Told whether the group has no children after each bulk set, add, or completed removal.
     */
    public interface OnEmptyTagListener {
        void onEmptyStateChanged(boolean value);
    }

    private OnEmptyTagListener emptyTagListener;

    public void setOnEmptyTagListener(OnEmptyTagListener listener) {
        this.emptyTagListener = listener;
    }

    public void setOnTagClicked(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * Replaces all tags without animation so they appear at once, then reports emptiness once for
     * the whole batch rather than once per tag.
     */
    public void setSmallGroupTags(List<SmallGroupTag> tagList) {
        this.removeAllViews();


        for (int index = 0; index < tagList.size(); index++) {
            addTagView(tagList.get(index), false);
        }

        if (emptyTagListener != null)
            emptyTagListener.onEmptyStateChanged(isEmpty());
    }

    /**
     * Counts child views, so a tag still fading out in removeTag counts until its animation ends.
     */
    public boolean isEmpty() {
        return this.getChildCount() == 0;
    }
}

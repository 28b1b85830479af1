/*
 * Stand-in for the PowerfulRecyclerView library (not served by any registry), with the members
 * the app calls: a RecyclerView inside a pull-to-refresh layout, with loading, empty and error
 * views inflated from the layouts set by app:layout_loading / layout_empty / layout_error (the
 * attributes sit in the app's res/values/attrs.xml, as this build has one resource package).
 * s() shows the loading view, f() ends loading and refreshing, r() shows the error view and e()
 * hides it again. The empty view shows by itself whenever the list is neither loading nor in
 * error and its adapter holds no item; it is built each time it shows, and again when the empty
 * listener is set while it shows, so that the listener fills it as the screen stands then.
 * Not given an exact height (as in a scrolling screen), it takes its list's.
 */
package br.com.elvolix.powerfulrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.elvolix.powerfulrecyclerview.listener.a;
import br.com.velrerix.pibmontenegro.R;

public class PowerfulRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final int emptyLayout;
    private final int errorLayout;
    private final int loadingLayout;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private a onEmptyInflate;
    private a onErrorInflate;
    private RecyclerView.Adapter<?> observed;
    private boolean loading;
    private boolean error;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PowerfulRecyclerView(Context context) {
        this(context, null);
    }

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PowerfulRecyclerView);
        emptyLayout = array.getResourceId(R.styleable.PowerfulRecyclerView_layout_empty, R.layout.view_empty);
        errorLayout = array.getResourceId(R.styleable.PowerfulRecyclerView_layout_error, R.layout.view_error);
        loadingLayout = array.getResourceId(R.styleable.PowerfulRecyclerView_layout_loading, 0);
        int padding = array.getDimensionPixelSize(R.styleable.PowerfulRecyclerView_recycler_padding, 0);

        recyclerView = new RecyclerView(context);
        recyclerView.setPadding(
                array.getDimensionPixelSize(R.styleable.PowerfulRecyclerView_recycler_padding_left, padding),
                array.getDimensionPixelSize(R.styleable.PowerfulRecyclerView_recycler_padding_top, padding),
                array.getDimensionPixelSize(R.styleable.PowerfulRecyclerView_recycler_padding_right, padding),
                array.getDimensionPixelSize(R.styleable.PowerfulRecyclerView_recycler_padding_bottom, padding));
        recyclerView.setClipToPadding(false);

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(array.getBoolean(R.styleable.PowerfulRecyclerView_swipe_to_refresh_enabled, false));
        int[] colors = new int[4];
        int count = 0;
        for (int index : new int[]{R.styleable.PowerfulRecyclerView_swipe_to_refresh_color_one,
                R.styleable.PowerfulRecyclerView_swipe_to_refresh_color_two,
                R.styleable.PowerfulRecyclerView_swipe_to_refresh_color_three,
                R.styleable.PowerfulRecyclerView_swipe_to_refresh_color_four}) {
            if (array.hasValue(index)) colors[count++] = array.getColor(index, 0);
        }
        if (count > 0) swipeRefreshLayout.setColorSchemeColors(java.util.Arrays.copyOf(colors, count));
        array.recycle();

        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pull-to-refresh layout takes no height of its own when none is given: the list's is taken
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            recyclerView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT));
            int height = Math.max(getMeasuredHeight(), recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnEmptyInflate(a listener) {
        onEmptyInflate = listener;
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
            updateEmptyView();
        }
    }

    public void setOnErrorInflate(a listener) {
        onErrorInflate = listener;
    }

    public void setSwipeRefreshLayoutOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /** Shows the loading view in place of the list. */
    public void s() {
        loading = true;
        error = false;
        update();
    }

    /** Ends loading and pull-to-refresh, and shows the list (or the empty view). */
    public void f() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        update();
    }

    /** Shows the error view in place of the list. */
    public void r() {
        loading = false;
        error = true;
        swipeRefreshLayout.setRefreshing(false);
        update();
    }

    /** Hides the error view and shows the list again. */
    public void e() {
        error = false;
        update();
    }

    public void showLoading() {
        s();
    }

    public void hideLoading() {
        f();
    }

    private void update() {
        if (loading && loadingView == null) loadingView = inflateState(loadingLayout, null);
        if (error && errorView == null) errorView = inflateState(errorLayout, onErrorInflate);
        if (loadingView != null) loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (errorView != null) errorView.setVisibility(error ? VISIBLE : GONE);
        swipeRefreshLayout.setVisibility(loading || error ? INVISIBLE : VISIBLE);
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Follows the adapter however it was set, also straight on the inner list
        if (adapter != observed) {
            if (observed != null) observed.unregisterAdapterDataObserver(observer);
            if (adapter != null) adapter.registerAdapterDataObserver(observer);
            observed = adapter;
        }
        boolean empty = !loading && !error && adapter != null && adapter.getItemCount() == 0;
        if (!empty && emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        if (empty && emptyView == null) emptyView = inflateState(emptyLayout, onEmptyInflate);
    }

    private View inflateState(int layout, a listener) {
        View view;
        if (layout != 0) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        } else {
            view = new ProgressBar(getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        addView(view);
        if (listener != null) listener.a(view);
        return view;
    }
}

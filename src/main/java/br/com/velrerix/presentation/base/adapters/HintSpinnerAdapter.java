/*
 * Wraps another SpinnerAdapter and puts a hint entry at position 0, shifting each delegate item
 * down by one. Positions from 1 map to delegate position minus 1 for items, ids and views;
 * position 0 gives a null item and id -1, cannot be selected, and shows the hint text view or, in
 * the drop-down, an empty View or a custom hint layout. Observers, stable ids and emptiness go
 * straight to the delegate.
 */
package br.com.velrerix.presentation.base.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    protected Context context;
    protected SpinnerAdapter delegate;
    protected LayoutInflater inflater;
    protected int hintLayoutResId;
    protected int dropDownLayoutResId;
    protected int hintTextResId;

    public HintSpinnerAdapter(SpinnerAdapter delegate, int hintTextResId, int layoutResId, Context context) {
        // Passes -1 as the drop-down layout, which getDropDownView treats as "no drop-down hint
        // layout".
        this(delegate, hintTextResId, layoutResId, -1, context);
    }

    public HintSpinnerAdapter(SpinnerAdapter delegate, int hintTextResId, int layoutResId, int dropDownLayoutResId, Context context) {
        this.delegate = delegate;
        this.context = context;
        this.hintLayoutResId = layoutResId;
        this.dropDownLayoutResId = dropDownLayoutResId;
        this.hintTextResId = hintTextResId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Override this.
     */
    protected View createDropDownHintView(ViewGroup parent) {
        return this.inflater.inflate(this.dropDownLayoutResId, parent, false);
    }

    protected View createHintView(ViewGroup parent) {
        // The hint layout must have a TextView as its root, or this cast fails.
        TextView textView = (TextView) this.inflater.inflate(this.hintLayoutResId, parent, false);
        textView.setText(this.hintTextResId);
        return textView;
    }

    @Override
    public int getCount() {
        int result = this.delegate.getCount();
        // An empty delegate gives 0, so no lone hint entry shows; 3 delegate items give 4.
        return result == 0 ? 0 : result + 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Keeps the hint at position 0 from being picked in the drop-down.
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return this.dropDownLayoutResId == -1 ? new View(this.context) : this.createDropDownHintView(parent);
        }
        // Passes null instead of convertView, so the delegate is given no view to reuse.
        return this.delegate.getDropDownView(position - 1, null, parent);
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : this.delegate.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gives 0 - 1 = -1; position 3 gives the delegate's id for item 2.
        return position >= 1 ? this.delegate.getItemId(position - 1) : position - 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return createHintView(parent);
        }
        return this.delegate.getView(position - 1, null, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type is enough because convertView is never handed back for reuse.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return this.delegate.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.delegate.unregisterDataSetObserver(observer);
    }
}

/*
 * Adapter that shows a list of verse numbers as grid cells and gives each cell the shared
 * listener. Each bound holder carries the verse number itself, so a tap reports the number rather
 * than its position in the list.
 */
package br.com.velrerix.presentation.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import java.util.List;

public class VerseNumberAdapter extends RecyclerView.Adapter<VerseFilterHolder> {

    /**
     * Kept as given, so the rows read the caller's list directly.
     */
    private List<Integer> numbers;
    private VerseFilterHolder.VerseFilterListener listener;

    public VerseNumberAdapter(Context context, List<Integer> numbers, VerseFilterHolder.VerseFilterListener listener) {
        this.numbers = numbers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VerseFilterHolder holder, int position) {
        Integer number = numbers.get(position);

        holder.textView.setText(String.valueOf(number));
        // For numbers [1, 2, 3], the row at position 1 gets 2, and tapping it calls
        // onVerseClick(2).
        holder.position = number;
        holder.listener = listener;
    }

    @Override
    public VerseFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reuses the chapter cell layout, which must contain the txtItem view that
        // VerseFilterHolder looks up.
        View rootView = inflater.inflate(R.layout.item_filter_chapter, parent, false);

        return new VerseFilterHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

}

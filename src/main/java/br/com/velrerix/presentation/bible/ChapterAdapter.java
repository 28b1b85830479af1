/*
 * Numbers a book's chapters from 1 in a list, using only the size of the summary list, and gives
 * each row its chapter number and the shared listener.
 */
package br.com.velrerix.presentation.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.ChapterSummary;
import br.com.velrerix.pibmontenegro.R;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterFilterHolder> {
    private List<ChapterSummary> chapters;
    private ChapterFilterHolder.ChapterFilterListener listener;

    public ChapterAdapter(Context context, List<ChapterSummary> chapters, ChapterFilterHolder.ChapterFilterListener listener) {
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChapterFilterHolder holder, int position) {
        // Positions count from 0, so position 0 shows chapter 1 and position 9 shows chapter 10.
        holder.textView.setText(String.valueOf(position + 1));
        holder.position = position + 1;
        holder.listener = listener;
    }

    @Override
    public ChapterFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_chapter, parent, false);

        return new ChapterFilterHolder(item);
    }

    @Override
    public int getItemCount() {
        // There is one row per chapter summary, and the summaries' contents are never read.
        return chapters.size();
    }
}

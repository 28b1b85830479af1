/*
 * View holder for one chapter cell; it reports a tap on the whole row to a listener, passing the
 * number the adapter stored in it.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public class ChapterFilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The adapter sets this when binding, and onChapterClick receives it unchanged, so the adapter
     * decides what the number means.
     */
    protected int position;

    protected ChapterFilterHolder.ChapterFilterListener listener;

    protected TextView textView;

    public ChapterFilterHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

        textView = itemView.findViewById(R.id.txtItem);
    }

    @Override
    public void onClick(View view) {
        listener.onChapterClick(position);
    }

    public interface ChapterFilterListener {
        void onChapterClick(int position);
    }
}

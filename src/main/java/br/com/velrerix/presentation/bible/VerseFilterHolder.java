/*
 * View holder for one verse-number cell; it reports a tap on the whole row to a listener, passing
 * the value the adapter stored in it.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public class VerseFilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * VerseNumberAdapter stores the verse number here, not the row index, so onVerseClick receives
     * the number shown in the cell.
     */
    protected int position;

    protected VerseFilterHolder.VerseFilterListener listener;

    protected TextView textView;

    public VerseFilterHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

        textView = itemView.findViewById(R.id.txtItem);
    }

    @Override
    public void onClick(View view) {
        listener.onVerseClick(position);
    }

    public interface VerseFilterListener {
        void onVerseClick(int position);
    }
}

/*
 * Row holder for the book list: the whole row is the click target, and a tap forwards the
 * abbreviation that BookAdapter set to the listener that BookAdapter set with it.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected TextView nameView;
    protected BookClickListener listener;
    protected String abbrev;

    public BookViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.txtItem);
    }

    @Override
    public void onClick(View v) {
        // Both fields are assigned in onBindViewHolder, so a click assumes the row has been bound.
        listener.onBookClick(abbrev);
    }

    public interface BookClickListener {

        void onBookClick(String abbrev);
    }
}

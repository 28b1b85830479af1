/*
 * Keeps the verse text view of one row so that VerseAdapter can set its text and color on each
 * bind.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

class VerseHolder extends RecyclerView.ViewHolder {

    protected TextView textView;

    public VerseHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.txtVerse);
    }
}

/*
 * Adapter that shows verses as "number. text" rows in a single text color. The constructor copies
 * the TreeSet into a list, so rows follow the set's sorted order and can be read by position.
 * replaceVerses refills that same list and setTextColor changes the color, and both then redraw
 * every row.
 */
package br.com.velrerix.presentation.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.Verse;
import br.com.velrerix.pibmontenegro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class VerseAdapter extends RecyclerView.Adapter<VerseHolder> {

    private List<Verse> verses;
    private int textColor;

    public VerseAdapter(TreeSet<Verse> verses, int textColor) {
        this.verses = new ArrayList<>(verses);
        this.textColor = textColor;
    }

    @Override
    public void onBindViewHolder(VerseHolder holder, int position) {
        Verse verse = verses.get(position);

        // For verse number 3 with the text "Amen", the row reads "3. Amen " with a trailing space.
        holder.textView.setText(String.format("%s. %s ",verse.number.toString(), verse.text));
        holder.textView.setTextColor(textColor);
    }

    @Override
    public VerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_verse, parent, false);

        return new VerseHolder(rootView);
    }

    public void setTextColor(int color) {
        textColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    public void replaceVerses(TreeSet<Verse> verses) {
        // Clears and refills the existing list instead of replacing it; the new rows keep the
        // sorted order of the given set.
        this.verses.clear();
        this.verses.addAll(verses);
        notifyDataSetChanged();
    }
}

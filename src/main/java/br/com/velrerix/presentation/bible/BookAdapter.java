/*
 * Lists the books of a Bible summary by name. Each bound row holds its book's abbreviation and the
 * shared click listener, so a tap reports that abbreviation.
 */
package br.com.velrerix.presentation.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.BookSummary;
import br.com.velrerix.pibmontenegro.R;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookViewHolder> {
    private List<BookSummary> books;
    private BookViewHolder.BookClickListener itemListener;

    public BookAdapter(Context context, List<BookSummary> books, BookViewHolder.BookClickListener itemListener) {
        this.books = books;
        this.itemListener = itemListener;
    }


    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookSummary summary = books.get(position);

        holder.nameView.setText(String.valueOf(summary.book));
        // Stored at bind time, so a recycled row reports the book it currently shows and not the
        // one it first showed.
        holder.abbrev = summary.abbrev;
        holder.listener = itemListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_book, parent, false);

        return new BookViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor.
        return books.size();
    }
}

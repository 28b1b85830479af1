/*
 * First page of the filter: it lists every book from the summary in its arguments and, on a tap,
 * hands the abbreviation to the hosting BibleFilterActivity, which records it and moves to the
 * chapter tab. It implements Refreshable because the pager casts every page to that type.
 */
package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.BibleSummary;
import br.com.velrerix.pibmontenegro.R;

public class BookFragment extends Fragment implements BookViewHolder.BookClickListener, BiblePagerAdapter.Refreshable {

    private RecyclerView bookList;
    private View rootView;

    private void setupBookList() {
        // The arguments come only from newInstance, so a fragment built any other way has null
        // arguments here.
        BibleSummary summary = (BibleSummary) getArguments().getSerializable("ARG_BIBLE_SUMMARY");

        // Needs rootView, which onCreateView assigns just before calling this.
        bookList = (RecyclerView) rootView.findViewById(R.id.listBooks);

        bookList.setHasFixedSize(true);
        bookList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        BookAdapter adapter = new BookAdapter(requireContext(), summary.bookSummaryList, this);

        bookList.setAdapter(adapter);
    }

    public static BookFragment newInstance(final BibleSummary summary) {
        BookFragment fragment = new BookFragment();

        Bundle args = new Bundle();

        args.putSerializable("ARG_BIBLE_SUMMARY", summary);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The host must be a BibleFilterActivity, or the cast fails.
     */
    @Override
    public void onBookClick(String abbrev) {
        ((BibleFilterActivity) requireActivity()).selectBook(abbrev);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bible_filter_book, container, false);

        setupBookList();

        return rootView;
    }

    /**
     * Left empty because the book list does not change with a selection, and the pager refreshes
     * only the chapter or verse page.
     */
    @Override
    public void refresh() {

    }
}

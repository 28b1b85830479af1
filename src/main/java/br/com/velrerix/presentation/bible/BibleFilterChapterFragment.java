/*
 * Shows the chapters of the book that BibleNavigation currently reports as a four-column grid and
 * hands a tapped chapter to the hosting BibleFilterActivity. onCreateView inflates the layout, and
 * setupRecyclerView configures the grid and then calls refresh. refresh reads the BibleSummary
 * that newInstance stored and builds a new ChapterAdapter for that book. Because refresh is also
 * the Refreshable hook, calling it again rebuilds the list for whatever book is current.
 */
package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.ui.decoration.GridSpacingDecoration;
import br.com.velrerix.models.BibleSummary;
import br.com.velrerix.models.BookSummary;
import br.com.velrerix.pibmontenegro.R;

public class BibleFilterChapterFragment extends Fragment
        implements ChapterFilterHolder.ChapterFilterListener,
        BiblePagerAdapter.Refreshable {

    /**
     * Assigned in onCreateView before setupRecyclerView looks up the list inside it.
     */
    private View rootView;

    private RecyclerView recyclerView;


    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.listChapters);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small), true));

        // Runs last because refresh sets the adapter on recyclerView, which must already exist.
        refresh();
    }


    public BibleFilterChapterFragment() {
    }


    /**
     * refresh reads the summary back under this same key, so an instance made with the bare
     * constructor has no arguments for refresh to read.
     */
    public static BibleFilterChapterFragment newInstance(BibleSummary bibleSummary) {
        BibleFilterChapterFragment fragment = new BibleFilterChapterFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_BIBLE_SUMMARY", bibleSummary);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Receives the value that ChapterFilterHolder keeps in its position field; the host must be a
     * BibleFilterActivity or the cast throws.
     */
    @Override
    public void onChapterClick(int chapter) {
        ((BibleFilterActivity) requireActivity()).selectChapter(chapter);
    }

    @Override
    public void refresh() {
        BibleSummary bibleSummary =  (BibleSummary) getArguments().getSerializable("ARG_BIBLE_SUMMARY");
        BookSummary bookSummary = bibleSummary.getBook(BibleNavigation.getBibleBook());

        ChapterAdapter chapterAdapter = new ChapterAdapter(requireContext(), bookSummary.chapterSummaryList , this);
        recyclerView.setAdapter(chapterAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bible_filter_chapter, container, false);
        setupRecyclerView();

        return rootView;
    }
}

/*
 * Shows the verse numbers of the chapter that BibleNavigation currently reports as a four-column
 * grid and hands a tapped number to the hosting BibleFilterActivity. onCreateView inflates the
 * layout, and setupRecyclerView configures the grid and then calls refresh. refresh looks up the
 * book, then the chapter, inside the BibleSummary from the arguments and builds a
 * VerseNumberAdapter from that chapter's verse list. Calling refresh again through Refreshable
 * rebuilds the grid for the current book and chapter.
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
import br.com.velrerix.models.ChapterSummary;
import br.com.velrerix.pibmontenegro.R;

public class BibleFilterVerseFragment extends Fragment
        implements VerseFilterHolder.VerseFilterListener,
        BiblePagerAdapter.Refreshable {

    private View rootView;

    private RecyclerView recyclerView;


    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.listVerse);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4, RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small), true));

        // Runs last because refresh sets the adapter on recyclerView, which is assigned above.
        refresh();
    }


    public BibleFilterVerseFragment() {
    }


    public static BibleFilterVerseFragment newInstance(BibleSummary bibleSummary) {
        BibleFilterVerseFragment fragment = new BibleFilterVerseFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_BIBLE_SUMMARY", bibleSummary);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Receives the verse number itself, because VerseNumberAdapter stores the number rather than
     * the row index in the holder; the host must be a BibleFilterActivity.
     */
    @Override
    public void onVerseClick(int verse) {
        ((BibleFilterActivity) requireActivity()).selectVerse(verse);
    }

    @Override
    public void refresh() {
        BibleSummary bibleSummary =  (BibleSummary) getArguments().getSerializable("ARG_BIBLE_SUMMARY");
        BookSummary bookSummary = bibleSummary.getBook(BibleNavigation.getBibleBook());
        // Both the current book and the current chapter must exist in the summary, because each
        // result is dereferenced without a null check.
        ChapterSummary chapterSummary = bookSummary.getChapter(BibleNavigation.getBibleChapter());

        VerseNumberAdapter verseAdapter = new VerseNumberAdapter(requireActivity(), chapterSummary.getVerses() , this);
        recyclerView.setAdapter(verseAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bible_filter_verse, container, false);
        setupRecyclerView();

        return rootView;
    }
}

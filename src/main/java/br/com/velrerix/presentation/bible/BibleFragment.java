/*
 * Reads one Bible chapter at a time from the cache, using BibleNavigation as the shared record of
 * book, chapter and verse. On first view it either loads verses or, when the Bible isn't
 * downloaded, shows a non-cancelable dialog that starts a download through an EventBus request. A
 * BookEvent or DownloadErrorEvent then comes back on the main thread, either to load verses or to
 * offer the download again. The book and chapter buttons open BibleFilterActivity, and on return
 * loadVerses re-reads BibleNavigation; the arrow buttons step through chapters, and menu items
 * switch between a light and a dark palette.
 */
package br.com.velrerix.presentation.bible;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.audio.events.messages.BookEvent;
import br.com.velrerix.audio.events.messages.DownloadErrorEvent;
import br.com.velrerix.audio.events.messages.DownloadRequestEvent;
import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.cache.BibleCache;
import br.com.velrerix.models.Book;
import br.com.velrerix.models.Chapter;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import org.apache.commons.lang.StringUtils;

public class BibleFragment extends BaseFragment {

    @BindView(R.id.btnBookBible)
    protected TextView btnBookBible;

    @BindView(R.id.btnCapBible)
    protected TextView btnCapBible;

    @BindView(R.id.imgLeft)
    protected FloatingActionButton imgLeft;

    @BindView(R.id.imgRight)
    protected FloatingActionButton imgRight;

    @BindView(R.id.bible_container_view)
    protected View layout;

    @BindView(R.id.listVerse)
    protected RecyclerView listVerse;

    @BindView(R.id.lnLoading)
    protected LinearLayout lnLoading;

    @BindView(R.id.fragment_home_bottom_navigation_bible_error_layout)
    protected LinearLayout errorView;

    @BindView(R.id.error_icon)
    protected ImageView errorIcon;

    @BindView(R.id.error_text)
    protected TextView errorText;

    @BindView(R.id.error_subtext)
    protected TextView errorSubtext;

    /**
     * Created on the first successful load and reused after that, so the theme methods have
     * nothing to recolor before it exists.
     */
    private VerseAdapter verseAdapter;
    /**
     * Kept so that paging within a book does not read BibleCache again; replaced only when the
     * navigation book abbreviation differs.
     */
    private Book currentBook;
    /**
     * Kept from onCreateOptionsMenu so the theme methods can swap which menu item is visible; it
     * is null until the menu is created.
     */
    private Menu optionsMenu;

    /**
     * Protected so a subclass can choose what leaving means; the exit button of the download
     * dialog calls this.
     */
    protected void finishHost() {
        requireActivity().finish();
    }

    @OnClick
    public void callFilter() {
        // Request code 1 is what onActivityResult checks; with no pageItem extra, the filter opens
        // on its book tab.
        startActivityForResult(new Intent(requireContext(), BibleFilterActivity.class), 1);
    }

    @OnClick
    public void callFilterPageChapter() {
        Intent intent = new Intent(requireContext(), BibleFilterActivity.class);
        // Opens the filter on its chapter tab, index 1.
        intent.putExtra("pageItem", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for any result code, so a back press also shows a book or chapter the filter
        // already wrote to BibleNavigation.
        if (requestCode == 1) {
            loadVerses();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_bible, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_bible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration lasts from onStart to onDestroy, so download events still arrive while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers this by method name and parameter type, on the main thread. The event's
     * book is used only if its abbreviation matches BibleNavigation; otherwise loadVerses reads
     * the book from the cache.
     */
    public void onEventMainThread(BookEvent event) {
        currentBook = event.book;

        dismissProgressDialog();

        loadVerses();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_bible_day) {
            applyLightTheme();

            return true;
        } else if (item.getItemId() == R.id.menu_bible_night) {
            applyDarkTheme();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ScreenTracker.trackScreen(requireActivity(), "Biblia");


        // Keeps the screen awake while reading; the flag is set on the host activity's window.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupListeners();

        // The loading panel stays visible behind the dialog until verses arrive.
        if (!BibleCache.isDownloaded()) {
            showLoading();

            showDownloadDialog(getString(R.string.bible_dialog_download_title), getString(R.string.bible_dialog_download_message),
                    getString(R.string.bible_dialog_download_positive_btn), getString(R.string.bible_dialog_download_negative_btn));
        } else {
            loadVerses();
        }
    }

    protected void startDownload() {
        // The loading panel and progress dialog stay up until a BookEvent or DownloadErrorEvent
        // dismisses the dialog.
        lnLoading.setVisibility(View.VISIBLE);

        showProgressDialog(getString(R.string.bible_text_downloading));

        EventBus.getDefault().post(new DownloadRequestEvent());
    }

    private void applyDarkTheme() {
        // Does nothing until verses have loaded once, because the adapter is what holds the verse
        // text color.
        if (verseAdapter == null) {
            return;
        }

        // Hides night and shows day, so the menu offers only the theme not in use.
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_bible_night).setVisible(false);
            optionsMenu.findItem(R.id.menu_bible_day).setVisible(true);
        }

        btnBookBible.setBackgroundResource(R.drawable.bible_border_rounded_on_background_dark);
        btnBookBible.setTextColor(getResources().getColor(R.color.bible_on_background_dark));

        btnCapBible.setBackgroundResource(R.drawable.bible_border_rounded_on_background_dark);
        btnCapBible.setTextColor(getResources().getColor(R.color.bible_on_background_dark));

        // The arrow buttons take the opposite palette, a light fill with a dark icon, so they
        // stand out on the dark background.
        imgLeft.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bible_background_light)));
        imgRight.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bible_background_light)));

        int color = ContextCompat.getColor(requireContext(), R.color.bible_on_background_light);
        imgLeft.setColorFilter(color);
        imgRight.setColorFilter(color);

        verseAdapter.setTextColor(getResources().getColor(R.color.bible_on_background_dark));
        layout.setBackgroundColor(getResources().getColor(R.color.bible_background_dark));
    }

    private void applyLightTheme() {
        if (verseAdapter == null) {
            return;
        }

        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_bible_day).setVisible(false);
            optionsMenu.findItem(R.id.menu_bible_night).setVisible(true);
        }

        btnBookBible.setBackgroundResource(R.drawable.bible_border_rounded_on_background_light);
        btnBookBible.setTextColor(getResources().getColor(R.color.bible_on_background_light));

        btnCapBible.setBackgroundResource(R.drawable.bible_border_rounded_on_background_light);
        btnCapBible.setTextColor(getResources().getColor(R.color.bible_on_background_light));

        imgLeft.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bible_background_dark)));
        imgRight.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bible_background_dark)));

        int color = ContextCompat.getColor(requireContext(), R.color.bible_on_background_dark);
        imgLeft.setColorFilter(color);
        imgRight.setColorFilter(color);

        verseAdapter.setTextColor(getResources().getColor(R.color.bible_on_background_light));
        layout.setBackgroundColor(getResources().getColor(R.color.bible_background_light));
    }

    private void hideLoading() {
        lnLoading.setVisibility(View.GONE);
    }

    private void loadVerses() {
        String abbrev = BibleNavigation.getBibleBook();

        // A null book or a different abbreviation forces a fresh read from the cache;
        // StringUtils.equals treats two nulls as equal.
        if (currentBook == null || !StringUtils.equals(currentBook.abbrev, abbrev)) {
            currentBook = BibleCache.getBook(abbrev);
        }

        int chapter = BibleNavigation.getBibleChapter();

        // Navigation counts chapters from 1 and the book from index 0, so chapter 3 reads index 2.
        Chapter chapterItem = currentBook.getChapter((chapter - 1));

        // When the chapter is missing, the list and buttons keep their old state, but the loading
        // panel is still hidden.
        if (chapterItem != null) {
            if (verseAdapter == null) {
                verseAdapter = new VerseAdapter(chapterItem.verses, getResources().getColor(android.R.color.black));
            } else {
                verseAdapter.replaceVerses(chapterItem.verses);
            }

            // Set on every load, including loads where only the verses were replaced.
            listVerse.setAdapter(verseAdapter);

            // Verse 5 scrolls to position 4; after any chapter step this is verse 1, the top.
            listVerse.scrollToPosition((BibleNavigation.getBibleVerse() - 1));

            updateNavigation();
        }

        hideLoading();
    }

    private void onPreviousChapter(View view) {
        // Relies on updateNavigation hiding the left arrow on chapter 1, which keeps the chapter
        // here at 1 or more.
        int previousChapter = BibleNavigation.getBibleChapter() - 1;

        BibleNavigation.setBibleChapter(previousChapter);
        BibleNavigation.setBibleVerse(1);

        loadVerses();
    }

    private void onNextChapter(View view) {
        // Relies on updateNavigation hiding the right arrow on the book's last chapter.
        int nextChapter = BibleNavigation.getBibleChapter() + 1;

        BibleNavigation.setBibleChapter(nextChapter);
        BibleNavigation.setBibleVerse(1);

        loadVerses();
    }

    private void onRetryDialogConfirmed(DialogInterface dialog, int which) {
        startDownload();
    }

    private void onExitDialogConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finishHost();
    }

    /**
     * Arrives instead of a BookEvent when the download fails; it shows the loading panel again and
     * offers retry or exit with the error strings.
     */
    public void onEventMainThread(DownloadErrorEvent event) {
        showLoading();

        dismissProgressDialog();

        showDownloadDialog(getString(R.string.bible_dialog_download_error_title), getString(R.string.bible_dialog_download_error_message),
                getString(R.string.bible_dialog_download_error_positive_btn), getString(R.string.bible_dialog_download_error_negative_btn));
    }

    private void setupListeners() {
        listVerse.addItemDecoration(new GridEdgeDecoration(0, (int) getResources().getDimension(R.dimen.padding_or_margin_normal)));
        listVerse.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // The method references receive the clicked view, which both handlers ignore.
        imgLeft.setOnClickListener(this::onPreviousChapter);
        imgRight.setOnClickListener(this::onNextChapter);
    }

    private void showDownloadDialog(String title, String message, String positiveButton, String negativeButton) {
        // The exit handler is passed with the negative label and the download handler with the
        // positive label; both the first-run offer and the error retry go through here.
        Dialog downloadDialog = DialogFactory.createTwoButtonDialog(requireContext(), title, message,
                (dialog, which) -> onExitDialogConfirmed(dialog, which), negativeButton, (dialog, which) -> onRetryDialogConfirmed(dialog, which), positiveButton);

        // Not cancelable, so the user must either download or leave the screen.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    private void showLoading() {
        lnLoading.setVisibility(View.VISIBLE);
    }

    private void updateNavigation() {
        // The book name and the current chapter number label the two buttons that open the filter.
        btnBookBible.setText(currentBook.book);

        btnCapBible.setText(String.valueOf(BibleNavigation.getBibleChapter()));

        // For a 50-chapter book, chapter 1 hides the left arrow, chapter 50 hides the right arrow,
        // and both show in between.
        if (BibleNavigation.getBibleChapter() == 1) {
            imgLeft.hide();
        } else {
            imgLeft.show();
        }

        if (BibleNavigation.getBibleChapter() == currentBook.chapters.size()) {
            imgRight.hide();
        } else {
            imgRight.show();
        }
    }
}

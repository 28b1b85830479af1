/*
 * Hosts a three-tab filter where the user picks a book, then a chapter, then a verse. Each pick is
 * written straight into BibleNavigation, and the pager advances to the next tab. The verse pick
 * closes the screen, so the caller reads the choice back from BibleNavigation rather than from a
 * result intent.
 */
package br.com.velrerix.presentation.bible;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.cache.BibleCache;
import br.com.velrerix.models.BibleSummary;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

public class BibleFilterActivity extends BaseOldActivity {

    @BindView(R.id.tabs)
    protected TabLayout tabs;

    @BindView(R.id.viewpager)
    protected ViewPager page;


    /**
     * The tab shown on open, taken from the pageItem extra; for example, 1 opens the chapter tab.
     */
    int initialPage = 0;

    private BiblePagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_biblie_filter;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.bible_title);
    }

    private void setupViewPager() {
        // The one summary is shared by all three pages.
        BibleSummary summary = BibleCache.getSummary();

        pagerAdapter = new BiblePagerAdapter(getSupportFragmentManager(), this, summary);

        page.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(page);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        page.setCurrentItem(initialPage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, "Biblia Filtro");


        // Read before setupViewPager, because setupViewPager applies initialPage.
        if (getIntent().hasExtra("pageItem")){
            initialPage = getIntent().getExtras().getInt("pageItem");
        }

        setupToolbar();
        setupViewPager();
    }

    public void selectBook(String abbrev) {
        // Chapter and verse reset to 1 so a position from the previous book is not kept;
        // showChapterPage then refreshes the chapter tab before it slides into view.
        BibleNavigation.setBibleBook(abbrev);
        BibleNavigation.setBibleChapter(1);
        BibleNavigation.setBibleVerse(1);

        pagerAdapter.showChapterPage();
        page.setCurrentItem(1, true);
    }

    public void selectChapter(int chapter) {
        BibleNavigation.setBibleChapter(chapter);
        BibleNavigation.setBibleVerse(1);

        pagerAdapter.showVersePage();
        page.setCurrentItem(2, true);
    }

    public void selectVerse(int verse) {
        BibleNavigation.setBibleVerse(verse);
        // No result is set, because BibleNavigation already holds the book, chapter and verse.
        finish();
    }
}

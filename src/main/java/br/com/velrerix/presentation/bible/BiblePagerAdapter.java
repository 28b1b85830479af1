/*
 * Supplies the filter screen's three fixed pages, book, chapter and verse, all built from the same
 * summary. Pages are not recreated. Instead, showChapterPage and showVersePage record which page
 * is stale and call notifyDataSetChanged. The ViewPager then asks getItemPosition about each live
 * page, and the matching page is told to refresh itself.
 */
package br.com.velrerix.presentation.bible;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.velrerix.models.BibleSummary;
import br.com.velrerix.pibmontenegro.R;

public class BiblePagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final BibleSummary summary;

    /**
     * 0 means no page needs refreshing, 1 means the chapter page does, and 2 means the verse page
     * does.
     */
    private int pageType;

    /**
     * Every page fragment must implement this, because getItemPosition casts each page before
     * checking its class.
     */
    public interface Refreshable {

        void refresh();
    }

    public BiblePagerAdapter(final FragmentManager fragmentManager, Context context, BibleSummary summary) {
        super(fragmentManager);
        this.context = context;
        this.summary = summary;
    }

    @Override
    public int getItemPosition(Object object) {
        Refreshable refreshable = (Refreshable) object;

        // After showChapterPage, for example, only the chapter fragment refreshes, and the book
        // and verse pages pass through unchanged.
        if (pageType == 1 && object instanceof BibleFilterChapterFragment) {

            if (refreshable != null) {
                refreshable.refresh();
            }
        } else if (pageType == 2 && object instanceof BibleFilterVerseFragment) {
            if (refreshable != null) {
                refreshable.refresh();
            }
        }

        // Pages stay in place; the affected page reloads its own content above
        return -1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.bible_filter_title_book);
            case 1:
                return context.getString(R.string.bible_filter_title_chapter);
            case 2:
                return context.getString(R.string.bible_filter_title_verse);
        }

        // Any position past the three tabs gets an empty title.
        return "";
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // FragmentPagerAdapter calls this only for positions with no fragment already in the
        // manager, so each page is normally built once and refreshed in place after that.
        switch (position) {
            case 0:
                fragment = BookFragment.newInstance(summary);
                break;
            case 1:
                fragment = BibleFilterChapterFragment.newInstance(summary);
                break;
            case 2:
                fragment = BibleFilterVerseFragment.newInstance(summary);
                break;
            default:
                throw new IllegalArgumentException();
        }

        return fragment;
    }

    public void showChapterPage() {
        pageType = 1;
        notifyDataSetChanged();
    }

    public void showVersePage() {
        pageType = 2;
        notifyDataSetChanged();
    }
}

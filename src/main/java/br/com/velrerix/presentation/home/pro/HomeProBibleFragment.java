/*
 * Shows the Bible screen as one tab of the home navigation host, reusing the base Bible loading
 * with its own layout and a toolbar registered as the activity's action bar. When the base class
 * calls finishHost, this tab stays open and shows an inline error view that asks for the Bible
 * download; tapping it hides the view and starts the download. Back presses are left to the host,
 * and refresh does nothing.
 */
package br.com.velrerix.presentation.home.pro;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.bible.BibleFragment;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;

public class HomeProBibleFragment extends BibleFragment implements HomeProActivity.HomeNavigationFragment {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Fills the error view with the not-downloaded message and a dimmed Bible icon, and shows it
     * in place of any other action.
     */
    @Override
    protected void finishHost() {
        errorView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background));
        errorText.setText(getString(R.string.bible_not_downloaded_message));
        errorSubtext.setText(getString(R.string.bible_touch_to_download_auxiliary_message));

        Drawable errorIcon = DrawableUtils.getDrawable(requireContext(), R.drawable.ic_menu_bible);
        // Drawable alpha runs from 0 to 255, so 80 draws the icon at about a third of full
        // opacity.
        errorIcon.setAlpha(80);

        // The qualified name separates the image view field from the local drawable of the same
        // name.
        this.errorIcon.setImageDrawable(errorIcon);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_bible_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base onViewCreated, so the toolbar and error views are already bound.
        setupToolbar();
        setupErrorView();
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false leaves the back press to the host activity.
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.home_navigation_option_three);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);

        requireActivity().setTitle(getTitle());
    }

    private void setupErrorView() {
        errorView.setOnClickListener(this::onErrorViewClicked);
    }

    private void onErrorViewClicked(View v) {
        // Invisible rather than gone keeps the view's space in the layout while the download runs.
        errorView.setVisibility(View.INVISIBLE);
        startDownload();
    }
}

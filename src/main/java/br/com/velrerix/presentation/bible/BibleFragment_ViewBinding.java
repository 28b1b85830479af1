/*
 * Binds BibleFragment's eleven view fields from its layout and wires the book and chapter buttons
 * to callFilter and callFilterPageChapter through debouncing listeners. unbind nulls every field
 * and detaches both listeners, and it may run only once per binding.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BibleFragment_ViewBinding implements Unbinder {
    private BibleFragment target;

    /**
     * Held only so unbind can remove the click listeners; the fragment's own fields are nulled
     * separately.
     */
    private View bookButtonView;
    private View chapterButtonView;

    public BibleFragment_ViewBinding(final BibleFragment target, View source) {
        this.target = target;

        View view;

        // Each lookup fails at bind time if the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", FloatingActionButton.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", FloatingActionButton.class);

        // One lookup serves as both the field and the click target, so the view must exist and be
        // a TextView.
        view = Utils.findRequiredView(source, R.id.btnBookBible, "field 'btnBookBible' and method 'callFilter'");
        target.btnBookBible = Utils.castView(view, R.id.btnBookBible, "field 'btnBookBible'", TextView.class);
        bookButtonView = view;

        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callFilter();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCapBible, "field 'btnCapBible' and method 'callFilterPageChapter'");
        target.btnCapBible = Utils.castView(view, R.id.btnCapBible, "field 'btnCapBible'", TextView.class);
        chapterButtonView = view;

        // The same wiring for the chapter button, which opens the filter on its chapter tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callFilterPageChapter();
            }
        });

        target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
        // Bound as a plain View, since the fragment only sets its background color.
        target.layout = Utils.findRequiredView(source, R.id.bible_container_view, "field 'layout'");

        target.listVerse = Utils.findRequiredViewAsType(source, R.id.listVerse, "field 'listVerse'", RecyclerView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.fragment_home_bottom_navigation_bible_error_layout, "field 'errorView'", LinearLayout.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorSubtext = Utils.findRequiredViewAsType(source, R.id.error_subtext, "field 'errorSubtext'", TextView.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        BibleFragment target = this.target;
        // The first unbind nulls target, so a second call throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.imgRight = null;
        target.btnBookBible = null;
        target.btnCapBible = null;
        target.lnLoading = null;
        target.layout = null;
        target.listVerse = null;
        target.errorView = null;
        target.errorText = null;
        target.errorSubtext = null;
        target.errorIcon = null;

        // Removing the listeners stops these views from keeping the fragment reachable after
        // unbind.
        bookButtonView.setOnClickListener(null);
        bookButtonView = null;
        chapterButtonView.setOnClickListener(null);
        chapterButtonView = null;
    }
}

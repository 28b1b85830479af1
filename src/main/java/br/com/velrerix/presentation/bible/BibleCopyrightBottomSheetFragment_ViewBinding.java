package br.com.velrerix.presentation.bible;

import android.view.View;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BibleCopyrightBottomSheetFragment_ViewBinding implements Unbinder {
    private BibleCopyrightBottomSheetFragment target;

    private View closeImageView;

    public BibleCopyrightBottomSheetFragment_ViewBinding(final BibleCopyrightBottomSheetFragment fragment, View view) {
        this.target = fragment;

        View view2;
        // findRequiredView fails at bind time if the layout lacks the close image, and the quoted
        // text names the bound method in that error.
        view2 = Utils.findRequiredView(view, R.id.bible_copyright_bottom_sheet_img_close, "method 'onClosePressed'");
        closeImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClosePressed();
            }
        });
    }

    @Override
    public void unbind() {
        BibleCopyrightBottomSheetFragment target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        closeImageView.setOnClickListener(null);
        closeImageView = null;
    }
}

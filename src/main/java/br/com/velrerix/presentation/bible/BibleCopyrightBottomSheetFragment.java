package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.ui.base.BaseBottomSheetFragment;

import butterknife.OnClick;

public class BibleCopyrightBottomSheetFragment extends BaseBottomSheetFragment
{
    /**
     * The arguments are an empty bundle, so the sheet carries no state of its own.
     */
    public static BibleCopyrightBottomSheetFragment newInstance()
    {
        Bundle args = new Bundle();

        BibleCopyrightBottomSheetFragment fragment = new BibleCopyrightBottomSheetFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick
    protected void onClosePressed()
    {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return createContentView(inflater, container, savedInstanceState, R.layout.fragment_bible_copyright_bottom_sheet);
    }
}

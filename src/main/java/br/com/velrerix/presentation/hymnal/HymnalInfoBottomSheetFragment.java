package br.com.velrerix.presentation.hymnal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;

import br.com.velrerix.models.hymnal.HymnalCopyright;
import br.com.velrerix.models.hymnal.HymnalGlossary;
import br.com.velrerix.models.hymnal.HymnalInfo;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.ui.base.BaseBottomSheetFragment;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang.StringUtils;

public class HymnalInfoBottomSheetFragment extends BaseBottomSheetFragment {
    private static final String PARAM_HYMNAL_INFO = "PARAM_HYMNAL_INFO";

    public static HymnalInfoBottomSheetFragment newInstance(HymnalInfo info) {
        Bundle args = new Bundle();
        // Keeping info in the arguments rather than in a field lets the system restore it when it
        // recreates the fragment.
        args.putSerializable(PARAM_HYMNAL_INFO, info);

        HymnalInfoBottomSheetFragment fragment = new HymnalInfoBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.hymnal_info_bottom_sheet_txt_glossary) protected TextView mTxtGlossary;
    @BindView(R.id.hymnal_info_bottom_sheet_group_glossary) protected Group mGrpGlossary;
    @BindView(R.id.hymnal_info_bottom_sheet_txt_copyright) protected TextView mTxtCopyright;
    @BindView(R.id.hymnal_info_bottom_sheet_group_copyright) protected Group mGrpCopyright;
    @BindView(R.id.hymnal_info_bottom_sheet_txt_history) protected TextView mTxtHistory;
    @BindView(R.id.hymnal_info_bottom_sheet_group_history) protected Group mGrpHistory;

    /**
     * Set in onCreate, which runs before onViewCreated, so the render methods can read it.
     */
    private HymnalInfo info;

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState, R.layout.fragment_hymnal_info_bottom_sheet);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Render order does not matter, since each section touches only its own views.
        renderGlossary();
        renderCopyright();
        renderHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
    }

    private void readArguments() {
        info = (HymnalInfo) getArguments().getSerializable(PARAM_HYMNAL_INFO);
    }

    private void renderCopyright() {
        HymnalCopyright copyright = info.getCopyright();

        if (copyright != null) {
            StringBuilder htmlBuilder = new StringBuilder();
            // Each credit becomes a bold localized label, a colon, the value and a line break,
            // e.g. "<b>Label</b>: value<br>". Null, empty or whitespace-only values are skipped.
            // That gives at most eight lines, always in this order: lyrics, music, arrangement,
            // adaptation, harmonization, metrification, transcription, translation.
            if (StringUtils.isNotBlank(copyright.getLyrics())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_lyrics));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getLyrics());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getMusic())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_music));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getMusic());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getArrangement())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_arrangement));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getArrangement());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getAdaptation())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_adaptation));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getAdaptation());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getHarmonization())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_harmonization));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getHarmonization());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getMetrification())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_metrification));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getMetrification());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getTranscription())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_transcription));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getTranscription());
                htmlBuilder.append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getTranslation())) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(getString(R.string.hymnal_info_hint_copyright_translation));
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(copyright.getTranslation());
                htmlBuilder.append("<br>");
            }

            // Credit values are appended as they are, so any markup inside them is interpreted by
            // fromHtml.
            mTxtCopyright.setText(HtmlCompat.fromHtml(htmlBuilder.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            mGrpCopyright.setVisibility(View.GONE);
        }
    }

    private void renderGlossary() {
        // A null or empty glossary list hides the whole glossary group.
        if (info.getGlossary() != null && !info.getGlossary().isEmpty()) {
            StringBuilder htmlBuilder = new StringBuilder();

            // One line per entry, in list order, with the word in bold. Entries are not sorted or
            // checked for blank words.
            for (HymnalGlossary glossary : info.getGlossary()) {
                htmlBuilder.append("<b>");
                htmlBuilder.append(glossary.getWord());
                htmlBuilder.append("</b>: ");
                htmlBuilder.append(glossary.getMeaning());
                htmlBuilder.append("<br>");
            }

            mTxtGlossary.setText(HtmlCompat.fromHtml(htmlBuilder.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            mGrpGlossary.setVisibility(View.GONE);
        }
    }

    private void renderHistory() {
        // isBlank treats null, empty and whitespace-only history alike and hides the section.
        // Otherwise the history is shown as plain text, not parsed as HTML.
        if (StringUtils.isBlank(info.getHistory())) {
            mGrpHistory.setVisibility(View.GONE);
        } else {
            mTxtHistory.setText(info.getHistory());
        }
    }

    @OnClick(R.id.hymnal_info_bottom_sheet_img_close)
    protected void onClosePressed() {
        dismiss();
    }
}

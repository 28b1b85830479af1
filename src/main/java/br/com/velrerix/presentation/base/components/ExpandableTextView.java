/*
 * Shortens long text to a fixed number of lines, ending in an ellipsis and a bold, underlined "see
 * more" label, and each tap switches between that short text and the full text. Every layout posts
 * truncateText. That method records the largest line count seen and, only the first time the text
 * goes past maxLines, saves the full text and swaps in the shortened one. onClick then alternates
 * between the saved full text with a 1000-line limit and the shortened text with maxLines. It does
 * nothing unless some layout once had more than maxLines lines, and maxLines must be set through
 * setMaxLines before the text is laid out.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.pibmontenegro.R;

public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
  private int maxLines;
  private boolean collapsed = true;
  /**
   * Highest line count any layout has produced; it stays -1 until the first truncateText run, so
   * onClick does nothing before then.
   */
  private int maxLinesSeen = -1;
  private String originalText;
  private SpannableString expandedText;

  public ExpandableTextView(@NonNull Context context) {
    super(context);
    setOnClickListener(this);
  }

  public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(this);
  }

  public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnClickListener(this);
  }

  private void truncateText() {
    if (getLineCount() > maxLinesSeen) {
      maxLinesSeen = getLineCount();
    }

    // Truncate only once, while the original text has not been saved yet
    if (getLineCount() > maxLines && StringUtils2.isNullOrEmpty(originalText) && expandedText == null) {
      originalText = getText().toString();

      // getLineVisibleEnd takes a zero-based line index, so maxLines - 1 is the last line allowed
      // to show.
      int lastVisibleCharIndex = getLayout().getLineVisibleEnd(maxLines - 1);
      String suffix = getContext().getString(R.string.label_see_more).toLowerCase();
      String suffixWithPrefix = "  " + suffix;
      // Room for the ellipsis and label is cut from the end of the visible text: with a visible
      // end of 120 and an 8-character label, suffixWithPrefix has 10 characters, the text is cut
      // at 107, and 107 + 3 + 10 gives 120 again; Math.max keeps the cut at 0 or more when the
      // visible text is shorter than that room.
      String fullText = getText().toString().substring(0, Math.max(0, lastVisibleCharIndex - suffixWithPrefix.length() - 3)) + "..." + suffixWithPrefix;

      SpannableString spannableString = new SpannableString(fullText);

      int start = fullText.indexOf(suffix);

      spannableString.setSpan(new UnderlineSpan(), start, start + suffix.length(), 0);
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + suffix.length(), 0);

      // Set truncated text
      this.setText(spannableString);
      expandedText = spannableString;
      // Marks the shortened text as showing, so the first tap takes the else branch and expands.
      collapsed = false;
    }
  }

  @Override
  public void onClick(View view) {
    if (maxLinesSeen > maxLines) {
      if (collapsed) {
        if (expandedText != null) {
          setText(expandedText);
        }

        super.setMaxLines(maxLines);
      } else {
        setText(originalText);

        // Goes to the superclass directly with the large limit, so the stored collapsed limit
        // stays untouched.
        super.setMaxLines(1000);
      }

      collapsed = !collapsed;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Posting waits until the current layout pass is done, so getLayout and getLineCount reflect
    // it; the setText inside truncateText causes another layout, whose posted run changes nothing
    // because originalText is already saved.
    post(() -> truncateText());
  }

  @Override
  public void setMaxLines(int maxLines) {
    // 1000 is the expanded limit and is not kept as the collapsed one
    if (maxLines != 1000) {
      this.maxLines = maxLines;
    }

    super.setMaxLines(maxLines);
  }
}

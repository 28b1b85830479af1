/*
 * Builds a ShowcaseView overlay that highlights one view with a title and explanatory text. Two
 * helpers make the title and subtitle TextPaint from color, font and dimension resources, and they
 * differ only in text size. showNavigationShowcase combines them with a style, a custom end button
 * and touch settings, and returns the built view or null if building throws.
 */
package br.com.velrerix.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import br.com.velrerix.pibmontenegro.R;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ShowcaseHelper {
    /**
     * getDimension returns pixels, so the size from the dimen resource is already scaled for
     * density. Both paints share one color resource and font.
     */
    public static TextPaint createTitlePaint(Context context) {
        TextPaint titleStyle = new TextPaint();
        titleStyle.setColor(ContextCompat.getColor(context, R.color.showcase_title_text_color));
        titleStyle.setAntiAlias(true);
        Typeface font = ResourcesCompat.getFont(context, R.font.circular_bold);
        titleStyle.setTypeface(font);
        titleStyle.setTextSize(context.getResources().getDimension(R.dimen.showcase_title_text_size));
        return titleStyle;
    }

    public static TextPaint createSubtitlePaint(Context context) {
        TextPaint subtitleStyle = new TextPaint();
        subtitleStyle.setColor(ContextCompat.getColor(context, R.color.showcase_title_text_color));
        subtitleStyle.setAntiAlias(true);
        Typeface font = ResourcesCompat.getFont(context, R.font.circular_bold);
        subtitleStyle.setTypeface(font);
        subtitleStyle.setTextSize(context.getResources().getDimension(R.dimen.showcase_subtitle_text_size));
        return subtitleStyle;
    }

    public static ShowcaseView showNavigationShowcase(Activity activity, View view) {
        try {
            ShowcaseView.Builder builder = new ShowcaseView.Builder(activity);
            ViewTarget target = new ViewTarget(view);
            builder.setTarget(target);
            builder.setContentTitlePaint(createTitlePaint(activity));
            builder.setContentTitle(R.string.showcase_navigation_item_small_groups_description_title);
            builder.setContentText(R.string.showcase_navigation_item_small_groups_description_subtitle);
            builder.setContentTextPaint(createSubtitlePaint(activity));
            builder.setStyle(R.style.NavigationItemShowcaseTheme);
            builder.replaceEndButton(R.layout.comp_showcase_button);
            // A touch away from the target closes the overlay, and touches are kept from reaching
            // the views underneath.
            builder.hideOnTouchOutside();
            builder.blockAllTouches();
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }
}

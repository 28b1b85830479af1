/*
 * Holds typed references to the views of the horizontal news item layout, a card with a cover
 * image, a title and a subtitle, and inflates that layout through the data binding library. Both
 * inflate overloads end in inflateInternal, whose result is cast to this type.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public abstract class HomeProHorizontalNewsItemBinding extends ViewDataBinding {

	public final CardView card;

	public final ImageView imageCover;

	public final TextView textSubtitle;

	public final TextView textTitle;

	/**
	 * Argument order is card, image, subtitle, title, and the names differ from the fields: image
	 * goes to imageCover, subtitleText to textSubtitle and titleText to textTitle.
	 */
	protected HomeProHorizontalNewsItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView image, TextView subtitleText, TextView titleText
	) {
		super(bindingComponent, root, localFieldCount);
		this.card = card;
		this.imageCover = image;
		this.textSubtitle = subtitleText;
		this.textTitle = titleText;
	}

	public static HomeProHorizontalNewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Shorthand overload that supplies the default binding component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static HomeProHorizontalNewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The cast holds because inflateInternal builds the binding registered for this layout
		// resource.
		return (HomeProHorizontalNewsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_pro_horizontal_news_item, root, attachToRoot, component);
	}
}

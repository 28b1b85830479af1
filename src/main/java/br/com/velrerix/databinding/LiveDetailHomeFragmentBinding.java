/*
 * Declares the views and the view-model slot for the live detail home layout. The concrete
 * subclass fills the slot through setViewModel, and the static inflate helpers build the binding
 * from R.layout.live_detail_home_fragment. The subclass passes views to the constructor by
 * position, so the argument order here must match the casts it makes from its bindings array.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

public abstract class LiveDetailHomeFragmentBinding extends ViewDataBinding {

	public final AppCompatImageView backImage;

	public final LinearLayout contentLayout;

	public final ImageView favoriteImage;

	public final ImageView playImage;

	public final ImageView shareImage;

	public final TextView subtitleText;

	public final TextView titleText;

	protected LiveDetailViewModel mViewModel;

	/**
	 * The subclass constructor relies on this exact argument order, so reordering parameters here
	 * without changing it would assign the wrong views to the fields.
	 */
	protected LiveDetailHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backImage, ImageView shareImage, ImageView favoriteImage, ImageView playImage
		, TextView previousTitleText, TextView previousSubtitleText, TextView recommendedTitleText, TextView titleText, TextView recommendedSubtitleText, TextView subtitleText, TextView recommendedEmptyText
		, LinearLayout contentLayout) {
		super(bindingComponent, root, localFieldCount);
		this.backImage = backImage;
		this.shareImage = shareImage;
		this.favoriteImage = favoriteImage;
		this.playImage = playImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.contentLayout = contentLayout;
	}

	public static LiveDetailHomeFragmentBinding inflate(LayoutInflater inflater) {
		// Uses the component that DataBindingUtil holds as the default, so callers need not supply
		// one.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LiveDetailHomeFragmentBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with a null parent and attachToParent false, so the caller must add the
		// returned root to a view hierarchy itself.
		return (LiveDetailHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_detail_home_fragment, null, false, component);
	}

	public abstract void setViewModel(LiveDetailViewModel viewModel);

	/**
	 * Returns whatever the subclass's setViewModel last stored, or null before the first call.
	 */
	public LiveDetailViewModel getViewModel() {
		return mViewModel;
	}

}

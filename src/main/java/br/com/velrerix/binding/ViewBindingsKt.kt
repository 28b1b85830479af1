/*
 * Data binding adapters that let layout XML attributes drive view setup. They cover image loading
 * through GlideRequestsProvider, tints and compound drawables, error text on input layouts, input
 * masks added as text watchers, list data handed to adapters that implement BindableAdapter, and a
 * counting animation for numbers. Each adapter acts only on the view it receives and keeps no
 * state of its own, so adapters for different attributes can run in any order. Several of them
 * treat a null or 0 resource id as "leave the view as it is".
 */
@file:JvmName("ViewBindingsKt")

package br.com.velrerix.binding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import br.com.velrerix.presentation.pagination.CurrencyTextWatcher
import br.com.velrerix.presentation.pagination.MaskTextWatcher
import br.com.velrerix.presentation.pagination.PhoneMaskTextWatcher
import br.com.velrerix.presentation.utils.DrawableUtils
import br.com.velrerix.pibmontenegro.R

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * Returning true consumes every touch event, so the view's own touch handling never runs. On
 * ACTION_UP the click is fired by hand with performClick, and the animation starts right after it.
 */
fun setTouchAnimation(view: View, @AnimRes resource: Int) {
	view.setOnTouchListener { v: View, event: MotionEvent ->
		if (event.action == MotionEvent.ACTION_UP) {
			v.performClick()
			v.startAnimation(AnimationUtils.loadAnimation(view.context, resource))
		}
		true
	}
}

@BindingAdapter("app:tint")
fun setImageTint(view: AppCompatImageView, @ColorRes colorId: Int) {
	// A colorId of 0 means no tint and leaves the image unchanged. Before Lollipop, a color filter
	// stands in for imageTintList.
	if (colorId != 0) {
		val color = ContextCompat.getColor(view.context, colorId)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.imageTintList = ColorStateList.valueOf(color)
		} else {
			view.setColorFilter(color)
		}
	}
}

@BindingAdapter("textWatcher")
fun setTextWatcher(editText: EditText, textWatcherEnabled: Boolean) {
	// Passing false adds nothing, and it does not remove a watcher that an earlier call added.
	if (textWatcherEnabled) {
		editText.addTextChangedListener(PhoneMaskTextWatcher(editText))
	}
}

@BindingAdapter("app:mask")
fun setCpfMask(editText: EditText, maskEnabled: Boolean) {
	if (maskEnabled) {
		// The pattern holds eleven # positions between its fixed dot and dash separators.
		editText.addTextChangedListener(MaskTextWatcher("###.###.###-##", editText))
	}
}

@BindingAdapter("profileImage")
fun loadProfileImage(imageView: AppCompatImageView, url: String?) {
	// A null url is loaded as an empty string rather than passed as null. The result is cropped to
	// a circle, its source data is kept in the disk cache, and it cross-fades in.
	GlideRequestsProvider.withContext(imageView.context)
			.load(url.orEmpty())
			.circleCrop()
			.placeholder(R.drawable.img_placeholder_profile)
			.diskCacheStrategy(DiskCacheStrategy.DATA)
			.transition(DrawableTransitionOptions.withCrossFade())
			.into(imageView)
}

@BindingAdapter("drawableTint")
fun setDrawableColor(button: MaterialButton, @DrawableRes drawableRes: Int?) {
	// Both null and 0 skip the call and keep the current drawables. Otherwise the tinted drawable
	// goes into the top slot, and the other three slots are cleared.
	if (drawableRes != null && drawableRes != 0) {
		button.setCompoundDrawablesWithIntrinsicBounds(
			null,
			DrawableUtils.getWrappedTintedDrawable(button.context, drawableRes, R.color.donation_button_icon_colors),
			null,
			null)
	}
}

@BindingAdapter("startDrawable")
fun setStartDrawable(textView: AppCompatTextView, @DrawableRes drawable: Int?) {
	// Null or 0 leaves the text view untouched, and so does a resource that VectorDrawableCompat
	// cannot create. The drawable goes in the start slot, which is the left side in LTR layouts
	// and the right side in RTL layouts, and the other slots are cleared.
	drawable?.takeIf { it != 0 }?.let {
		val drawableResource = VectorDrawableCompat.create(textView.resources, it, textView.context.theme)

		drawableResource?.let {
			textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableResource, null, null, null)
		}
	}
}

@BindingAdapter("imageFromUrl", "placeholder")
fun loadImage(imageView: AppCompatImageView, url: String?, placeholder: Int) {
	// Disk caching is off, so this load neither writes to nor reads from the disk cache. The image
	// is center-cropped first, and then its corners are rounded.
	GlideRequestsProvider.withContext(imageView.context)
			.load(url.orEmpty())
			.transform(CenterCrop(), RoundedCorners(placeholder))
			.placeholder(R.drawable.ic_menu_radio)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.into(imageView)
}

@BindingAdapter("error")
fun setError(view: TextInputLayout, error: String?) {
	// Any non-null string, even an empty one, turns error mode on. A null error clears the message
	// and also turns error mode off.
	if (error != null) {
		view.isErrorEnabled = true
		view.error = error
	} else {
		view.error = null
		view.isErrorEnabled = false
	}
}

@BindingAdapter("errorText")
fun setErrorRes(view: TextInputLayout, @StringRes error: Int?) {
	// Resolves the string id and then defers to setError, so a null id clears the error just as a
	// null string does.
	if (error != null) {
		setError(view, view.resources.getString(error))
	} else {
		setError(view, null)
	}
}

@BindingAdapter("android:htmlText")
fun setHtmlText(textView: TextView, html: String?) {
	if (html == null) return // ignore nulls

	// Legacy mode separates block elements such as paragraphs with two newlines.
	textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

@BindingAdapter("srcCompat")
fun setImageResourceOrIgnore(imageView: AppCompatImageView, @DrawableRes drawable: Int) {
	// A 0 id keeps the current image instead of clearing it.
	drawable.takeIf { it != 0 }?.let { imageView.setImageResource(it) }
}

@BindingAdapter("currencyWatcher")
fun setInputWatcher(editText: EditText, textWatcherEnabled: Boolean) {
	if (textWatcherEnabled) {
		editText.addTextChangedListener(CurrencyTextWatcher(editText))
	}
}

/**
 * The cast is unchecked. If there is no adapter, or the adapter does not implement
 * BindableAdapter, the call does nothing.
 */
@BindingAdapter("adapterItems")
fun <T> setAdapterItems(recyclerView: RecyclerView, items: T) {
	(recyclerView.adapter as? BindableAdapter<T>)?.bind(items)
}

@BindingAdapter("listItems")
fun <T> setListItems(powerfulRecyclerView: PowerfulRecyclerView, items: T) {
	with (powerfulRecyclerView.recyclerView) {
		// Only an adapter that implements BindableAdapter receives items. Any other adapter leaves
		// both the list and the PowerfulRecyclerView untouched.
		when (adapter) {
			is BindableAdapter<*> -> {
				// An empty List calls r() before binding. Any other value, including null or a
				// non-empty list, calls e() first. Both branches bind the same items.
				if (items is List<*> && (items as? List<*>)?.isEmpty() == true) {
					powerfulRecyclerView.r()
					(powerfulRecyclerView.recyclerView.adapter as BindableAdapter<T>).bind(items)
				} else {
					powerfulRecyclerView.e()
					(powerfulRecyclerView.recyclerView.adapter as BindableAdapter<T>).bind(items)
				}
			}
		}
	}
}

@BindingAdapter("selectedState")
fun setSelectedState(view: View, selected: Boolean) {
	view.isSelected = selected
}

@BindingAdapter("textRes")
fun setTextRes(textView: TextView, @StringRes textRes: Int?) {
	textRes?.takeIf { it != 0 }?.let {
		textView.text = textView.resources.getText(it)
	}
}

@BindingAdapter(value = ["value", "duration", "maxValue"], requireAll = false)
fun animateNumber(textView: TextView, value: Int?, duration: Long?, maxValue: Int?) {
	value?.let {
		// With maxValue 99, a value of 99 or 120 shows "+99" at once with no animation; only
		// values below the cap animate.
		if (maxValue != null && it >= maxValue) {
			textView.text = "+$maxValue"
		} else {
			// The count starts from the number the text shows now, or from 0 if the text is not an
			// integer. For example, text "12" with value 40 runs from 12 to 40 over 1000 ms,
			// unless a duration is given.
			val animator = ValueAnimator.ofInt(textView.text.toString().toIntOrNull() ?: 0, it)
			animator.duration = duration ?: 1000
			animator.addUpdateListener { animation ->
				textView.text = animation.animatedValue.toString()
			}
			animator.addListener(object : Animator.AnimatorListener {
				override fun onAnimationRepeat(animation: Animator) {

				}

				override fun onAnimationEnd(animation: Animator) {
					// Only the end callback does any work: once the count stops, it asks the text
					// view to lay out again.
					textView.requestLayout()
				}

				override fun onAnimationCancel(animation: Animator) {

				}

				override fun onAnimationStart(animation: Animator) {

				}

			})
			animator.start()
		}
	}
}

@BindingAdapter("isVisible")
fun View.isVisible(visible: Boolean) {
	// False uses GONE, so the view also gives up its space in the layout instead of just being
	// hidden.
	visibility = if (visible) View.VISIBLE else View.GONE
}

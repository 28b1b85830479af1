package br.com.velrerix.databinding2

import android.app.Activity

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Creates a property delegate that inflates layoutRes as the activity's content view on first
 * read.
 */
fun <T : ViewDataBinding> viewBinding(@LayoutRes layoutRes: Int): ViewBindingProperty<Activity, T> {
	return ViewBindingProperty(layoutRes)
}

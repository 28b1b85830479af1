package br.com.velrerix.databinding2

import android.app.Activity

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

fun <R : Activity, T : ViewDataBinding> viewBinding(@LayoutRes layoutRes: Int): ViewBindingProperty<R, T> {
	return ViewBindingProperty(layoutRes)
}

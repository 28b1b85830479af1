package br.com.velrerix.databinding2

import android.app.Activity

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlin.reflect.KProperty

/**
 * Sets an activity's content view through DataBindingUtil on the first read and caches the
 * binding. Later reads return the same object without inflating again.
 */
class ViewBindingProperty<in R : Activity, out T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) {

    /**
     * Null until the first getValue call, and after that it holds the binding for good.
     */
    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        if (binding == null) {
            binding = DataBindingUtil.setContentView<T>(activity, layoutRes)
        }
        return binding!!
    }
}

/*
 * Adds an optional footer row after the data items of a RecyclerView list, showing a loading or
 * error state with a retry callback. Subclasses supply the data count, holders and binding. While
 * a state is set, the adapter adds one footer slot to the count and routes the footer position to
 * PageStateViewHolder. showLoading and showError insert the footer when it is absent or change it
 * in place when it is present, and removeFooter drops it, each with the matching notify call.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.ui.pagestate.PageStateViewHolder

abstract class PagedAdapter<T : RecyclerView.ViewHolder>(private val retryListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no footer; LOADING or ERROR means one footer row at index getDataItemCount().
     */
    private var state: State? = null
    private var errorMessage: String? = null

    protected abstract fun getDataItemCount(): Int

    protected abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): T

    protected abstract fun bindDataViewHolder(holder: T, position: Int)

    fun removeFooter() {
        if (state != null) {
            state = null
            // The footer sits right after the data items
            notifyItemRemoved(getDataItemCount())
        }
    }

    fun hasFooter(): Boolean {
        return state != null
    }

    override fun getItemCount(): Int {
        return getDataItemCount() + (if (state != null) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // 100245 marks the footer, 105444 a data item
        return if (state != null && position >= getDataItemCount()) {
            100245
        } else {
            105444
        }
    }

    fun showLoading() {
        if (state == State.LOADING) return
        // Equal counts mean there is no footer yet, so it is inserted; otherwise the existing
        // footer at the same index is rebound. For example, with 10 data items, index 10 is either
        // inserted or changed.
        if (itemCount == getDataItemCount()) {
            state = State.LOADING
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.LOADING
            notifyItemChanged(getDataItemCount())
        }
    }

    fun showError(message: String?) {
        if (state == State.ERROR) return
        errorMessage = message
        if (itemCount == getDataItemCount()) {
            state = State.ERROR
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.ERROR
            notifyItemChanged(getDataItemCount())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PageStateViewHolder -> holder.bind(state, errorMessage, retryListener)
            else -> bindDataViewHolder(holder as T, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (100245 == viewType) {
            PageStateViewHolder.create(parent)
        } else {
            createDataViewHolder(parent, viewType)
        }
    }

    enum class State {
        LOADING,
        ERROR
    }
}

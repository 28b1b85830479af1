/*
 * Row holder for the footer of a paged list, showing a spinner with loading text, an error message
 * with a retry button, or nothing, depending on the PagedAdapter state; the companion create
 * builds it from an inflated binding.
 */
package br.com.velrerix.ui.pagestate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.PageStateItemBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show

class PageStateViewHolder(private val binding: PageStateItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(state: PagedAdapter.State?, message: String?, onRetryClickListener: () -> Unit) {
        when (state) {
            PagedAdapter.State.LOADING -> {
                showLoading()
            }
            PagedAdapter.State.ERROR -> {
                showError(message)
                // The listener is set only here, and the other states hide the button, so an
                // earlier listener cannot be clicked.
                binding.btnRetry.setOnClickListener { onRetryClickListener() }
            }
            else -> {
                // A null state and any other state hide every view.
                hideAll()
            }
        }

        // Applies the pending data-binding changes now instead of on the next frame, so the row is
        // already correct when it is measured.
        binding.executePendingBindings()
    }

    private fun hideAll() {
        binding.pgbLoading.hide()
        binding.txtTitle.hide()
        binding.btnRetry.hide()
    }

    private fun showError(message: String?) {
        binding.pgbLoading.hide()

        binding.txtTitle.show()
        binding.txtTitle.text = message

        binding.btnRetry.show()
    }

    private fun showLoading() {
        binding.pgbLoading.show()

        binding.txtTitle.show()
        binding.txtTitle.setText(R.string.loading)

        binding.btnRetry.hide()
    }

    companion object {
        fun create(parent: ViewGroup): PageStateViewHolder {
            val binding = PageStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PageStateViewHolder(binding)
        }
    }
}

/*
 * Lets DiffUtil treat two NewsUI rows as the same item when their ids match, and as unchanged when
 * equals holds.
 */
package br.com.velrerix.presentation.home

import androidx.recyclerview.widget.DiffUtil
import br.com.velrerix.home.model.NewsUI

class HomeDiffCallback : DiffUtil.ItemCallback<NewsUI>() {
	override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean = oldItem.id == newItem.id

	override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean = oldItem == newItem
}

/*
 * Base for the home lists of NewsUI items, diffed by HomeDiffCallback on each submitted list.
 */
package br.com.velrerix.presentation.home

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.home.model.NewsUI

abstract class HomeListAdapter<VH : RecyclerView.ViewHolder> : ListAdapter<NewsUI, VH>(HomeDiffCallback())

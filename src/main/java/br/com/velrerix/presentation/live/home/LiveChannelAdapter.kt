/*
 * Shows live channels in a RecyclerView and sends taps back through the lambda given at
 * construction. The adapter owns the channel list. Each view holder is inflated through data
 * binding. On bind, the holder sets the channel as the binding variable and attaches a new click
 * listener tied to that channel, so a recycled row reports the item it currently shows.
 */
package br.com.velrerix.presentation.live.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.LiveHomeChannelItemBinding
import br.com.velrerix.presentation.live.LiveChannelUI

class LiveChannelAdapter(private val onClickListener: (LiveChannelUI) -> Unit) :
    RecyclerView.Adapter<LiveChannelAdapter.LiveChannelViewHolder>() {

    /**
     * Only grows: addChannels appends to it, and nothing here removes or replaces entries.
     */
    private val _channels = ArrayList<LiveChannelUI>()

    fun addChannels(channel: List<LiveChannelUI>) {
        _channels.addAll(channel)

        // Full refresh: every row is rebound, not just the appended ones.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LiveChannelViewHolder, position: Int) {
        holder.bind(_channels[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChannelViewHolder {
        return LiveChannelViewHolder.create(parent)
    }

    override fun getItemCount() = _channels.size

    class LiveChannelViewHolder(private val binding: LiveHomeChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private class ChannelClickListener(
            val channelUI: LiveChannelUI,
            val onClickListener: (LiveChannelUI) -> Unit
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                onClickListener(channelUI)
            }
        }

        fun bind(channelUI: LiveChannelUI, onClickListener: (LiveChannelUI) -> Unit) {
            binding.channel = channelUI
            // A new listener on each bind captures this channel, so a click never refers to an
            // item the recycled holder showed before.
            binding.viewContainer.setOnClickListener(ChannelClickListener(channelUI, onClickListener))
            // Applies the new channel immediately rather than on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): LiveChannelViewHolder {
                val binding: LiveHomeChannelItemBinding = LiveHomeChannelItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LiveChannelViewHolder(binding)
            }
        }
    }
}

package br.com.velrerix.presentation.home.starter

import android.view.View
import br.com.velrerix.databinding.NewsItemBinding

class SubtitleMaxLinesRunnable(
    private val view: View,
    private val binding: NewsItemBinding
) : Runnable {
    // Limits the subtitle to the number of lines that fit its measured height
    override fun run() {
        val height = binding.newsTxtSubtitle.height
        val lines = height / binding.newsTxtSubtitle.lineHeight
        binding.newsTxtSubtitle.maxLines = lines
    }
}

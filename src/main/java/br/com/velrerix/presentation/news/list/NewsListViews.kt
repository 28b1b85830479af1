/*
 * Extension functions on the news fragment binding that switch the screen between the full-screen
 * loader, the news list and the category filter error. showLoading uses the loader only for the
 * first page (nextPage 0) and keeps the list on screen while later pages load.
 */
package br.com.velrerix.presentation.news.list

import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.FragmentNewsBinding

fun FragmentNewsBinding.hideCategoryFilterError() {
    filterError.hide()
    filterErrorTryAgain.hide()
}

fun FragmentNewsBinding.showCategoryFilterError() {
    filterError.show()
    filterErrorTryAgain.show()
}

fun FragmentNewsBinding.showError() {
    // The full-screen loader is hidden in both the error and list states, so only the list is left
    // visible.
    viewLoad.viewContainerLoad.hide()
    rcvNews.f()
    rcvNews.r()
    rcvNews.show()
}

fun FragmentNewsBinding.showList() {
    viewLoad.viewContainerLoad.hide()
    rcvNews.e()
    rcvNews.f()
    rcvNews.show()
}

fun FragmentNewsBinding.showLoading(nextPage: Long) {
    // The first page swaps the list for the full-screen loader
    if (nextPage == 0L) {
        viewLoad.viewContainerLoad.show()
        rcvNews.hide()
    } else {
        rcvNews.show()
        rcvNews.s()
    }

    rcvNews.e()
}

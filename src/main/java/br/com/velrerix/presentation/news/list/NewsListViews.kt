package br.com.velrerix.presentation.news.list

import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.NewsFragmentBinding

fun NewsFragmentBinding.hideCategoryFilterError() {
    filterError.hide()
    filterErrorTryAgain.hide()
}

fun NewsFragmentBinding.showCategoryFilterError() {
    filterError.show()
    filterErrorTryAgain.show()
}

fun NewsFragmentBinding.showError() {
    viewLoad.viewContainerLoad.hide()
    rcvNews.f()
    rcvNews.r()
    rcvNews.show()
}

fun NewsFragmentBinding.showList() {
    viewLoad.viewContainerLoad.hide()
    rcvNews.e()
    rcvNews.f()
    rcvNews.show()
}

fun NewsFragmentBinding.showLoading(nextPage: Long) {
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

package br.com.velrerix.presentation.news.list

import br.com.velrerix.core.ui.view.ViewUtils
import br.com.velrerix.databinding.NewsFragmentBinding

fun NewsFragmentBinding.hideCategoryFilterError() {
    ViewUtils.hide(filterError)
    ViewUtils.hide(filterErrorTryAgain)
}

fun NewsFragmentBinding.showCategoryFilterError() {
    ViewUtils.show(filterError)
    ViewUtils.show(filterErrorTryAgain)
}

fun NewsFragmentBinding.showError() {
    ViewUtils.hide(viewLoad.viewContainerLoad)
    rcvNews.f()
    rcvNews.r()
    ViewUtils.show(rcvNews)
}

fun NewsFragmentBinding.showList() {
    ViewUtils.hide(viewLoad.viewContainerLoad)
    rcvNews.e()
    rcvNews.f()
    ViewUtils.show(rcvNews)
}

fun NewsFragmentBinding.showLoading(nextPage: Long) {
    // The first page swaps the list for the full-screen loader
    if (nextPage == 0L) {
        ViewUtils.show(viewLoad.viewContainerLoad)
        ViewUtils.hide(rcvNews)
    } else {
        ViewUtils.show(rcvNews)
        rcvNews.s()
    }

    rcvNews.e()
}

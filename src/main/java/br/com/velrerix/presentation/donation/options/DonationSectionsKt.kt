/*
 * Switches the donation screen between its loading, empty, error and main containers, and toggles
 * its highlight, projects and account sections. Each of the four state functions shows one
 * container and hides the other three, so the last one called decides what is on screen. hide is
 * imported under the name gone. The section toggles touch only their own group and are independent
 * of the state containers.
 */
package br.com.velrerix.presentation.donation.options

import br.com.velrerix.databinding.DonationMainBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.extensions.hide as gone
import br.com.velrerix.extensions.show

internal fun DonationMainBinding.showLoading() {
    viewLoad.viewContainerLoad.show()
    donationViewContainerMain.gone()
    viewError.viewContainerError.gone()
    viewEmpty.viewContainerEmpty.gone()
}

internal fun DonationMainBinding.showEmpty() {
    viewEmpty.viewContainerEmpty.show()
    viewLoad.viewContainerLoad.gone()
    donationViewContainerMain.gone()
    viewError.viewContainerError.gone()

    // The empty text is set on every call, overwriting whatever the layout held.
    viewEmpty.txtEmpty.setText(R.string.donation_type_empty_text)
}

internal fun DonationMainBinding.showError(errorMessage: String) {
    viewLoad.viewContainerLoad.gone()
    donationViewContainerMain.gone()
    viewEmpty.viewContainerEmpty.gone()
    viewError.viewContainerError.show()

    viewError.txtError.text = errorMessage
}

internal fun DonationMainBinding.hideLoading() {
    viewLoad.viewContainerLoad.gone()
    viewError.viewContainerError.gone()
    viewEmpty.viewContainerEmpty.gone()

    donationViewContainerMain.show()
}

internal fun DonationMainBinding.showHighlight() {
    donationGrpHighlight.show()
}

internal fun DonationMainBinding.showProjects() {
    donationGrpProjects.show()
}

internal fun DonationMainBinding.showAccountOption() {
    donationGrpAccount.show()
}

internal fun DonationMainBinding.hideHighlight() {
    donationGrpHighlight.gone()
}

internal fun DonationMainBinding.hideProjects() {
    donationGrpProjects.gone()
}

internal fun DonationMainBinding.hideAccountOption() {
    donationGrpAccount.gone()
}

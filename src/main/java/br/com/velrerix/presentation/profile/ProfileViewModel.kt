/*
 * Holds no state or logic yet; only extends the lifecycle ViewModel base.
 */
package br.com.velrerix.presentation.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel() : ViewModel() {
}

package br.com.velrerix.presentation.pagination;

import androidx.fragment.app.Fragment;

/**
 * Declares one callback that receives a Fragment together with a string tag.
 */
public interface FragmentNavigator {

    void navigateTo(Fragment fragment, String tag);
}

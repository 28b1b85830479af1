/*
 * Swaps a fragment into a container in a single FragmentTransaction, with optional slide
 * animations and a back-stack entry. The public entry point uses the main content container with
 * neither option.
 */
package br.com.velrerix.presentation.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.velrerix.pibmontenegro.R;

public class FragmentUtils {
    private static void commitFragment(FragmentManager fragmentManager, Fragment fragment, int container, String title, boolean addBackStack, boolean usesAnimation) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (usesAnimation) {
            // The four animations are enter, exit, pop enter and pop exit. The pop pair plays when
            // the back stack is popped.
            fragmentTransaction
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }

        if (addBackStack) {
            fragmentTransaction.addToBackStack(title);
        }

        // replace removes whatever fragments are in the container. The tag equals title, so the
        // fragment can be found later with findFragmentByTag.
        fragmentTransaction.replace(container, fragment, title);
        // commit runs asynchronously and throws if the host's state has already been saved.
        fragmentTransaction.commit();
    }

    public static void replaceContentFragment(FragmentManager fragmentManager, Fragment fragment, String title) {
        commitFragment(fragmentManager, fragment,
                R.id.content_fragment,
                title,
                false,
                false);
    }
}

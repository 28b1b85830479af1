/*
 * Stand-in for the PowerfulRecyclerView library (not served by any registry): the callback that
 * receives the empty or error view right after it is inflated, under the name the app calls.
 */
package br.com.elvolix.powerfulrecyclerview.listener;

import android.view.View;

public interface a {
    void a(View view);
}

/*
 * Declares a single callback that receives the view that was clicked.
 */
package br.com.elvolix.powerfulrecyclerview.listener;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}

/*
 * Shared toolbar handling for activities: setupToolbar makes the toolbar the action bar with an up
 * arrow, and a tap on that arrow becomes a back press.
 */
package br.com.velrerix.presentation.base.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base activity for common functions.
 */
abstract class BaseActivity : AppCompatActivity() {
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        // Must follow setSupportActionBar, because before it supportActionBar is null and this
        // call does nothing.
        enableHomeUp()
    }

    fun enableHomeUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

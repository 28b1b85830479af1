/*
 * Shows a vertical list of images whose drawable resource names arrive through the launching
 * intent. start packs the names into an ArrayList extra, and onCreate reads them back, resolves
 * each name to a drawable and hands the result to BankAccountAdapter once the RecyclerView is
 * wired. Names that do not resolve are dropped, so the list can be shorter than the names passed
 * in.
 */
package br.com.velrerix.presentation.donation.bankaccount

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.decoration.LastItemSpacingDecoration
import br.com.velrerix.databinding.ActivityBankAccountBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.format.resIdByName

class BankAccountActivity : BaseActivity() {
    private val binding: ActivityBankAccountBinding by viewBinding(R.layout.activity_bank_account)

    private val bankAccountAdapter = BankAccountAdapter()
    /**
     * Filled by loadDrawables and then handed to the adapter, so it must be complete before
     * setupRecyclerView runs.
     */
    private val drawables = mutableListOf<Drawable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.toolbar.toolbar)
        setContentView(binding.root)

        // Runs before setupRecyclerView because the adapter receives the drawables list only once,
        // at the end of that method.
        loadDrawables()
        setupRecyclerView()
    }

    private fun loadDrawables() {
        val drawableNames = intent?.getStringArrayListExtra(DRAWABLE_LIST_NAME) as ArrayList<String>

        drawableNames.forEach {
            val drawableResource = applicationContext.resIdByName(it, "drawable")

            // A lookup result of 0 is treated as no match, and that name is skipped.
            if (drawableResource != 0) {
                val drawable = ContextCompat.getDrawable(applicationContext, drawableResource)
                drawable?.let { drawables.add(it) }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = bankAccountAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Adds spacing after the last row using the normal padding dimension, which
            // getDimension returns as float pixels and toInt truncates.
            addItemDecoration(
                LastItemSpacingDecoration(
                    resources.getDimension(R.dimen.padding_or_margin_normal).toInt()
                )
            )
        }

        bankAccountAdapter.submitDrawables(drawables)
    }

    companion object {
        private const val DRAWABLE_LIST_NAME = "DRAWABLE_LIST_NAME"

        fun start(activity: Activity, drawableNameList: List<String>) {
            val intent = Intent(activity, BankAccountActivity::class.java)

            // putStringArrayListExtra requires an ArrayList, so the incoming List is copied into
            // one.
            val drawableNames = ArrayList<String>()
            drawableNames.addAll(drawableNameList)

            intent.putStringArrayListExtra(DRAWABLE_LIST_NAME, (drawableNames))
            activity.startActivity(intent)
        }
    }
}

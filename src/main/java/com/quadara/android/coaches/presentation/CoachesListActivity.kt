/*
 * Lists coaches in a RecyclerView fed by a controller, with the data taken from
 * CoachesListViewModel's LiveData state. Each state change updates list visibility, the progress
 * bar and the controller data. Tapping a coach opens CoachDetailActivity with that coach's id.
 * Injection in onCreate must run before the view model is first read, because the factory is
 * lateinit. refresh reloads coaches for the nationality held in the current state.
 */
package com.quadara.android.coaches.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ClickActionListener
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.coaches.presentation.epoxy.CoachesController
import com.quadara.android.databinding.ActivityCoachesListBinding
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject

class CoachesListActivity : BaseMenuActivity() {

    @Inject
    lateinit var coachesVMFactory: CoachesVMFactory

    internal lateinit var viewBinding: ActivityCoachesListBinding

    /**
     * The delegate is lazy and reads coachesVMFactory on first access, so the first access must
     * come after the inject call.
     */
    internal val viewModel: CoachesListViewModel by viewModels { coachesVMFactory }

    /**
     * The id goes under EXTRA_COACH_ID, the key CoachDetailActivity reads back.
     */
    internal val controller = CoachesController { coach ->
        startActivity(
            Intent(this, CoachDetailActivity::class.java)
                .putExtra(CoachDetailActivity.EXTRA_COACH_ID, coach.id)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        setTitle(R.string.menu_coaches)

        viewBinding = ActivityCoachesListBinding.inflate(LayoutInflater.from(this))
        setOwnContentView(viewBinding.root)

        with(viewBinding) {
            txtContactUs.setOnClickListener {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
            }

            listContent.recyclerView.apply {
                setController(controller)
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(this@CoachesListActivity).apply {
                        marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                            // Indents each divider by 96dp converted to pixels. At density 2.0
                            // that is 192 px, and the right margin is always 0.
                            override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int =
                                (96 * this@CoachesListActivity.resources.displayMetrics.density).toInt()

                            override fun dividerRightMargin(position: Int, parent: RecyclerView): Int = 0
                        })
                    }.build()
                )
            }
        }

        // updateState runs for every state value while this activity's lifecycle is at least
        // started.
        viewModel.state.observe(this, ::updateState)
    }

    override fun refresh() {
        viewModel.run {
            // Requires state to already hold a value, because the !! throws on null.
            loadCoachesForNationality(state.value!!.selectedNationality)
        }
    }

    private fun updateState(state: ScreenState) {
        with(viewBinding) {
            // A null coachesWithNationalities becomes an empty list, which hides the RecyclerView.
            // The progress bar follows loading on its own, so both can be hidden or both shown.
            val coaches = state.coachesWithNationalities?.coaches.orEmpty()
            listContent.recyclerView.isVisible = coaches.isNotEmpty()
            listContent.progressBar.root.isVisible = state.loading
            controller.setData(coaches)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_coaches, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item except the nationality one is left to the base class.
        if (item.itemId != R.id.menu_nationality) return super.onOptionsItemSelected(item)
        ClickActionListener(this, 1).onClick(null)
        return true
    }

}

/** Lists the nationalities the server offers; picking one reloads the coaches of it. */
fun CoachesListActivity.showNationalityPicker() {
    // Returns without a dialog when there is no state or no nationalities yet. The tapped index
    // maps back into the same list.
    val nationalities = viewModel.state.value?.coachesWithNationalities?.nationalities ?: return
    AlertDialog.Builder(this)
        .setItems(nationalities.toTypedArray()) { _, which -> viewModel.loadCoachesForNationality(nationalities[which]) }
        .show()
}

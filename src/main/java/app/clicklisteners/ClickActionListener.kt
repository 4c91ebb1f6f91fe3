/*
 * Handles a view click by choosing a behaviour from an integer action code and casting the untyped
 * owner to the type that branch needs. Codes 1 through 8 each have their own branch, and any other
 * code falls through to the statistics picker. A mismatched owner type throws ClassCastException
 * at the cast.
 */
package app.clicklisteners

import android.view.View
import com.quadara.android.coaches.presentation.CoachesListActivity
import com.quadara.android.coaches.presentation.showNationalityPicker
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragment
import com.quadara.android.old.fragment.tournaments.TournamentsFragment
import com.quadara.android.old.liverankings.screens.breakdown.epoxy.LatestMatchModel
import com.quadara.android.old.liverankings.screens.breakdown.epoxy.TournamentModel
import com.quadara.android.shared.presentation.base.activity.menu.ActionItemMenuView
import com.quadara.android.shared.presentation.base.fragment.BaseFragment
import com.quadara.android.shared.presentation.view.SettingsCheckItem
import com.quadara.android.statistics.presentation.StatisticsForGenderFragment
import com.quadara.android.statistics.presentation.dialogpicker.PickerBottomSheetDialog

// Handles a click with one of several actions, chosen by [action], on [owner].
class ClickActionListener(
    val owner: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                val activity = owner as CoachesListActivity
                activity.showNationalityPicker()
            }

            2 -> {
                val fragment = owner as MyPlayersMatchesListFragment

                val viewModel = fragment.viewModel
                // Finds the gender paired with the button whose id matches the clicked view. The
                // view must be non-null, and first throws NoSuchElementException if no button
                // matches.
                val (selectedGender, _) = fragment.buttonsToGenderMapping.first { it.second.id == view!!.id }
                viewModel.selectedGenderFilter(selectedGender)
            }

            3 -> (owner as TournamentsFragment).refresh()

            4 -> {
                val model = owner as LatestMatchModel
                // Passes the model's latest match id to its click callback.
                model.clickListener.call(model.data.meta.latest_match_id)
            }

            5 -> {
                val model = owner as TournamentModel
                model.clickListener.call(model.tournament.tournament_id)
            }

            6 -> (owner as ActionItemMenuView).onClick?.invoke()

            7 -> (owner as BaseFragment).refresh()

            8 -> {
                val item = owner as SettingsCheckItem
                item.binding.checkBox.toggle()
            }

            else -> {
                // Every action other than 1 to 8 treats the owner as this fragment.
                val fragment = owner as StatisticsForGenderFragment
                // A null state or uiModel means nothing has loaded yet, so the click does nothing.
                val data = fragment.viewModel.screenState.value?.uiModel
                if (data != null) {
                    // Gives -1 when the selected type's key is missing from availableTypes.
                    val selectedTypeIndex = data.statistics.availableTypes.indexOfFirst {
                        it.key == data.selectedType.key
                    }
                    // Titles are mapped in availableTypes order, so selectedTypeIndex lines up
                    // with the shown items.
                    PickerBottomSheetDialog
                        .newInstance(
                            items = ArrayList(data.statistics.availableTypes.map { it.title }),
                            positionToMarkAsSelected = selectedTypeIndex,
                            requestCode = 2
                        ).show(
                            fragment.childFragmentManager,
                            "picker_type"
                        )
                }
            }
        }
    }


}

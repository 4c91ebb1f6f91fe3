/*
 * Handles the confirm button of a nationality picker dialog. The picker's current value is used as
 * an index into nationalities, and the chosen name goes to the activity's view model to load its
 * coaches.
 */
package app.clicklisteners

import android.content.DialogInterface
import android.widget.NumberPicker
import com.quadara.android.coaches.presentation.CoachesListActivity
import com.quadara.android.coaches.presentation.CoachesListViewModel

class NumberPickerConfirmListener(
    val activity: CoachesListActivity,
    val nationalities: List<String>,
    val numberPicker: NumberPicker,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val coachesViewModel: CoachesListViewModel = activity.viewModel
        // The picker's range must stay within the list's indices, or this throws
        // IndexOutOfBoundsException.
        val selectedNationality = nationalities[numberPicker.value]
        coachesViewModel.apply {
            loadCoachesForNationality(selectedNationality)
        }
    }
}

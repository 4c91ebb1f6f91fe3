/*
 * Handles a tap on an item in the picker bottom sheet. It writes the chosen statistics type or
 * year into the host fragment's view model filters, reapplies those filters, and then closes the
 * dialog.
 */
package statistics.pickerclick

import android.view.View
import com.quadara.android.statistics.presentation.StatisticsForGenderFragment
import com.quadara.android.statistics.presentation.dialogpicker.PickerBottomSheetDialog

class PickerItemClickListener(
    val dialog: PickerBottomSheetDialog,
    val navArgs: PickerBottomSheetDialog.NavArgs,
    val item: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the parent fragment is not a PickerDialogHost, the filters stay as they were, but
        // the dialog is still dismissed.
        val host = dialog.parentFragment as? PickerBottomSheetDialog.PickerDialogHost
        if (host != null) {
            // The host must also be a StatisticsForGenderFragment, or this cast throws.
            val fragment = host as StatisticsForGenderFragment

            // Request code 2 picks a statistics type by name, 1 picks a year
            when (navArgs.requestCode) {
                2 -> {
                    // The type is matched by its title. If no type has that title, or the screen
                    // state is not loaded yet, nothing is applied.
                    val selectedType =
                        fragment.viewModel.screenState.value?.uiModel?.statistics?.availableTypes?.firstOrNull { it.title == item }
                    selectedType?.let {
                        val model = fragment.viewModel
                        // The filters are stored before they are applied, so the view model keeps
                        // the new selection.
                        model.filters = model.filters.copy(type = it)
                        model.applyFilters(model.filters)
                    }
                }
                1 -> {
                    val model = fragment.viewModel
                    // Throws NumberFormatException if the item is not an integer year.
                    val year = item.toInt()
                    model.filters = model.filters.copy(year = year)
                    model.applyFilters(model.filters)
                }
            }
        }
        // Runs for every request code, including ones not handled above. Allowing state loss lets
        // the dismiss go ahead after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}

/*
 * Shows a list of strings in a bottom sheet, marks one position as selected and hands each row's
 * clicks to a listener. newInstance packs the request code, the selected position and the items
 * into one parcelable argument. Once the views exist, the sheet reads that argument and builds one
 * row model per item.
 */
package com.quadara.android.statistics.presentation.dialogpicker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quadara.android.databinding.DialogBottomSheetPickerBinding
import statistics.pickerclick.PickerItemClickListener

class PickerBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Used when the caller passes no request code.
         */
        private const val defaultRequestCode = 0

        fun newInstance(
            requestCode: Int = defaultRequestCode,
            positionToMarkAsSelected: Int = 0,
            items: ArrayList<String>,
        ): PickerBottomSheetDialog =
            PickerBottomSheetDialog().apply {
                arguments = bundleOf(
                    NAV_ARGS to NavArgs(
                        requestCode = requestCode,
                        selectedItemPosition = positionToMarkAsSelected,
                        items = items
                    )
                )
            }
    }

    /**
     * Lazy, so the arguments are read only after the fragment has them; if the key is missing this
     * is null and onViewCreated builds no rows.
     */
    private val navArgs by lazy { requireArguments().getParcelable<NavArgs>(NAV_ARGS) }
    private lateinit var viewBinding: DialogBottomSheetPickerBinding

    data class NavArgs(
        val requestCode: Int,
        val items: List<String>,
        val selectedItemPosition: Int
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavArgs> =
                object : Parcelable.Creator<NavArgs> {
                    // Reads the fields in the order writeToParcel writes them (request code, list,
                    // position); a change to one order without the other mixes up the two ints.
                    override fun createFromParcel(parcel: Parcel): NavArgs =
                        NavArgs(
                            parcel.readInt(),
                            parcel.createStringArrayList()!!,
                            parcel.readInt()
                        )

                    override fun newArray(size: Int): Array<NavArgs?> =
                        arrayOfNulls(size)
                }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(requestCode)
            out.writeStringList(items)
            out.writeInt(selectedItemPosition)
        }

        /**
         * Holds no file descriptors, so no content flags are set.
         */
        override fun describeContents(): Int = 0
    }

    interface PickerDialogHost {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogBottomSheetPickerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navArgs = navArgs ?: return
        // Each row's id is its index, so duplicate strings still get distinct ids; only the row at
        // selectedItemPosition is shown selected, and a position outside the list selects none.
        viewBinding.recyclerView.withModels {
            navArgs.items.forEachIndexed { i, it ->
                ItemTextViewModel_()
                    .id(i)
                    .text(it)
                    .isSelected(navArgs.selectedItemPosition == i)
                    .onClick(PickerItemClickListener(this@PickerBottomSheetDialog, navArgs, it))
                    .addTo(this)
            }
        }
    }
}

/**
 * Key shared by newInstance, which writes the arguments, and navArgs, which reads them.
 */
private const val NAV_ARGS: String = "args"

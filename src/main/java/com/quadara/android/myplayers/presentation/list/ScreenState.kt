/*
 * Immutable snapshot the view model emits; null matches means nothing loaded yet.
 */
package com.quadara.android.myplayers.presentation.list

data class ScreenState(
    val loading: Boolean,
    val error: Throwable?,
    val selectedGender: GenderFilter,
    val matches: List<UiMatch>?
)

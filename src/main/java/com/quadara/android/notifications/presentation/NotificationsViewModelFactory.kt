/*
 * Builds NotificationsViewModel instances for ViewModelProvider from a
 * NotificationsRepositoryImpl, which it holds typed as the NotificationsRepository interface.
 */
package com.quadara.android.notifications.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadara.android.notifications.data.NotificationsRepositoryImpl
import com.quadara.android.notifications.domain.NotificationsRepository

internal class NotificationsViewModelFactory(
    notificationsRepository: NotificationsRepositoryImpl,
) : ViewModelProvider.Factory {

    private val repository: NotificationsRepository = notificationsRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Compares the exact requested class, so subclasses or any other ViewModel type fall to
        // the else branch.
        return when (modelClass) {
            // Each call creates a new view model sharing the same repository.
            NotificationsViewModel::class.java -> NotificationsViewModel(repository)
            else -> {
                modelClass.toString()
                // Unknown classes yield null, which fails the cast to T
                null
            }
        } as T
    }
}

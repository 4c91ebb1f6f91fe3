/*
 * Exposes notification settings as LiveData and runs changes to them as coroutines. On creation it
 * combines a stored boolean stream under the key "pushNotif" with the repository's settings
 * stream. It publishes a new ui model whenever either stream emits. Writes go through launchAsync,
 * which marks loading, runs the repository call and records success or the thrown exception in
 * asyncState. The repository must be a NotificationsRepositoryImpl, since every access casts it to
 * that class.
 */
package com.quadara.android.notifications.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.notifications.data.NotificationsRepositoryImpl
import com.quadara.android.notifications.domain.NotificationSettings
import com.quadara.android.notifications.domain.NotificationsRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val repository: NotificationsRepository
): ViewModel() {

    val uiModel = MutableLiveData<NotificationsUiModel>()
    val asyncState = MutableLiveData(AsyncState(loading = false, error = null))

    init {
        viewModelScope.launch {
            // combine emits nothing until both streams have produced a value, then emits on each
            // later change of either, paired with the other's latest value.
            combine(
                (repository as NotificationsRepositoryImpl).localDataSource.getBooleanStream("pushNotif"),
                repository.getNotificationSettingsStream()
            ) { pushNotificationsEnabled, notificationTypesSettings ->
                NotificationsUiModel(pushNotificationsEnabled, notificationTypesSettings)
            }.collect {
                // Assigning value directly works because viewModelScope dispatches on the main
                // thread.
                uiModel.value = it
            }
        }
    }

    fun setNotificationSettings(settings: NotificationSettings) = launchAsync {
        (repository as NotificationsRepositoryImpl).setNotificationSettings(settings)
    }

    fun setNotificationsEnabled(enabled: Boolean) = launchAsync {
        (repository as NotificationsRepositoryImpl).setNotificationsEnabled(enabled)
    }

    private fun launchAsync(block: suspend () -> Unit) {
        viewModelScope.launch {
            // Starting a new operation clears any previous error
            asyncState.value = asyncState.value?.copy(error = null, loading = true)
            try {
                block.invoke()
                asyncState.value = asyncState.value?.copy(loading = false)
            } catch (expected: Exception) {
                // A failure ends loading and keeps the exception until the next launchAsync call
                // clears it.
                asyncState.value = asyncState.value?.copy(error = expected, loading = false)
            }
        }
    }
}

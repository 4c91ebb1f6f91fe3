/*
 * Keeps a menu screen's unread-notification counts up to date: from construction it collects the
 * repository's stream into LiveData, while fetchUnreadNotifications asks the repository to fetch
 * badges. Both coroutines run in viewModelScope and stop when the ViewModel is cleared.
 */
package com.quadara.android.shared.presentation.base.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.shared.data.badges.UnreadNotificationsRepository
import com.quadara.android.shared.domain.UnreadNotifications
import kotlinx.coroutines.launch

class MenuActivityViewModel(
    private val unreadNotificationsRepository: UnreadNotificationsRepository,
) : ViewModel() {
    val unreadNotifications = MutableLiveData<UnreadNotifications>()

    init {
        viewModelScope.launch {
            unreadNotificationsRepository.unreadNotificationsStream().collect {
                // postValue accepts emissions from any thread; if several arrive before the main
                // thread runs, observers get only the last.
                unreadNotifications.postValue(it)
            }
        }
    }

    fun fetchUnreadNotifications() {
        viewModelScope.launch {
            // Any exception is swallowed, so a failed fetch leaves the last posted value in place.
            try {
                unreadNotificationsRepository.fetchBadges()
            } catch (e: Exception) {
                // Ignore exception fetching badges
            }
        }
    }
}

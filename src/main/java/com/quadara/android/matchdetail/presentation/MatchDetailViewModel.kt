/*
 * Streams live score updates for one match into LiveData that the detail screen can observe.
 * initWithMatchDetail launches a coroutine in viewModelScope that collects the repository stream
 * for the match id. The coroutine ends when the ViewModel is cleared.
 */
package com.quadara.android.matchdetail.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.livescores.data.LivescoreParser
import com.quadara.android.livescores.data.mergeLivescore
import com.quadara.android.livescores.domain.Livescore
import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.old.model.MatchDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MatchDetailViewModel
@Inject constructor(
    private val livescoresRepository: LivescoresRepository,
    private val livescoreParser: LivescoreParser
) : ViewModel() {

    // Holds the latest merged livescore. It is null before the first update and after any null
    // emission.
    val livescoreData = MutableLiveData<Livescore?>()

    // Each call launches another collector, so calling it twice makes two collectors write to the
    // same LiveData.
    fun initWithMatchDetail(matchDetail: MatchDetail) {
        viewModelScope.launch {
            livescoresRepository.getLivescoreForMatchStream(matchDetail.match_id.toLong()).collect { value ->
                // Merge each update with the livescore currently shown
                livescoreData.value = if (value == null) {
                    // A null update clears the shown livescore instead of keeping the previous
                    // one.
                    null
                } else {
                    value.mergeLivescore(livescoreData.value)
                }
            }
        }
    }
}

/*
 * Calls the coaches endpoint, optionally filtered by nationality, and converts the payload to
 * domain models. The call and the conversion sit in separate try blocks, so any exception from
 * either step, including one raised while reading requiredData, reaches callers only after passing
 * through mapNetworkException.
 */
package com.quadara.android.coaches.data

import com.quadara.android.coaches.domain.CoachesWithNationalities
import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceKt.mapNetworkException

// Fetches the coach list and maps the raw rows to domain models; failures are mapped by mapNetworkException.
class CoachesRemoteDataSource(
    private val api: QuadaraApi,
) {
    suspend fun getListWithNationalities(nationality: String?): CoachesWithNationalities {
        // A null nationality sends no filter key, so the request is made without a nationality
        // filter.
        val params = if (nationality != null) mapOf("nationality" to nationality) else emptyMap()
        val response = try {
            api.call<ApiCoachesListResponse>("coaches", params, ApiCoachesListResponse::class.java)
        } catch (error: Exception) {
            throw mapNetworkException(error)
        }
        return try {
            response.requiredData.toCoachesWithNationalities()
        } catch (error: Exception) {
            throw mapNetworkException(error)
        }
    }
}

/*
 * Declares the statistics remote data source type, which has no members.
 */
package com.quadara.android.statistics.data;

public interface StatisticsRemoteDataSource {
}

/*
 * Declares the statistics repository type, which has no members.
 */
package com.quadara.android.statistics.domain;

public interface StatisticsRepository {
}

/*
 * Declares four filter constants, ALL then three increasing TOP limits.
 */
package com.quadara.android.statistics.domain.entity;

public enum RankingFilter {
    ALL,
    TOP_100,
    TOP_250,
    TOP_500
}

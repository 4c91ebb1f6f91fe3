/*
 * Declares three status constants, FINISHED, NOT_STARTED and IN_PROGRESS, without extra data.
 */
package com.quadara.android.myplayers.domain;

public enum MatchStatus {
    FINISHED,
    NOT_STARTED,
    IN_PROGRESS
}

/*
 * Declares five alert constants, three of them doubles variants, without data.
 */
package com.quadara.android.notifications.domain;

public enum NotificationType {
    DRAW_ALERT,
    MATCH_ALERT,
    DOUBLES_ALERT,
    DOUBLES_DRAW_ALERT,
    DOUBLES_MATCH_ALERT
}

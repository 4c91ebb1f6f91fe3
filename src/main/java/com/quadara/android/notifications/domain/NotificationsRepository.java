/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.quadara.android.notifications.domain;

public interface NotificationsRepository {
}

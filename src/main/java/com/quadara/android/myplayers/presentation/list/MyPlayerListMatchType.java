/*
 * Declares two constants, COMPLETED and SCHEDULED, with no fields or behavior.
 */
package com.quadara.android.myplayers.presentation.list;

public enum MyPlayerListMatchType {
    COMPLETED,
    SCHEDULED
}

/*
 * Declares three constants, NONE, FIRST and SECOND, with no fields or behavior.
 */
package com.quadara.android.livescores.domain;

public enum Winner {
    NONE,
    FIRST,
    SECOND
}

/*
 * Declares two constants, WOMAN and MAN, with no fields or behavior.
 */
package com.quadara.android.statistics.domain.entity;

public enum Gender {
    WOMAN,
    MAN
}

/*
 * Declares five filter constants, ALL first, with no fields or behavior.
 */
package com.quadara.android.livescores.presentation;

public enum TourFilter {
    ALL,
    ATP,
    WTA,
    FUTURES,
    ITF
}

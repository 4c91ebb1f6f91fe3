/*
 * Declares five filter constants, ALL first, with no fields or behavior.
 */
package com.quadara.android.myplayers.presentation.list;

public enum GenderFilter {
    ALL,
    MEN,
    WOMEN,
    BOYS,
    GIRLS,
}

/*
 * Empty root type, extended by BaseMatch and through it by both match classes.
 */
package com.quadara.android.old.model;

public class BaseMatchItem {
}

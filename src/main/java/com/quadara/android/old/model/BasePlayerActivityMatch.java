/*
 * Empty class that declares nothing beyond the implicit default constructor.
 */
package com.quadara.android.old.model;

public class BasePlayerActivityMatch {
}

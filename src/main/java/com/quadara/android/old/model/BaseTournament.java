/*
 * Empty class with no fields or methods of its own.
 */
package com.quadara.android.old.model;

public class BaseTournament {
}

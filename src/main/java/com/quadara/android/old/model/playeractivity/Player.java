/*
 * Minimal player reference: numeric id, first and last name, and country.
 */
package com.quadara.android.old.model.playeractivity;

public class Player {
    public int    id;
    public String first;
    public String last;
    public String country;
}

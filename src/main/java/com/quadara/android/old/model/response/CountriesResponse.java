/*
 * Names an ArrayList of Country as its own type; it adds no members, so it behaves exactly like
 * that list.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.Country;

import java.util.ArrayList;

public class CountriesResponse extends ArrayList<Country> {

}

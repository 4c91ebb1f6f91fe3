/*
 * Person record with name, country, sex and id; toString joins first and last name with one space,
 * printing null for a missing part.
 */
package com.quadara.android.head2head.model;

public class QueryPlusPlayer {

    public String first;
    public String last;
    public String country;
    public String sex;
    public long id;

    public boolean my_player;

    @Override
    public String toString() {
        return first + " " + last;
    }
}

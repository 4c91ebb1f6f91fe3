/*
 * Holds four text fields and two boxed win counts, either of which may be null.
 */
package com.quadara.android.head2head.model;

public class DoubleH2HExtendedMeta {

    public String last1;
    public String last2;
    public String last3;
    public String last4;
    public Integer wins_1;
    public Integer wins_2;

}

/*
 * Groups one meta block with a list of Tournament records and a list of match records.
 */
package com.quadara.android.head2head.model;

import com.quadara.android.old.model.Tournament;

import java.util.List;

public class DoubleH2HExtendedResponse {

    public DoubleH2HExtendedMeta meta;

    public List<Tournament> tournaments;

    public List<DoubleH2HExtendedMatch> matches;

}

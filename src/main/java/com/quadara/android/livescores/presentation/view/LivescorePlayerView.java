/*
 * Exposes a points view, five set text views, a points divider and a serving indicator, and
 * switches appearance by a boolean.
 */
package com.quadara.android.livescores.presentation.view;

import android.view.View;
import android.widget.TextView;

public interface LivescorePlayerView {

    TextView getPoints();

    TextView getSet1();

    TextView getSet2();

    TextView getSet3();

    TextView getSet4();

    TextView getSet5();

    View getPointsDivider();

    View getServingIndicator();

    void setAppearance(final boolean player);
}

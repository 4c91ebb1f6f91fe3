/*
 * A vertical LinearLayout that inflates the player info layout into itself and has ButterKnife
 * fill its six child-view fields.
 */
package com.quadara.android.shared.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.R;

public class PlayerInfoView extends LinearLayout {

    /**
     * These fields stay null until ButterKnife.bind() at the end of the constructor fills them.
     */
    @BindView(R.id.textPlayerName) TextView txtPlayerName;
    @BindView(R.id.imgStar) ImageView imgStar;
    @BindView(R.id.textCountry) TextView txtCountry;
    @BindView(R.id.textAge) TextView txtAge;
    @BindView(R.id.textWinsLoses) TextView txtWinsLosses;
    @BindView(R.id.textCurrentRank) TextView txtCurrentRank;

    public PlayerInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        // Inflation must come before bind, because the binding looks each id up among these
        // children and requires it to exist.
        inflate(getContext(), R.layout.widget_player_info, this);
        ButterKnife.bind(this, this);
    }


}

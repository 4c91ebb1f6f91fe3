/*
 * Shows the first step of a score update: the match's city and country, its round and surface, and
 * one button for each player, labelled with that player's name and surname from the fragment
 * arguments. Tapping a button tells the host activity, through OnPlayerSelected, whether the first
 * player won. On resume the action bar title is set to the first-step string.
 */
package com.quadara.android.old.fragment;

import app.util.CommonHelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadara.android.R;
import com.quadara.android.old.model.Surface;

public class UpdateScoreFirstStepFragment extends Fragment implements View.OnClickListener {

    public Button firstWinnerButton;
    public Button secondWinnerButton;
    public TextView titleView;
    public TextView subtitleView;

    /**
     * The host activity implements this callback. The flag is true only when the tapped view is
     * the first winner button.
     */
    public interface OnPlayerSelected {
        void onPlayerSelected(boolean isFirstWinner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_update_score_first_step, container, false);
        firstWinnerButton = (Button) v.findViewById(R.id.btnFirstWinner);
        secondWinnerButton = (Button) v.findViewById(R.id.btnSecondWinner);
        titleView = (TextView) v.findViewById(R.id.textTitle);
        subtitleView = (TextView) v.findViewById(R.id.textSubtitle);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments the labels stay as inflated and no click listeners are attached, so
        // neither button can report a choice.
        if (getArguments() == null) {
            return;
        }

        String city = getArguments().getString("city");
        String country = getArguments().getString("country");
        String round = getArguments().getString("round");
        int surface = getArguments().getInt("surface");
        String player1Name = getArguments().getString("firstName");
        String player1Surname = getArguments().getString("firstSurname");
        String player2Name = getArguments().getString("secondName");
        String player2Surname = getArguments().getString("secondSurname");

        titleView.setText(city + ", " + country);

        // The subtitle is the result of CommonHelpers.builderOfPair on the round and the ", "
        // separator, followed by the surface name looked up by its numeric id.
        subtitleView.setText(
                CommonHelpers.builderOfPair(round, ", ")
                        .append(Surface.getNameById(surface, getActivity())).toString());

        firstWinnerButton.setText(player1Name + " " + player1Surname);
        secondWinnerButton.setText(player2Name + " " + player2Surname);

        firstWinnerButton.setOnClickListener(this);
        secondWinnerButton.setOnClickListener(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the host activity does not implement
        // OnPlayerSelected. The null check skips the report once the fragment is detached.
        if (getActivity() != null) {
            ((OnPlayerSelected) getActivity()).onPlayerSelected(view.getId() == R.id.btnFirstWinner);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.firstStep);
        }
    }
}

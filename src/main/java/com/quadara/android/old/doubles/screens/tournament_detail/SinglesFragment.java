/*
 * Shows a tournament's singles matches in a list and opens the match detail screen when a match
 * row is tapped. The presenter delivers results through showMatches or showErrorResponse. Both
 * toggle the shared txtEmpty view, which shows an empty-list or error message.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.model.Match;
import com.quadara.android.old.model.response.ErrorResponse;
import com.quadara.android.play.ui.view.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SinglesPresenter.class)
public class SinglesFragment extends BaseMatchFragment<SinglesPresenter> implements IMatchesView {

    public SinglesAdapter adapter;

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The adapter starts with an empty list so that a tap or a count before the first
        // showMatches call does not hit a null list.
        adapter = new SinglesAdapter();
        adapter.items = new ArrayList<>();
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Items are read from a raw list and may hold other row types, so only Match rows
                // open the detail screen.
                if (adapter.items.get(position) instanceof Match) {
                    Match match = (Match) adapter.items.get(position);

                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    // The detail screen receives just the id, under the key "match_id".
                    intent.putExtra("match_id", match.getMatch_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showErrorResponse(ErrorResponse response) {
        txtEmpty.setText(response.getMessage());
        txtEmpty.setVisibility(View.VISIBLE);
        // For code 402 the pager jumps to page 3, which FragmentAdapter fills with InfoFragment;
        // the cast assumes the host is TournamentDetailActivity.
        if (response.getCode() == 402) {
            ((TournamentDetailActivity) getActivity()).viewPager.setCurrentItem(3);
        }
    }

    @Override
    public void showMatches(List matches) {
        // The list reference is replaced rather than copied, and notifyDataSetChanged makes the
        // RecyclerView redraw every row.
        adapter.items = matches;
        adapter.notifyDataSetChanged();
        if (matches.isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
        } else {
            txtEmpty.setVisibility(View.GONE);
        }
    }
}

/*
 * Loads head-to-head data for two players, whose ids come from the launching intent's extras, and
 * shows their names, win counts and the list of their matches. The loader result either fills the
 * screen through setupViews or selects one of two error states. refresh reruns the same load with
 * the same extras. Tapping a player's block or a match row opens that player or match.
 */
package com.quadara.android.old.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.adapter.HeadToHeadAdapter;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.HeadToHeadLoader;
import com.quadara.android.old.model.Head2HeadData;
import com.quadara.android.old.model.HeadToHead;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class HeadToHeadActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<Head2HeadData> {

    private static final int HEAD_TO_HEAD_LOADER_ID = 1003;
    private TextView errorTextView;

    /**
     * Binds the result to the screen and hides any earlier error text, so a successful refresh
     * replaces it. The final data parameter lets the click listeners read the player ids later.
     */
    private void setupViews(final Head2HeadData data) {
        errorTextView.setVisibility(View.GONE);
        TextView textViewPlayer1Name = (TextView) findViewById(R.id.textPlayer1Name);
        TextView textViewPlayer2Name = (TextView) findViewById(R.id.textPlayer2Name);

        TextView textViewPlayer1Surname = (TextView) findViewById(R.id.textPlayer1Surname);
        TextView textViewPlayer2Surname = (TextView) findViewById(R.id.textPlayer2Surname);

        TextView textViewPlayer1Wins = (TextView) findViewById(R.id.textPlayer1Wins);
        TextView textViewPlayer2Wins = (TextView) findViewById(R.id.textPlayer2Wins);

        ListView mListMatches = (ListView) findViewById(R.id.listMatches);
        mListMatches.setAdapter(new HeadToHeadAdapter(this, data.getMatches()));

        textViewPlayer1Name.setText(data.getFirst_1());
        textViewPlayer1Surname.setText(data.getLast_1());
        textViewPlayer2Name.setText(data.getFirst_2());
        textViewPlayer2Surname.setText(data.getLast_2());
        // Win counts are ints, so they go through String.valueOf; an int passed to setText would
        // be read as a resource id.
        textViewPlayer1Wins.setText(String.valueOf(data.getWins_1()));
        textViewPlayer2Wins.setText(String.valueOf(data.getWins_2()));

        mListMatches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows that are not HeadToHead items are ignored on tap; only those rows open
                // match detail.
                if (parent.getItemAtPosition(position) instanceof HeadToHead) {
                    HeadToHead h2h = (HeadToHead) parent
                            .getItemAtPosition(position);
                    startActivity(MatchDetailActivity.createIntent(view.getContext(), h2h.getMatch_id(), false));
                }

            }
        });

        LinearLayout layoutPlayer1 = (LinearLayout) findViewById(R.id.layoutPlayer1);
        LinearLayout layoutPlayer2 = (LinearLayout) findViewById(R.id.layoutPlayer2);

        layoutPlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayerActivity(data.getPlayer_id_1());
            }
        });

        layoutPlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayerActivity(data.getPlayer_id_2());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_head_to_head);
        errorTextView = (TextView) findViewById(R.id.textError);
        // The intent extras become the loader arguments, and onCreateLoader reads the player ids
        // from them.
        this.getSupportLoaderManager().initLoader(HEAD_TO_HEAD_LOADER_ID, getIntent().getExtras(), this);
        setTitle(R.string.headToHead);
    }

    @Override
    public Loader<Head2HeadData> onCreateLoader(int i, Bundle bundle) {
        showProgressInLayout();
        // Expects int extras player_id_1 and player_id_2; Bundle.getInt reads a missing key as 0.
        return new HeadToHeadLoader(this, bundle.getInt("player_id_1"), bundle.getInt("player_id_2"));
    }

    @Override
    public void onLoadFinished(Loader<Head2HeadData> loader, Head2HeadData headToHead) {
        hideProgressInLayout();
        BaseLoader<Head2HeadData> baseLoader = (BaseLoader<Head2HeadData>) loader;
        // The loader's params go to handleUberMessage before the result is checked, on success and
        // on failure alike.
        handleUberMessage(baseLoader.getParams());
        if (headToHead != null) {
            setupViews(headToHead);
        } else if (baseLoader.getErrorCode() == -12) {
            showConnectionErrorInLayout();
            findViewById(R.id.layout).setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
        } else {
            // When ErrorUtils redirects to purchase, the screen is left untouched; any other
            // failure is shown as having no head-to-head records.
            if (ErrorUtils.redirectToPurchaseOnError(this, baseLoader.getErrorCode())) return;
            findViewById(R.id.layout).setVisibility(View.GONE);
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.noH2Hrecords);
        }
    }

    @Override
    public void onLoaderReset(Loader<Head2HeadData> loader) {

    }

    @Override
    public void refresh() {
        // Reuses the intent extras, so the same pair of players is reloaded.
        this.getSupportLoaderManager().restartLoader(HEAD_TO_HEAD_LOADER_ID, getIntent().getExtras(), this);
    }
}

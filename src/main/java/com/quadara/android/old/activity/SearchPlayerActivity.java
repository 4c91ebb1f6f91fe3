/*
 * Searches players by name as the user types in a search field placed in the action bar, and opens
 * a player's screen when a result is tapped. Each edit with more than two characters restarts a
 * single loader, so only the latest query's results are shown. onLoadFinished then switches
 * between the result list, an empty or error message, and the connection error view. The search
 * field exists only after a posted setup step, so code that reads it, such as refresh, depends on
 * that step having run.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.old.adapter.SearchPlayersAdapter;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.SearchPlayersLoader;
import com.quadara.android.old.model.QueryPlayer;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import java.util.List;

public class SearchPlayerActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<List<QueryPlayer>> {

    public static final int SEARCH_PLAYER_LOADER_ID = 844;

    private EditText searchEdit;
    private ListView listPlayers;
    private TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_search_players);
        // get views
        listPlayers = (ListView) findViewById(R.id.listPlayers);
        emptyText = (TextView) findViewById(R.id.textEmpty);

        // Posting delays action bar setup until after onCreate returns. Until then searchEdit is
        // null.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                // Inflated with no parent, so the layout params set in setCustomView decide its
                // size.
                searchEdit = (EditText) LayoutInflater.from(SearchPlayerActivity.this).inflate(R.layout.custom_view_search_edit,
                        null);
                final ActionBar ab = getSupportActionBar();
                ab.setDisplayShowCustomEnabled(true);

                ActionBar.LayoutParams p = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                ab.setCustomView(searchEdit, p);
                ab.setHomeButtonEnabled(true);

                searchEdit.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // Queries need at least three characters: "ab" shows the hint text and
                        // hides the list, while "abc" starts a search. restartLoader replaces any
                        // search still running for an earlier query.
                        if (s.toString().length() > 2) {
                            LoaderManager loaderManager = getSupportLoaderManager();
                            Bundle args = new Bundle();
                            args.putString("query", s.toString());
                            loaderManager.restartLoader(SEARCH_PLAYER_LOADER_ID, args, SearchPlayerActivity.this);
                            emptyText.setVisibility(View.GONE);
                            listPlayers.setVisibility(View.VISIBLE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            listPlayers.setVisibility(View.GONE);
                            emptyText.setText(R.string.tooMuchResults);
                        }

                    }
                });
                // Posting to the field's own queue lets focus and the soft keyboard wait until the
                // field is attached to the action bar.
                searchEdit.post(new Runnable() {

                    @Override
                    public void run() {
                        searchEdit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEdit, 0);
                    }
                });

            }
        });
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QueryPlayer player = (QueryPlayer) parent.getItemAtPosition(position);
                // Uses the player id from the tapped result to open that player's screen.
                startPlayerActivity(player.getPlayer_id());
            }
        });
    }

    @Override
    public Loader<List<QueryPlayer>> onCreateLoader(int id, Bundle args) {
        // Every search restarts the loader through here, so the progress view shows for each
        // query.
        showProgressInLayout();
        String query = args.getString("query");
        return new SearchPlayersLoader(this, query);
    }

    @Override
    public void refresh() {
        LoaderManager loaderManager = getSupportLoaderManager();
        Bundle args = new Bundle();
        args.putString("query", searchEdit.getText().toString());
        loaderManager.restartLoader(SEARCH_PLAYER_LOADER_ID, args, this);
        emptyText.setVisibility(View.GONE);
        listPlayers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished(Loader<List<QueryPlayer>> loader, List<QueryPlayer> players) {
        hideProgressInLayout();
        if (players != null) {
            // An empty result shows emptyText with the no-results text.
            if (players.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                listPlayers.setVisibility(View.GONE);
                emptyText.setText(R.string.noPlayersFound);
            } else {
                emptyText.setVisibility(View.GONE);
                listPlayers.setVisibility(View.VISIBLE);
                // A new adapter is built for each result set instead of updating the previous one.
                SearchPlayersAdapter adapter = new SearchPlayersAdapter(this, 0);
                adapter.players = players;
                listPlayers.setAdapter(adapter);
            }
        } else {
            BaseLoader<List<QueryPlayer>> searchLoader = (BaseLoader<List<QueryPlayer>>) loader;
            // -12: connection problem
            if (searchLoader.getErrorCode() == -12) {
                showConnectionErrorInLayout();
                emptyText.setVisibility(View.GONE);
            } else if (!ErrorUtils.redirectToPurchaseOnError(this, searchLoader.getErrorCode())) {
                emptyText.setVisibility(View.VISIBLE);
                listPlayers.setVisibility(View.GONE);
                emptyText.setText(searchLoader.getErrorDesc());
            }

        }

    }

    @Override
    public void onLoaderReset(Loader<List<QueryPlayer>> loader) {
    }
}

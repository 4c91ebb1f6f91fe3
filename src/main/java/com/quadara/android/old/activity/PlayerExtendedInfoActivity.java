/*
 * Shows extended statistics for one player in one year, loaded by ExtendedPlayerInfoLoader from
 * the player id and year. The year comes from the intent on a fresh start and from saved state
 * after recreation, while the player id is always read from the intent. onCreate stripes the rows,
 * then refresh shows the progress view and restarts the loader. onLoadFinished either fills the
 * text views through setupUI or shows a connection error.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.old.loader.ExtendedPlayerInfoLoader;
import com.quadara.android.old.model.response.ExtendedInfoResponse;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class PlayerExtendedInfoActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<ExtendedInfoResponse> {
	
	protected static final String TAG = PlayerExtendedInfoActivity.class.getName();
	
	private static final String PLAYER_ID_KEY = "playerId";
	private static final String YEAR_KEY = "year";
	
	/**
	 * Indexed by i / 2 % 2 in onCreate, so the two colours alternate across the striped rows.
	 */
	private static final int[] bgrResIds = {
		R.color.white,
		R.color.lighrGray
	};
	
	/**
	 * Both fields must be set before refresh runs, because onCreateLoader reads them when the
	 * loader is built.
	 */
	private int mPlayerId;
	private int mYear;

	public static final Intent generateIntent(Context context, int playerId, int year) {
		Intent startIntent = new Intent(context, PlayerExtendedInfoActivity.class);
		startIntent.putExtra(PLAYER_ID_KEY, playerId);
		startIntent.putExtra(YEAR_KEY, year);
		
		return startIntent;
	}
	
	private void setupUI(final ExtendedInfoResponse data) {
		// Hides the progress view shown by refresh.
		hideProgressInLayout();
		
		TextView txtCarreer = (TextView) findViewById(R.id.txtCarreer);
		TextView txtRankings = (TextView) findViewById(R.id.txtRankings);
		TextView txtTiebreak = (TextView) findViewById(R.id.txtTiebreak);
		TextView txtMatches = (TextView) findViewById(R.id.txtMatches);
		TextView txtComebacks = (TextView) findViewById(R.id.txtComebacks);
		TextView txtRetirements = (TextView) findViewById(R.id.txtRetirements);
		
		TextView txtWinStreak = (TextView) findViewById(R.id.txtWinStreak);
		TextView txtFinalTiebreak = (TextView) findViewById(R.id.txtFinalTiebreak);
		TextView txtBestWin = (TextView) findViewById(R.id.txtBestWin);
		TextView txtFavoriteOpponent = (TextView) findViewById(R.id.txtFavoriteOpponent);
		TextView txtNemesis = (TextView) findViewById(R.id.txtNemesis);
		
		txtCarreer.setText(data.getCareer_best() + " / " + data.getCareer_best_date());
		// Ranks are shown oldest first: one year, six months and one month ago, then the current
		// rank, separated by " | ".
		txtRankings.setText(data.getRanking_1y()+" | "+data.getRanking_6m()+" | "+data.getRanking_1m()+" | "+data.getRanking());
		
		//Rejestr rezultatu w tie-breaksach
		txtTiebreak.setText(data.getTiebreak_score() + " (" + mYear + ")");
		
		//Rejerstr meczów w roku
		int losses = data.getThree_set_losses();
		// With 12 wins and 3 losses, this reads "12 / 3 ( " followed by the year and ")".
		txtMatches.setText(data.getThree_set_wins() + " / " + losses + " ( " + mYear + ")");
		
		txtComebacks.setText(data.getThree_set_comebacks());
		
		txtRetirements.setText(data.getRetirements());
		
		txtWinStreak.setText(data.getCurrent_win_streak());
		txtFinalTiebreak.setText(data.getFinal_set_tiebreak_score());
		txtBestWin.setText(getString(R.string.bestWinOfTheYear) + " "+data.getBest_win_name());
		txtFavoriteOpponent.setText(getString(R.string.favoriteOpponent) + " " + data.getFavorite() + " " + data.getFavorite_score());
		txtNemesis.setText(getString(R.string.nemesis) + " " + data.getNemesis() + " " + data.getNemesis_score());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		mPlayerId = intent.getIntExtra(PLAYER_ID_KEY, 0);
		// The saved year takes priority after recreation, and 0 is used when neither source holds
		// a value.
		if (savedInstanceState == null) {
			mYear = getIntent().getIntExtra(YEAR_KEY, 0);
		} else {
			mYear = savedInstanceState.getInt(YEAR_KEY, 0);
		}
		
		setContentView(R.layout.activity_player_extended_info);
		
		LinearLayout layoutBgrChanging = (LinearLayout) findViewById(R.id.layoutBgrChanging);
		// Only the even children are coloured: children 0, 2, 4 and 6 get indices 0, 1, 0 and 1,
		// so white and light gray alternate, and the odd children keep their own backgrounds.
		for (int i = 0; i < layoutBgrChanging.getChildCount(); i += 2) {
			layoutBgrChanging.getChildAt(i).setBackgroundResource(bgrResIds[i / 2 % 2]);
		}
		
		// Loads on every creation, including after recreation, because refresh uses restartLoader
		// rather than initLoader.
		refresh();
	}
	
	@Override
	public Loader<ExtendedInfoResponse> onCreateLoader(final int id, final Bundle args) {
		return new ExtendedPlayerInfoLoader(this, mPlayerId, mYear);
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Keeps the year across recreation; onCreate reads it back when the saved bundle is
		// present.
		outState.putInt(YEAR_KEY, mYear);
	}

	@Override
	public void refresh() {
		showProgressInLayout();
		// Discards any loader with id 0 and builds a new one from the current player id and year.
		getSupportLoaderManager().restartLoader(0, null, this);
	}
	
	@Override
	public void onLoadFinished(final Loader<ExtendedInfoResponse> loader, final ExtendedInfoResponse data) {
		// A null result is treated as a connection problem, and the views are not updated.
		if (data == null) {
			showConnectionErrorInLayout();
			return;
		}
		setupUI(data);
	}

	@Override
	public void onLoaderReset(final Loader<ExtendedInfoResponse> loader) {
		
	}
}

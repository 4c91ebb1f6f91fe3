/*
 * Shows six numeric ratings and a private note for one player, lets the user change them with seek
 * bars, and saves them. The launching intent from generateIntent carries the player's name,
 * country and id. onCreate binds the views and starts the params loader, whose result fills the
 * bars and labels and sets mWasLoaded so the Save menu item appears. Save restarts a second
 * loader, handled by a separate callback object, that sends the bar positions as a comma-separated
 * string with the note; on success it shows a toast and closes the screen. If either loader fails,
 * the error may redirect to purchase; otherwise a retry button restarts that same loader.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.PlayerParamsLoader;
import com.quadara.android.old.loader.SendPlayerParamsLoader;
import com.quadara.android.old.model.response.PlayerParamsResponse;
import com.quadara.android.old.model.response.SendPlayerParamsResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class PlayersParamsActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<PlayerParamsResponse> {

    protected static final String TAG = "PlayersParamsActivity";
    private static final String NAME_KEY = "name";
    private static final String COUNTRY_KEY = "country";
    private static final String IS_STARRED_KEY = "isStarred";
    /**
     * Index i here pairs with index i of attributesResIds, and this order also fixes each value's
     * position in the saved string and in the loaded attribute list.
     */
    static final int[] seekBarResIds = { R.id.seekBarForhand, R.id.seekBarBackhand, R.id.seekBarServe, R.id.seekBarReturn,
            R.id.seekBarVoley, R.id.seekBarMovement };
    static final int[] attributesResIds = { R.id.txtParamForehand, R.id.txtParamBackhand, R.id.txtParamServe, R.id.txtParamReturn,
            R.id.txtParamVoley, R.id.txtParamMovement };
    public static final String PLAYER_ID_KEY = "playerId";
    SeekBar[] mSeekBars;
    TextView[] mTxtAttributes;
    EditText mEditNote;
    private static final int MENU_ID_SAVE = Menu.FIRST;
    /**
     * Set only after a successful load; onPrepareOptionsMenu keeps Save hidden until then, so a
     * form that was never filled cannot be sent.
     */
    private boolean mWasLoaded = false;
    /**
     * The two loader ids keep the params loader and the save loader, which have different result
     * types, apart in one LoaderManager.
     */
    private static final int LOADER_PARAMS_ID = 0;
    private static final int LOADER_ID_SAVE = 1;

    private void initUI() {
        mSeekBars = new SeekBar[seekBarResIds.length];
        int pos = 0;
        for (int resId : seekBarResIds) {
            mSeekBars[pos] = (SeekBar) findViewById(resId);
            // The anonymous listener needs an effectively final copy of the loop index to know
            // which label it updates.
            final int tmpPos = pos;
            mSeekBars[pos].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Zero means no rating and shows as "--"; for example, progress 7 shows "7"
                    // and progress 0 shows "--".
                    if (progress > 0) {
                        mTxtAttributes[tmpPos].setText(String.valueOf(progress));
                    } else {
                        mTxtAttributes[tmpPos].setText("--");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            pos++;
        }

        // The labels are bound after the listeners are attached, which works because the listeners
        // only run on later progress changes, once this array exists.
        mTxtAttributes = new TextView[attributesResIds.length];
        pos = 0;
        for (int resId : attributesResIds) {
            mTxtAttributes[pos] = (TextView) findViewById(resId);
            pos++;
        }
        mEditNote = (EditText) findViewById(R.id.editPrivateNote);

        TextView txtPlayerName = (TextView) findViewById(R.id.textPlayerName);
        TextView textCountry = (TextView) findViewById(R.id.textCountry);
        ImageView imgStar = (ImageView) findViewById(R.id.imgStar);
        txtPlayerName.setText(getIntent().getStringExtra(NAME_KEY));
        textCountry.setText(getIntent().getStringExtra(COUNTRY_KEY));
        // The star shows whether the App instance reports having this player id; a missing id
        // extra falls back to -1.
        imgStar.setImageResource(App.Companion.getInstance().hasPlayer(getIntent().getIntExtra(PLAYER_ID_KEY, -1)) ? R.drawable.icon_star_on
            : R.drawable.icon_star_off);
    }

    public static Intent generateIntent(Context c, String playerName, String country, int playerId) {
        Intent i = new Intent(c, PlayersParamsActivity.class);
        i.putExtra(NAME_KEY, playerName);
        i.putExtra(COUNTRY_KEY, country);
        i.putExtra(PLAYER_ID_KEY, playerId);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOwnContentView(R.layout.activity_players_param);

        initUI();

        // initLoader reuses an existing loader with this id, for example after a configuration
        // change, so onCreateLoader runs only when none exists yet.
        getSupportLoaderManager().initLoader(LOADER_PARAMS_ID, null, this);
    }

    @Override
    public Loader<PlayerParamsResponse> onCreateLoader(int arg0, Bundle arg1) {
        // The progress view appears only when a new loader is created, and the result callback
        // hides it again.
        showProgressInLayout();
        return new PlayerParamsLoader(this, getIntent().getIntExtra(PLAYER_ID_KEY, -1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem save = menu.add(Menu.NONE, MENU_ID_SAVE, Menu.NONE, R.string.save);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        save.setIcon(R.drawable.ic_menu_save);
        save.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // restartLoader drops any earlier save loader, so onCreateLoader reads the current
                // bars and note again; forceLoad starts the request at once.
                getSupportLoaderManager().restartLoader(LOADER_ID_SAVE, null, mSendParamsCallback).forceLoad();

                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private LoaderManager.LoaderCallbacks<SendPlayerParamsResponse> mSendParamsCallback = new LoaderManager.LoaderCallbacks<SendPlayerParamsResponse>() {

        @Override
        public Loader<SendPlayerParamsResponse> onCreateLoader(int arg0, Bundle arg1) {
            // The note and the bar values are read once, when the loader is created, so edits made
            // while it runs are not sent.
            String note = mEditNote.getText().toString();
            // comma-separated progress values of all seek bars
            StringBuilder attributes = new StringBuilder();
            // Example: bar progresses 5, 0, 3, 8, 2, 6 produce "5,0,3,8,2,6"; a zero is sent as 0,
            // not as "--".
            boolean first = true;
            for (ProgressBar bar : mSeekBars) {
                if (!first) {
                    attributes.append(",");
                }
                if (first) {
                    first = false;
                }
                attributes.append(bar.getProgress());
            }

            showProgressDialog();

            return new SendPlayerParamsLoader(PlayersParamsActivity.this, getIntent().getIntExtra(PLAYER_ID_KEY, -1), attributes.toString(),
                note);
        }

        @Override
        public void onLoadFinished(Loader<SendPlayerParamsResponse> arg0, SendPlayerParamsResponse response) {
            hideProgressDialog();
            // handleUberMessage gets the loader's params on both success and failure, before the
            // outcome is checked.
            handleUberMessage(((BaseLoader<SendPlayerParamsResponse>) arg0).getParams());
            if (response != null) {
                Toast.makeText(PlayersParamsActivity.this, PlayersParamsActivity.this.getString(R.string.parametersWasStored), Toast.LENGTH_SHORT)
                    .show();
                finish();
            } else {
                int errorCode = ((BaseLoader<SendPlayerParamsResponse>) arg0).getErrorCode();
                // When the error code leads to a purchase redirect, no error layout or retry
                // button is shown.
                if (ErrorUtils.redirectToPurchaseOnError(PlayersParamsActivity.this, errorCode)) {
                    return;
                }
                showConnectionErrorInLayout();
                ((Button) findViewById(R.id.btnTryAgain)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying goes through onCreateLoader again, so it sends whatever the
                        // bars and note hold at that moment.
                        getSupportLoaderManager().restartLoader(LOADER_ID_SAVE, null, mSendParamsCallback).forceLoad();
                    }
                });
            }
        }

        @Override
        public void onLoaderReset(Loader<SendPlayerParamsResponse> arg0) {
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Save stays hidden until the first successful params load has set mWasLoaded.
        menu.findItem(MENU_ID_SAVE).setVisible(mWasLoaded);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onLoadFinished(Loader<PlayerParamsResponse> arg0, PlayerParamsResponse response) {
        BaseLoader<PlayerParamsResponse> loader = ((BaseLoader<PlayerParamsResponse>) arg0);
        hideProgressInLayout();
        handleUberMessage(loader.getParams());
        if (response != null) {
            mWasLoaded = true;
            // Rebuilding the menu makes onPrepareOptionsMenu run again, which now shows Save.
            supportInvalidateOptionsMenu();
            mEditNote.setText(response.getNote());
            int pos = 0;
            // Values go to the bars in order, and the loop stops once every label has one, so
            // extra values are ignored and bars without a value keep their progress; e.g. [4, 0,
            // 9] sets labels "4", "--", "9".
            for (int att : response.getAttributes()) {
                if (att != 0) {
                    mTxtAttributes[pos].setText(String.valueOf(att));
                } else {
                    mTxtAttributes[pos].setText("--");
                }

                mSeekBars[pos++].setProgress(att);
                if (pos == mTxtAttributes.length) {
                    break;
                }
            }
        } else {
            // The purchase redirect takes precedence over the connection-error layout, as in the
            // save callback.
            if (ErrorUtils.redirectToPurchaseOnError(this, ((BaseLoader<PlayerParamsResponse>) arg0).getErrorCode())) {
                return;
            }
            showConnectionErrorInLayout();
            ((Button) findViewById(R.id.btnTryAgain)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Restarting drops the failed loader and creates a new one through
                    // onCreateLoader, which shows the progress view again.
                    getSupportLoaderManager().restartLoader(LOADER_PARAMS_ID, null, PlayersParamsActivity.this);
                }
            });
        }
    }

    @Override
    public void onLoaderReset(Loader<PlayerParamsResponse> arg0) {
    }

    @Override
    public void refresh() {
    }
}

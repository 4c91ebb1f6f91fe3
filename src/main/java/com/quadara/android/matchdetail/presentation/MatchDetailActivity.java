/*
 * Shows one match's detail screen and keeps it in step with server data through four loaders. The
 * intent's match id starts loader 1005, and its result is stored in the shared match field and
 * handed to the view model. That same result then starts loader 1011, whose result fills the
 * highlights list. The submenu's items start hidden; onLoadFinished invalidates the options menu
 * so that onPrepareOptionsMenu shows them once match is set. Emotion taps (loader 1007) and follow
 * taps (loader 1010) update match in place. createHeaderView rebuilds the header from match and
 * the view model's latest livescore value.
 */
package com.quadara.android.matchdetail.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.di.ViewModelFactory;
import com.quadara.android.livescores.domain.Livescore;
import com.quadara.android.livescores.domain.Winner;
import com.quadara.android.livescores.presentation.view.LivescoreBinder;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;
import com.quadara.android.old.activity.HeadToHeadActivity;
import com.quadara.android.old.activity.ReportMatchActivity;
import com.quadara.android.old.activity.UpdateScoreActivity;
import com.quadara.android.old.adapter.HighlightsAdapter;
import com.quadara.android.old.dialog.TournamentInfoDialogFragment;
import com.quadara.android.old.iface.PrepareMatchDetailView;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.FollowMatchLoader;
import com.quadara.android.old.loader.GetMatchLoader;
import com.quadara.android.old.loader.MatchHighlightLoader;
import com.quadara.android.old.loader.SaveEmotionLoader;
import com.quadara.android.old.model.Emotion;
import com.quadara.android.old.model.MatchDetail;
import com.quadara.android.old.model.MatchHighlights;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.response.EmotionResponse;
import com.quadara.android.old.model.response.FollowMatchResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.old.utils.Utils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import listeners.MatchClickListener;
import listeners.ViewClickListener;

/**
 * The activity is the callback for the match loader itself, while each other loader id (1007,
 * 1010, 1011) has its own callback field, because each loader delivers a different result type.
 */
public class MatchDetailActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<MatchDetail>, PrepareMatchDetailView {
    /**
     * The new-task flag lets this intent be started from a context that is not an activity; the
     * "match_id" extra is the key onCreateLoader reads when the match is loaded.
     */
    public static Intent createIntent(Context context, int matchId, boolean fromNotif) {
        return new Intent(context, MatchDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("match_id", matchId)
                .putExtra("fromNotif", fromNotif);
    }

    public static final int defaultId = 0;

    /**
     * Filled by the application component in onCreate, which must run before the factory is used
     * to build viewModel.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Source of the livescore LiveData that onCreate observes and that createHeaderView reads when
     * it builds the header.
     */
    public MatchDetailViewModel viewModel;

    /**
     * Stays null until the first successful match load. The menu handlers, createHeaderView and
     * onPrepareOptionsMenu check it for null, and the emotion and follow callbacks change its
     * fields in place.
     */
    public MatchDetail match;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the next line, which dereferences viewModelFactory.
        App.Companion.getAppComponent().inject(this);

        viewModel = (MatchDetailViewModel) viewModelFactory.create(MatchDetailViewModel.class);

        setOwnContentView(R.layout.activity_match_detail);

        // The match loader starts only when the intent carries extras; without them nothing is
        // loaded, match stays null and the hidden menu items stay hidden.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // initLoader reuses a running or finished loader with the same id after a
            // configuration change, so a rotation does not start a second request.
            getSupportLoaderManager().initLoader(1005, getIntent().getExtras(), this);
        }

        setTitle(R.string.matchDetail);
        // Sets a flag on the App instance.
        App.Companion.getInstance().setLoaded(true);

        findViewById(R.id.fab).setOnClickListener(new MatchClickListener(this));

        // A view with keep-screen-on set keeps the display awake while it is visible in the
        // window.
        findViewById(R.id.fab).setKeepScreenOn(true);

        // The observer is tied to this activity's lifecycle, so livescore updates reach it only
        // while the activity is started.
        viewModel.getLivescoreData().observe(this, new ViewClickListener(this));
    }

    /**
     * Shared by the head-to-head menu item and the header's result click; both player ids are
     * passed as extras and an analytics event is sent after the activity is started.
     */
    public static void startHeadToHead(Activity activity, int playerId1, int playerId2) {
        Intent intent = new Intent(activity, HeadToHeadActivity.class);
        intent.putExtra("player_id_1", playerId1);
        intent.putExtra("player_id_2", playerId2);
        activity.startActivity(intent);

        App.Companion.getInstance().trackEvent("category_action", "screen_open", "head_to_head");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Menu item ids 11 to 17 are matched again in onOptionsItemSelected and
        // onPrepareOptionsMenu, so changing one here means changing it in both places.
        MenuItem menuItem = menu.add(Menu.NONE, 15, Menu.NONE, R.string.refresh);
        menuItem.setIcon(R.drawable.icon_menu_refresh);

        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // Report match (17) is always visible; the other four submenu items start hidden and
        // onPrepareOptionsMenu makes them visible once match is set.
        SubMenu subMenu = menu.addSubMenu("Menu");
        MenuItem headToHead = subMenu.add(Menu.NONE, 11, 1, R.string.headToHead);
        MenuItem updateScore = subMenu.add(Menu.NONE, 14, 1, R.string.updateScore);
        MenuItem follow = subMenu.add(Menu.NONE, 13, 1, R.string.follow);
        subMenu.add(Menu.NONE, 17, 1, R.string.reportMatch);
        MenuItem tournamentInfo = subMenu.add(Menu.NONE, 16, 1, R.string.tournamentInfo);
        headToHead.setVisible(false);
        updateScore.setVisible(false);
        follow.setVisible(false);
        tournamentInfo.setVisible(false);

        // The submenu's own item is what shows in the action bar, with the overflow icon.
        MenuItem item = subMenu.getItem();
        item.setIcon(R.drawable.icon_menu_overflow);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    /**
     * Any RESULT_OK reloads the match, whatever the request code; the only activity started for a
     * result here is the score update with code 123.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // restartLoader drops the old loader's data and fetches afresh with the same intent
            // extras.
            getSupportLoaderManager().restartLoader(1005, getIntent().getExtras(), this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // No case returns early; every item, handled or not, reaches the super call at the end.
        switch (item.getItemId()) {

            case 15: {

                getSupportLoaderManager().restartLoader(1005, getIntent().getExtras(), MatchDetailActivity.this);

                break;
            }

            case 11: {

                // Uses the player ids of the last loaded match.
                startHeadToHead(this, match.getP1_id(), match.getP2_id());

                break;
            }

            case 14: {

                // Update score and report match do nothing before the first load.
                if (match == null)
                    break;

                // The round id is turned into a localized string through Round's resource lookup
                // before it is sent, while the surface is sent as its numeric id.
                Intent intent = new Intent(this, UpdateScoreActivity.class);
                intent.putExtra("city", match.getCity());
                intent.putExtra("country", match.getCountry());
                intent.putExtra("firstName", match.getP1_first());
                intent.putExtra("firstSurname", match.getP1_last());
                intent.putExtra("match_id", match.getMatch_id());
                intent.putExtra("round", getString(Round.getStringResourceById(match.getRound())));
                intent.putExtra("secondName", match.getP2_first());
                intent.putExtra("secondSurname", match.getP2_last());
                intent.putExtra("surface", match.getSurface_id());
                intent.putExtra("player1id", match.getP1_id());
                intent.putExtra("player2id", match.getP2_id());
                // Request code 123; a RESULT_OK from this screen triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, 123);

                break;
            }

            case 13: {

                // restartLoader sends a new follow request on each tap instead of redelivering the
                // previous result.
                getSupportLoaderManager().restartLoader(1010, getFollowBundle(), followLoaderCallbacks);

                break;
            }

            case 17: {

                if (match == null)
                    break;

                Intent intent = new Intent(this, ReportMatchActivity.class);
                intent.putExtra("matchId", match.getMatch_id());
                startActivity(intent);

                break;
            }

            case 16: {

                // This local copy shadows the field for the rest of the case.
                MatchDetail match = this.match;
                if (match == null)
                    break;

                String name = match.getTour_name();
                String location = match.getCity() + ", " + match.getCountry();
                String defendingChampion = match.getDefending_champion();

                // The start date is converted from yyyy-MM-dd to dd. MM. yyyy; if parsing fails,
                // dateString keeps the raw value from getStart.
                SimpleDateFormat originalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = match.getStart();
                try {
                    Date date = originalDateFormat.parse(dateString);
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd. MM. yyyy");
                    dateString = newFormat.format(date);

                } catch (ParseException ignored) {
                }

                // Builds "prize money, surface name", with ", " and the indoor label added only
                // when getIndoor is above 0.
                StringBuilder tourInfoBuilder = new StringBuilder();
                tourInfoBuilder.append(match.getPrize_money());
                tourInfoBuilder.append(", ");
                tourInfoBuilder.append(Surface.getNameById(match.getSurface_id(), this));
                if (match.getIndoor() > 0) {
                    tourInfoBuilder.append(", ");
                    tourInfoBuilder.append(getString(R.string.indoor));
                }
                String tournamentInfo = tourInfoBuilder.toString();

                // The champion is wrapped in b tags only when it is not null, "0" or "null";
                // otherwise the raw value goes to the dialog unchanged.
                if (defendingChampion != null && !defendingChampion.equals("0") && !defendingChampion.equals("null"))
                    defendingChampion = getString(R.string.defendingChampion) + " <b>" + defendingChampion + "</b>";

                String cutOff = null;

                // Each cut string counts only if it is non-empty and all digits, otherwise it
                // stays 0; for example md "32" with q "" gives 32 and 0, and a cutoff text is
                // built. When both are 0, cutOff stays null.
                if (!TextUtils.isEmpty(match.getMd_cut()) || !TextUtils.isEmpty(match.getQ_cut())) {
                    int md_cut = 0, q_cut = 0;
                    if (!TextUtils.isEmpty(match.getMd_cut()) && TextUtils.isDigitsOnly(match.getMd_cut())) {
                        md_cut = Integer.parseInt(match.getMd_cut());
                    }
                    if (!TextUtils.isEmpty(match.getQ_cut()) && TextUtils.isDigitsOnly(match.getQ_cut())) {
                        q_cut = Integer.parseInt(match.getQ_cut());
                    }
                    if (md_cut != 0 || q_cut != 0)
                        cutOff = getString(R.string.cutoff, md_cut, q_cut);
                }

                // The dialog's public fields are set directly before show, not through arguments.
                TournamentInfoDialogFragment tournamentInfoDialog = new TournamentInfoDialogFragment();
                tournamentInfoDialog.tournamentDate = dateString;
                tournamentInfoDialog.tournamentName = name;
                tournamentInfoDialog.tournamentPlace = location;
                tournamentInfoDialog.tournamentInfo = tournamentInfo;
                tournamentInfoDialog.defendingChampion = defendingChampion;
                tournamentInfoDialog.cutoff = cutOff;
                tournamentInfoDialog.show(getSupportFragmentManager(), TournamentInfoDialogFragment.class.getName());

                break;
            }

            default:

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<MatchDetail> onCreateLoader(int id, Bundle args) {
        // The in-layout progress shown here is hidden by the highlights callback on success, or
        // straight away on the failure path of onLoadFinished.
        showProgressInLayout();

        // Bundle.getInt returns 0 when the key is missing.
        int matchId = args.getInt("match_id");

        return new GetMatchLoader(this, matchId);
    }

    @Override
    public void onLoadFinished(Loader<MatchDetail> loader, MatchDetail data) {

        // The result is cast to BaseLoader to read its params and error code on both the success
        // and failure paths.
        BaseLoader textLoader = (BaseLoader) loader;
        handleUberMessage(textLoader.getParams());

        // A null result is the failure path: the progress is hidden and the error is handled in
        // turn.
        if (data == null) {
            hideProgressInLayout();

            // A purchase redirect takes priority; if none happens, error code -12 shows the
            // connection error layout and any other code goes to checkForError.
            if (!ErrorUtils.redirectToPurchaseOnError(this, textLoader.getErrorCode())) {
                if (textLoader.getErrorCode() == -12) {
                    showConnectionErrorInLayout();
                } else {
                    checkForError(textLoader);
                }
            }
        } else {
            // The in-layout progress stays up until this highlights load finishes.
            getSupportLoaderManager().restartLoader(1011, getHighlightsBundle(data.getMatch_id()), highlightsLoaderCallbacks);

            // match is assigned before the menu is invalidated, so onPrepareOptionsMenu sees the
            // new match and its status.
            this.match = data;

            viewModel.initWithMatchDetail(data);

            fetchUnreadNotifications();
            // Triggers onPrepareOptionsMenu, which reveals the items hidden in
            // onCreateOptionsMenu.
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onLoaderReset(Loader<MatchDetail> loader) {

    }

    @NonNull
    private Bundle getHighlightsBundle(int matchId) {
        Bundle args = new Bundle();
        args.putInt("match_id", matchId);
        return args;
    }

    /**
     * Carries the new emotion value and the current match id to the emotion loader; it reads
     * match, so it is only called after a load.
     */
    @NonNull
    private Bundle getEmotionBundle(int typeOffset) {
        Bundle args = new Bundle();
        args.putInt("emotion_id", typeOffset);
        args.putInt("match_id", match.getMatch_id());
        return args;
    }

    /**
     * Reads match, so it needs a match that has already been loaded.
     */
    @NonNull
    private Bundle getFollowBundle() {
        Bundle args = new Bundle();
        args.putInt("match_id", match.getMatch_id());
        return args;
    }

    /**
     * Returns null before the first load. Otherwise it inflates a fresh header with no parent,
     * fills it from match and the current livescore value, and wires its click listeners.
     */
    public View createHeaderView() {
        if (match == null)
            return null;

        View view = LayoutInflater.from(this).inflate(R.layout.header_match_detail, null);

        View layoutPlayer1 = view.findViewById(R.id.layoutPlayer1);
        // The listeners read the match field when clicked, not when this view is built, so they
        // use the latest loaded match.
        layoutPlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlayerActivity(match.getP1_id());
            }
        });
        final View layoutPlayer2 = view.findViewById(R.id.layoutPlayer2);
        layoutPlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlayerActivity(match.getP2_id());
            }
        });
        TextView textPlayer1Name = (TextView) view.findViewById(R.id.textPlayer1Name);
        TextView textPlayer2Name = (TextView) view.findViewById(R.id.textPlayer2Name);
        TextView textPlayer1Surname = (TextView) view.findViewById(R.id.textPlayer1Surname);
        TextView textPlayer2Surname = (TextView) view.findViewById(R.id.textPlayer2Surname);
        TextView textPlayer1Seed = (TextView) view.findViewById(R.id.textPlayer1Seed);
        TextView textPlayer2Seed = (TextView) view.findViewById(R.id.textPlayer2Seed);
        TextView textResult = (TextView) view.findViewById(R.id.textResult);
        TextView textRoundName = (TextView) view.findViewById(R.id.textRoundName);
        TextView textRoundPoints = (TextView) view.findViewById(R.id.textRoundPoints);
        RelativeLayout layoutRoundHeader = (RelativeLayout) view.findViewById(R.id.layoutRoundHeader);
        RelativeLayout layoutResult = (RelativeLayout) view.findViewById(R.id.layoutResult);
        ImageView imgLeft = (ImageView) view.findViewById(R.id.imgStar1);
        ImageView imgRight = (ImageView) view.findViewById(R.id.imgStar2);

        textPlayer1Name.setText(match.getP1_first());
        textPlayer2Name.setText(match.getP2_first());
        textPlayer1Surname.setText(match.getP1_last());
        textPlayer2Surname.setText(match.getP2_last());
        // Two spaces and the country code are appended after each surname at 14 dp, because
        // AbsoluteSizeSpan's second argument makes the size device-independent.
        SpannableStringBuilder srtCountry1 = SpannableStringBuilder.valueOf("  " + match.getCountry_1());
        srtCountry1.setSpan(new AbsoluteSizeSpan(14, true), 0, srtCountry1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textPlayer1Surname.append(srtCountry1);
        SpannableStringBuilder srtCountry2 = SpannableStringBuilder.valueOf("  " + match.getCountry_2());
        srtCountry2.setSpan(new AbsoluteSizeSpan(14, true), 0, srtCountry2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textPlayer2Surname.append(srtCountry2);

        // A seed is shown unless it is empty or "0"; INVISIBLE keeps its space so the names stay
        // aligned.
        if (!TextUtils.isEmpty(match.getSeed_1()) && !"0".equals(match.getSeed_1()))
            textPlayer1Seed.setText(String.valueOf(match.getSeed_1()));
        else
            textPlayer1Seed.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(match.getSeed_2()) && !"0".equals(match.getSeed_2()))
            textPlayer2Seed.setText(String.valueOf(match.getSeed_2()));
        else
            textPlayer2Seed.setVisibility(View.INVISIBLE);

        textRoundName.setText(getString(Round.getStringResourceById(match.getRound())));
        textRoundPoints.setText(match.getPoints());

        // Rounds above 7 get the light tile with black text, and the others the blue tile with
        // white text. Both branches then apply a bold span over the round name after its text
        // appearance is set.
        if (match.getRound() > 7) {
            layoutRoundHeader.setBackgroundResource(R.drawable.bgr_light_blue_tile);
            textRoundName.setTextAppearance(this, R.style.TextNormal_Black_Bold);
            textRoundPoints.setTextAppearance(this, R.style.TextNormal_Black);
            SpannableString text = new SpannableString(textRoundName.getText());
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            textRoundName.setText(text);
        } else {
            layoutRoundHeader.setBackgroundResource(R.drawable.bgr_blue_tile);
            textRoundName.setTextAppearance(this, R.style.TextNormal_White_Bold);
            textRoundPoints.setTextAppearance(this, R.style.TextNormal_White);
            SpannableString text = new SpannableString(textRoundName.getText());
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            textRoundName.setText(text);
        }

        ImageView img = (ImageView) view.findViewById(R.id.imgEye);
        // The eye icon appears only when user_watching is exactly 1; the follow callback writes
        // this field.
        if (match.getUser_watching() == 1) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.INVISIBLE);
        }

        RelativeLayout layoutLove = (RelativeLayout) view.findViewById(R.id.layoutLove);
        RelativeLayout layoutUps = (RelativeLayout) view.findViewById(R.id.layoutUps);
        RelativeLayout layoutNotGood = (RelativeLayout) view.findViewById(R.id.layoutNotGood);
        RelativeLayout layoutKiller = (RelativeLayout) view.findViewById(R.id.layoutKiller);

        TextView textLoveCount = (TextView) view.findViewById(R.id.textLoveCount);
        TextView textUpsCount = (TextView) view.findViewById(R.id.textUpsCount);
        TextView textDownsCount = (TextView) view.findViewById(R.id.textDownsCount);
        TextView textKillerCount = (TextView) view.findViewById(R.id.textKillerCount);

        ImageView imgHeart = (ImageView) view.findViewById(R.id.imgHeart);
        ImageView imgUp = (ImageView) view.findViewById(R.id.imgUp);
        ImageView imgDown = (ImageView) view.findViewById(R.id.imgDown);
        ImageView imgSkull = (ImageView) view.findViewById(R.id.imgSkull);

        textLoveCount.setText(String.valueOf(match.getLoves()));
        textUpsCount.setText(String.valueOf(match.getUps()));
        textDownsCount.setText(String.valueOf(match.getDowns()));
        textKillerCount.setText(String.valueOf(match.getWows()));

        // All four backgrounds are reset, and only the user's current emotion gets a pressed icon;
        // 0 or any other value leaves all four unpressed.
        layoutLove.setBackgroundResource(R.drawable.bgr_emotion);
        layoutUps.setBackgroundResource(R.drawable.bgr_emotion);
        layoutNotGood.setBackgroundResource(R.drawable.bgr_emotion);
        layoutKiller.setBackgroundResource(R.drawable.bgr_emotion);

        // 1 = love, 2 = ups, 3 = not good, 4 = killer
        switch (match.getUser_emotion()) {
            case Emotion.LOVE:
                imgHeart.setImageResource(R.drawable.icon_heart_pressed);
                break;
            case Emotion.UPS:
                imgUp.setImageResource(R.drawable.icon_up_pressed);
                break;
            case Emotion.DOWNS:
                imgDown.setImageResource(R.drawable.icon_down_pressed);
                break;
            case Emotion.KILLER:
                imgSkull.setImageResource(R.drawable.icon_skull_pressed);
                break;
        }

        // One shared listener serves all four layouts and tells them apart by view id.
        layoutLove.setOnClickListener(emotionClickListener);
        layoutUps.setOnClickListener(emotionClickListener);
        layoutNotGood.setOnClickListener(emotionClickListener);
        layoutKiller.setOnClickListener(emotionClickListener);

        // Posted to run after the current message, so the action bar title and subtitle are set
        // after this method returns; they read match at that moment.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getSupportActionBar().setTitle(match.getCity());
                getSupportActionBar().setSubtitle(Utils.joinNonEmpty( new String[]{match.getTour_name(), Surface.getNameById(match.getSurface_id(), MatchDetailActivity.this)}));

            }
        });

        // The stars are GONE rather than INVISIBLE, so a player without a star takes up no extra
        // space.
        if (App.Companion.getInstance().hasPlayer(match.getP1_id())) {
            imgLeft.setVisibility(View.VISIBLE);
        } else {
            imgLeft.setVisibility(View.GONE);
        }

        if (App.Companion.getInstance().hasPlayer(match.getP2_id())) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }

        TextView textDate = (TextView) view.findViewById(R.id.textDate);
        textDate.setVisibility(View.GONE);
        // The planned time is shown only for status 0 with a positive time. The value is in
        // seconds, so it is multiplied by 1000 to get milliseconds. It is labelled today or
        // tomorrow by year and day of year; any other day leaves the text hidden.
        if (match.getStatus() == 0 && match.getPlanned_utc() > 0) {
            // With the current date as day N, a match on day N shows "today HH:mm" and one on day
            // N+1 shows "tomorrow HH:mm". Calendar.add carries over into YEAR, so on a year's last
            // day tomorrow still matches day 1 of the next year.
            Date date = new Date(match.getPlanned_utc() * 1000);
            Calendar cal = Calendar.getInstance();
            Calendar matchCal = new GregorianCalendar();
            matchCal.setTime(date);

            // HH:mm formats in the device's default time zone, the same zone Calendar.getInstance
            // uses for the comparison.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

            if (matchCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && matchCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
                textDate.setVisibility(View.VISIBLE);
                textDate.setText(getString(R.string.today) + " " + format.format(date));
            }

            // cal is changed in place, so the second check compares against tomorrow; the two
            // checks cannot both match.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            if (matchCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && matchCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
                textDate.setVisibility(View.VISIBLE);
                textDate.setText(getString(R.string.tomorrow) + " " + format.format(date));
            }
        }

        // For player 2 id 99999999 the result and player 2 areas are disabled, so their click
        // listeners do not fire.
        if (match.getP2_id() == 99999999) {
            layoutResult.setEnabled(false);
            layoutPlayer2.setEnabled(false);
        }

        // The value in the LiveData when the header is built; it is null if nothing has been
        // posted yet, which selects the static result branch.
        Livescore data = viewModel.getLivescoreData().getValue();

        PlayerListLivescoreView livescoreForPlayer1 = (PlayerListLivescoreView) view.findViewById(R.id.livescore_player_1);
        PlayerListLivescoreView livescoreForPlayer2 = (PlayerListLivescoreView) view.findViewById(R.id.livescore_player_2);
        View livescoreFooter = view.findViewById(R.id.livescore_footer);


        // The livescore layout replaces the static result only when livescore data exists and the
        // match status is not 1.
        if (data != null && match.getStatus() != 1) {
            layoutResult.setVisibility(View.GONE);
            view.findViewById(R.id.imgArrow).setVisibility(View.GONE);
            view.findViewById(R.id.imgArrow2).setVisibility(View.GONE);

            livescoreForPlayer1.setVisibility(View.VISIBLE);
            livescoreForPlayer2.setVisibility(View.VISIBLE);

            // Serve 1 marks player 1 and serve 2 marks player 2; any other value marks neither.
            // The last argument is whether any winner is set.
            boolean isGoingToServe = data.getServe() == 1;
            Winner winner = data.getWinner();
            LivescoreBinder.bindScore(livescoreForPlayer1, data.getPlayer1(), isGoingToServe, winner != Winner.NONE);

            isGoingToServe = data.getServe() == 2;
            LivescoreBinder.bindScore(livescoreForPlayer2, data.getPlayer2(), isGoingToServe, winner != Winner.NONE);

            // Only the winner's first name is bold; with Winner.NONE both stay regular.
            textPlayer1Name.setTypeface(winner == Winner.FIRST ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textPlayer2Name.setTypeface(winner == Winner.SECOND ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            livescoreFooter.setVisibility(View.VISIBLE);
            TextView message = (TextView) livescoreFooter.findViewById(R.id.txt_message);
            TextView matchTime = (TextView) livescoreFooter.findViewById(R.id.txt_time);

            message.setText(data.getMessage());
            matchTime.setText(data.getMatchTime());

        } else {

            // Static result branch: the livescore views are hidden and the result row, arrows and
            // text styles are reset before the status-specific styling.
            livescoreForPlayer1.setVisibility(View.GONE);
            livescoreForPlayer2.setVisibility(View.GONE);
            livescoreFooter.setVisibility(View.GONE);

            layoutResult.setVisibility(View.VISIBLE);
            view.findViewById(R.id.imgArrow).setVisibility(View.VISIBLE);
            view.findViewById(R.id.imgArrow2).setVisibility(View.VISIBLE);

            textResult.setTextAppearance(this, R.style.TextLarge);
            textPlayer1Name.setTextAppearance(this, R.style.TextLarge);
            textPlayer1Surname.setTextAppearance(this, R.style.TextLarge);

            layoutResult.setBackgroundResource(R.drawable.bgr_default_selector_transparent);

            // Status 2 gets an italic result on the list-header blue background; status 1 gets
            // player 1's first name and surname in bold, applied through both the text appearance
            // and a bold span.
            if (match.getStatus() == 2) {
                textResult.setTextAppearance(this, R.style.TextLarge_Italic);
                SpannableString text = new SpannableString(textResult.getText());
                text.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 0);
                textResult.setText(text);

                layoutResult.setBackgroundResource(R.color.blueListHeader);

            } else if (match.getStatus() == 1) {
                textPlayer1Name.setTextAppearance(this, R.style.TextLarge_Bold);
                textPlayer1Surname.setTextAppearance(this, R.style.TextLarge_Bold);
                SpannableString text1 = new SpannableString(textPlayer1Name.getText());
                text1.setSpan(new StyleSpan(Typeface.BOLD), 0, text1.length(), 0);
                textPlayer1Name.setText(text1);
                SpannableString text2 = new SpannableString(textPlayer1Surname.getText());
                text2.setSpan(new StyleSpan(Typeface.BOLD), 0, text2.length(), 0);
                textPlayer1Surname.setText(text2);
            }

            textResult.setText(match.getMatch_result());

            // Only in this branch does tapping the result open head-to-head for the two players.
            layoutResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startHeadToHead(MatchDetailActivity.this, match.getP1_id(), match.getP2_id());
                }
            });


        }

        return view;
    }

    /**
     * Maps the tapped layout to an emotion, toggles it on match and sends the new value. For
     * example, with user_emotion 2, tapping ups sends 0 and tapping love sends 1. An unknown view
     * id falls back to love.
     */
    public final View.OnClickListener emotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int type = Emotion.LOVE;

            switch (view.getId()) {
                case R.id.layoutLove: {
                    type = Emotion.LOVE;
                    break;
                }
                case R.id.layoutUps: {
                    type = Emotion.UPS;
                    break;
                }
                case R.id.layoutNotGood: {
                    type = Emotion.DOWNS;
                    break;
                }
                case R.id.layoutKiller: {
                    type = Emotion.KILLER;
                    break;
                }
            }

            // Clicking the already selected emotion clears it
            if (match.getUser_emotion() == type)
                match.setUser_emotion(0);
            else
                match.setUser_emotion(type);

            // match's user_emotion is changed before the request, so the bundle carries the new
            // value; restartLoader sends a fresh request on each tap.
            getSupportLoaderManager().restartLoader(1007, getEmotionBundle(match.getUser_emotion()), emotionLoaderCallbacks);
        }
    };


    /**
     * Handles the emotion save: copies the returned counts onto match and redraws the highlights
     * list.
     */
    public final LoaderManager.LoaderCallbacks<EmotionResponse> emotionLoaderCallbacks = new LoaderManager.LoaderCallbacks<EmotionResponse>() {

        @Override
        public Loader<EmotionResponse> onCreateLoader(int i, Bundle bundle) {
            // The blocking progress dialog is hidden at the start of onLoadFinished.
            showProgressDialog();

            int type = bundle.getInt("emotion_id");
            int matchId = bundle.getInt("match_id");
            return new SaveEmotionLoader(MatchDetailActivity.this, matchId, type);
        }

        @Override
        public void onLoadFinished(Loader<EmotionResponse> loader, EmotionResponse data) {
            hideProgressDialog();

            BaseLoader textLoader = (BaseLoader) loader;
            handleUberMessage(textLoader.getParams());

            // The counts are updated only when both match and the response exist.
            if (match == null || data == null) {
            } else {
                // Resetting loader 1007 drops its delivered result once the counts have been
                // copied; the next tap's restartLoader creates a new one.
                Loader dummyLoader = getSupportLoaderManager().getLoader(1007);
                if (dummyLoader != null)
                {
                    dummyLoader.reset();
                }

                // Only the four counts come from the response; user_emotion was already set by the
                // click.
                match.setWows(data.getWows());
                match.setLoves(data.getLoves());
                match.setDowns(data.getDowns());
                match.setUps(data.getUps());
                // The adapter comes from the highlights callback; if it is missing or not a
                // BaseAdapter the counts change but nothing is redrawn.
                ListView lvHighlights = (ListView) findViewById(R.id.listHighlights);
                if (lvHighlights.getAdapter() == null || !(lvHighlights.getAdapter() instanceof BaseAdapter)) {
                } else {
                    ((BaseAdapter) lvHighlights.getAdapter()).notifyDataSetChanged();
                }
            }

            // checkForError runs on both the success and the null paths.
            checkForError(textLoader);
        }

        @Override
        public void onLoaderReset(Loader<EmotionResponse> loader) {

        }
    };

    /**
     * Handles the follow toggle: stores the result in user_watching, refreshes the menu title and
     * shows a toast.
     */
    public final LoaderManager.LoaderCallbacks<FollowMatchResponse> followLoaderCallbacks = new LoaderManager.LoaderCallbacks<FollowMatchResponse>() {

        @Override
        public Loader<FollowMatchResponse> onCreateLoader(int i, Bundle bundle) {
            showProgressDialog();
            int type = bundle.getInt("match_id");
            return new FollowMatchLoader(MatchDetailActivity.this, type);
        }

        @Override
        public void onLoadFinished(Loader<FollowMatchResponse> loader, FollowMatchResponse data) {
            hideProgressDialog();

            BaseLoader textLoader = (BaseLoader) loader;
            handleUberMessage(textLoader.getParams());

            // A null response only goes to checkForError, with no toast.
            if (data == null) {
                checkForError(textLoader);
            } else {
                String message = "";

                if (match != null) {
                    // The raw result is stored even when it is -1, and onPrepareOptionsMenu shows
                    // "stop following" only for 1.
                    match.setUser_watching(data.getResult());
                    supportInvalidateOptionsMenu();

                    // Result 1, 0 and -1 each get their own toast text and analytics label; any
                    // other value leaves the message empty.
                    switch (data.getResult()) {
                        case 1: {
                            message = getString(R.string.followMatchToast);
                            App.Companion.getInstance().trackEvent("category_action", "follow_match", "follow_successful");
                            break;
                        }
                        case 0: {
                            message = getString(R.string.stopFollowingMatchToast);
                            App.Companion.getInstance().trackEvent("category_action", "follow_match", "follow_stopped");
                            break;
                        }
                        case -1: {
                            message = getString(R.string.maximumWatchesToast);
                            App.Companion.getInstance().trackEvent("category_action", "follow_match", "reach_max_watches");
                            break;
                        }
                        default: {
                            message = "";
                            break;
                        }
                    }
                }

                // The toast is shown even when match is null, with an empty message in that case.
                Toast.makeText(MatchDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onLoaderReset(Loader<FollowMatchResponse> loader) {

        }
    };

    /**
     * Runs after each supportInvalidateOptionsMenu. Without a match, tournament info keeps the
     * visibility it was given in onCreateOptionsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem headToHead = menu.findItem(11);
        MenuItem updateScore = menu.findItem(14);
        MenuItem follow = menu.findItem(13);
        MenuItem tournamentInfo = menu.findItem(16);

        if (match != null) {
            headToHead.setVisible(true);
            tournamentInfo.setVisible(true);

            // Status 1 hides update score, and hides follow too; follow also needs the user
            // subscription.
            updateScore.setVisible(match.getStatus() != 1);
            follow.setVisible(match.getStatus() != 1 && hasUserSubscription());
            if (match.getUser_watching() == 1)
                follow.setTitle(R.string.stopFollowing);
            else
                follow.setTitle(R.string.follow);
        } else {
            headToHead.setVisible(false);
            updateScore.setVisible(false);
            follow.setVisible(false);
        }

        return true;
    }

    /**
     * Reloads the match the same way as the refresh menu item.
     */
    @Override
    public void refresh() {
        getSupportLoaderManager().restartLoader(1005, getIntent().getExtras(), MatchDetailActivity.this);
    }

    /**
     * Handles highlights: unlike the other callbacks it shows no progress of its own and hides the
     * in-layout progress the match load left up.
     */
    public final LoaderManager.LoaderCallbacks<MatchHighlights> highlightsLoaderCallbacks = new LoaderManager.LoaderCallbacks<MatchHighlights>() {

        @Override
        public Loader<MatchHighlights> onCreateLoader(int i, Bundle bundle) {

            int matchId = bundle.getInt("match_id");

            return new MatchHighlightLoader(MatchDetailActivity.this, matchId);
        }

        @Override
        public void onLoadFinished(Loader<MatchHighlights> loader, MatchHighlights data) {
            hideProgressInLayout();

            BaseLoader textLoader = (BaseLoader) loader;
            handleUberMessage(textLoader.getParams());

            ListView lvHighlights = (ListView) findViewById(R.id.listHighlights);

            // A null result only goes to checkForError, leaving any previous adapter in place.
            if (data == null) {
                checkForError(textLoader);
            } else {
                // A new adapter replaces any previous one on each load; the activity is passed
                // both as context and as a later argument, with a group click listener built on
                // it.
                lvHighlights.setAdapter(new HighlightsAdapter(MatchDetailActivity.this, data, new MatchDetailGroupClickListener(MatchDetailActivity.this), MatchDetailActivity.this));
            }
        }

        @Override
        public void onLoaderReset(Loader<MatchHighlights> loader) {

        }
    };

}

/*
 * Runs the play screen from GameState snapshots that GamePresenter pushes through the IGameView
 * calls. The presenter brings it through loading (showProgress), a new match (showGame), a judged
 * pick (showPlayerResult) and a finished game (finishGame), and finally hands over to the summary
 * screen (showGameResult); showError replaces everything when loading fails. Each state is painted
 * into GameView, two player buttons and one text line that shows either tournament info or the
 * match result. Input goes back as click Observables for the play and player buttons, and as
 * skipWaiting when GameView is tapped. That tap only counts after showPlayerResult makes GameView
 * clickable.
 */
package com.quadara.android.play.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.game.Match;
import com.quadara.android.old.model.game.Tournament;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.play.di.AppComponent;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.GamePresenter;
import com.quadara.android.play.mvp.view.IGameView;
import com.quadara.android.play.ui.view.GameView;

import java.util.Objects;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

import rx.Observable;

/**
 * Nucleus creates the GamePresenter named here, and getPresenter() returns it; the presenter calls
 * the IGameView methods below and subscribes to the click Observables.
 */
@RequiresPresenter(GamePresenter.class)
public class GameFragment extends NucleusSupportFragment<GamePresenter> implements IGameView {

    public static final String TAG = "com.quadara.android.play.ui.GameFragment";

    /**
     * These views are assigned when onViewCreated binds the layout, so every method that touches
     * them needs onViewCreated to have run first.
     */
    @BindView(R.id.gameview)
    GameView gameView;

    @BindView(R.id.btn_player_1)
    AppCompatButton btnPlayer1;
    @BindView(R.id.btn_player_2)
    AppCompatButton btnPlayer2;
    @BindView(R.id.txt_tournament_info)
    TextView txtTournamentInfo;
    @BindView(R.id.txt_match_result)
    TextView txtMatchResult;
    @BindView(android.R.id.progress)
    View progressBar;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.layout_play)
    View layoutPlay;
    @BindView(R.id.layout_game_controls)
    View layoutGameControls;
    @BindView(R.id.btn_play)
    View btnPlay;
    @BindView(R.id.layoutConnectionError)
    View layoutConnectionError;

    private String getPlayer1NameText(Match match) {
        return match.getPlayer1() + "\n" + match.getCountry1();
    }

    private String getPlayer2NameText(Match match) {
        return match.getPlayer2() + "\n" + match.getCountry2();
    }

    /**
     * Takes the last space-separated word, so "A B C" gives "C". A name made only of spaces splits
     * into an empty array and is returned unchanged.
     */
    private String getPlayerSurname(String fullName) {
        String[] names = fullName.split(" ");
        return names.length == 0 ? fullName : names[names.length - 1];
    }

    /**
     * City goes on the first line, then info, the round shortcut and the surface name. Round and
     * surface are stored as strings and must parse as integers, or parseInt throws
     * NumberFormatException.
     */
    private SpannableStringBuilder getTournamentSpannedString(Tournament tournament, Match match) {

        return new SpannableStringBuilder(tournament.getCity())
            .append("\n")
            .append(tournament.getInfo())
            .append(", ")
            .append(Round.getShortcutById(Integer.parseInt(match.getRound())))
            .append(", ")
            .append(Surface.getNameById(Integer.parseInt(tournament.getSurface()), getContext()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This must follow bind: the binding sets a click listener on gameview, and Android's
        // setOnClickListener makes the view clickable again.
        gameView.setClickable(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.game_game_title);
        // The error layout's "play while you wait" section is this game itself, so it stays hidden.
        view.findViewById(R.id.layout_game).setVisibility(View.GONE);
    }

    @Override
    public void showGame(GameState gameState) {
        // A null context means the fragment is no longer attached, so the update is dropped
        // instead of touching views or resources.
        if (getContext() == null) {
            return;
        }
        // Taps on GameView are ignored until showPlayerResult turns clicking back on.
        gameView.setClickable(false);
        Objects.toString(gameState);
        showProgress(false);
        gameView.showGameState(gameState);
        Match match = gameState.getActualMatchMatch();

        // For a switched match player 2 is shown on the first button, so the button order does not
        // always follow player1/player2.
        btnPlayer1.setText(match.isSwitched() ? getPlayer2NameText(match) : getPlayer1NameText(match));
        btnPlayer2.setText(match.isSwitched() ? getPlayer1NameText(match) : getPlayer2NameText(match));
        showResult(false);
        SpannableStringBuilder str = getTournamentSpannedString(gameState.getActualMatchMatch().getTournament(), match);
        txtTournamentInfo.setText(str);

        // Clears the won/lost colouring and disabled state that initMatch left from the previous
        // match.
        btnPlayer1.setBackgroundResource(R.drawable.btn_normal);
        btnPlayer2.setBackgroundResource(R.drawable.btn_normal);
        btnPlayer1.setEnabled(true);
        btnPlayer2.setEnabled(true);
        // While paused only the play layout is shown; otherwise only the game controls are.
        layoutPlay.setVisibility((gameState.isPaused()) ? View.VISIBLE : View.GONE);
        layoutGameControls.setVisibility((gameState.isPaused()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishGame(GameState gameState) {
        showProgress(false);
        btnPlayer1.setEnabled(false);
        btnPlayer2.setEnabled(false);
        gameView.showGameState(gameState);
        // actualMatch counts from 1, so actualMatch - 1 is the list index of the current match;
        // with actualMatch 3 this is index 2.
        Match match = gameState.getMatches().get(gameState.getActualMatch() - 1);
        initMatch(match, gameState.getLastPlayerSelected());

        btnPlayer1.setText(match.isSwitched() ? getPlayer2NameText(match) : getPlayer1NameText(match));
        btnPlayer2.setText(match.isSwitched() ? getPlayer1NameText(match) :  getPlayer2NameText(match));
        showResult(true);
        Tournament tournament = match.getTournament();
        txtTournamentInfo.setText(getTournamentSpannedString(tournament, match));
    }

    /**
     * Only the pressed button is recoloured, and a null selection leaves both at their current
     * background. For example, true on an unswitched match gives the first button btn_won, and on
     * a switched match it gives btn_lost.
     */
    private void initMatch(Match match, Boolean lastPlayerSelected) {
        if (lastPlayerSelected != null) {
            if (lastPlayerSelected) {
                btnPlayer1.setBackgroundResource((match.isSwitched()) ? R.drawable.btn_lost : R.drawable.btn_won);
            } else {
                btnPlayer2.setBackgroundResource((match.isSwitched()) ? R.drawable.btn_won : R.drawable.btn_lost);
            }
        }
        // Disables both buttons so that no second pick can be sent for this match.
        btnPlayer1.setEnabled(false);
        btnPlayer2.setEnabled(false);
        StringBuilder sb = new StringBuilder();
        sb.append(getPlayerSurname(match.getPlayer1()));
        // prefixLen marks the first surname, which is the only bold span. With surnames "B" and
        // "D" and result "6:4" the text is "B - D 6:4" and prefixLen is 1. This text keeps the
        // player1/player2 order even when the buttons are swapped.
        int prefixLen = sb.length();
        sb.append(" - ")
            .append(getPlayerSurname(match.getPlayer2()))
            .append(" ")
            .append(match.getResult());

        SpannableString str = new SpannableString(sb.toString());
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, prefixLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMatchResult.setText(str);
    }

    /**
     * Exactly one of the two lines is visible: tournament info while guessing, the match result
     * afterwards.
     */
    private void showResult(boolean show) {
        txtTournamentInfo.setVisibility(show ? View.GONE : View.VISIBLE);
        txtMatchResult.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPlayerResult(GameState gameState) {
        // Makes GameView tappable, so a tap ends the wait through onContentClicked and
        // skipWaiting.
        gameView.setClickable(true);
        int match = gameState.getActualMatch();
        Boolean hasWon = gameState.getResults()[match - 1];
        gameView.showGameState(gameState, hasWon);
        txtMatchResult.setVisibility(View.VISIBLE);
        showResult(true);
        initMatch(gameState.getMatches().get(gameState.getActualMatch() - 1), gameState.getLastPlayerSelected());
    }

    @OnClick(R.id.gameview)
    public void onContentClicked() {
        getPresenter().skipWaiting();
    }

    /**
     * Progress and content are never shown together. This does not touch layoutConnectionError,
     * which showError leaves visible.
     */
    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        content.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The matches didn't load: the connection error takes the place of the progress and the game.
     */
    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        layoutConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Starts over with a new game screen, whose presenter loads the matches again.
     */
    @OnClick(R.id.btnTryAgain)
    public void onTryAgainClicked() {
        ((GameActivity) getActivity()).replaceFragment(new GameFragment(), false);
    }

    /**
     * RxView.clicks installs its own click listener on the button and emits once per click while
     * subscribed.
     */
    @Override
    public Observable<Void> playClicked() {
        return RxView.clicks(btnPlay);
    }

    @Override
    public Observable<Void> player1Wonlicked() {
        return RxView.clicks(btnPlayer1);
    }

    @Override
    public Observable<Void> player2Wonlicked() {
        return RxView.clicks(btnPlayer2);
    }

    @Override
    public void showGameResult(GameState gameState) {
        // The summary screen gets its arguments from GameDetailPresenter.getArguments, built from
        // the final GameState and the logged-in username, and then replaces this fragment.
        Fragment resultsFragment = new GameDetailFragment();
        AppComponent appComponent = App.Companion.getAppComponent();
        resultsFragment.setArguments(GameDetailPresenter.getArguments(gameState, LoginUtils.getUsername(App.Companion.getInstance())));
        ((GameActivity) getActivity()).replaceFragment(resultsFragment, false);
    }
}

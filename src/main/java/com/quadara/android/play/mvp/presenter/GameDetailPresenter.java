/*
 * Drives a game result screen from a Bundle built by one of the getArguments helpers. The Bundle
 * carries either a finished GameState, which is shown directly and may also be uploaded, or a game
 * id, whose detail is fetched and turned into a GameState. Both paths subscribe on a new thread,
 * observe on the Android main thread and pass through deliverLatestCache before GameDetailCallback
 * instances receive the value or the error. The Subscription is kept in reqSub so that retry can
 * cancel it and refetch by gameId. retrofitDataSource is set by the inject call in onCreate, and
 * both initWithArguments and retry rely on it.
 */
package com.quadara.android.play.mvp.presenter;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.play.mvp.datasource.RetrofitCallbackDispatcher;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.view.IResultView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public class GameDetailPresenter extends BasePresenter<IResultView> {

    public static final String TAG = GameDetailPresenter.class.getName();
    private static final String GAME_ID_KEY = "game_id";
    private static final String GAME_STATE_KEY = "game_state";

    /**
     * Assigned only in the id branch of initWithArguments, so it stays 0 when a GameState was
     * passed. isMyGame and retry read it.
     */
    private int gameId;
    /**
     * Null when the arguments carried only an id.
     */
    GameState gameState;

    @Inject RetrofitDataSource retrofitDataSource;

    /**
     * The current detail request. retry unsubscribes it before starting a new one, so the old load
     * stops delivering.
     */
    private Subscription reqSub;

    public static Bundle getArguments(int gameId) {
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID_KEY, gameId);
        return bundle;
    }

    public static Bundle getArguments(GameState gameState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(GAME_STATE_KEY, gameState);
        return bundle;
    }

    /**
     * Sets the nick on the given state object itself before packing it, so the caller's instance
     * is changed too.
     */
    public static Bundle getArguments(GameState state, String playerName) {
        state.setNick(playerName);
        return getArguments(state);
    }

    public static void handleResultUploaded(GameDetailPresenter presenter, Void aVoid) {
        presenter.onResultUploaded(aVoid);
    }

    public static void hideLoadingState(IResultView view) {
        hideLoadingIndicators(view);
    }

    public static void handleResultUploadError(GameDetailPresenter presenter, Throwable throwable) {
        presenter.onResultUploadError(throwable);
    }

    public static void handleDetailLoaded(GameDetailPresenter presenter, IResultView view, GameState result) {
        presenter.onDetailLoaded(view, result);
    }

    public static void handleDetailLoadError(GameDetailPresenter presenter, IResultView view, Throwable throwable) {
        presenter.onDetailLoadError(view, throwable);
    }

    public static void showLoadingState(IResultView view) {
        showLoadingIndicators(view);
    }

    public static void showRetryProgress(IResultView view) {
        showRetryIndicator(view);
    }

    private static void hideLoadingIndicators(IResultView view) {
        view.showProgress(false);
        view.showError(false);
    }

    private static void showLoadingIndicators(IResultView view) {
        view.showProgress(true);
        view.showError(false);
    }

    /**
     * Leaves the error flag alone, unlike showLoadingIndicators. An error already on screen stays
     * until onDetailLoaded or onDetailLoadError resets it.
     */
    private static void showRetryIndicator(IResultView view) {
        view.showProgress(true);
    }

    /**
     * Shows the error and hides the progress.
     */
    private void onDetailLoadError(IResultView view, Throwable throwable) {
        throwable.getMessage();
        view.showError(true);
        view.showProgress(false);
    }

    /**
     * Turns off the progress and error that showLoadingIndicators or showRetryIndicator left on.
     */
    private void onDetailLoaded(IResultView view, GameState result) {
        view.showResult(result);
        view.showError(false);
        view.showProgress(false);
    }

    private void onResultUploadError(Throwable throwable) {
        throwable.getMessage();
    }

    private void onResultUploaded(Void aVoid) {
    }

    public void initWithArguments(Bundle arguments) {
        Observable result;
        this.gameState = (GameState) arguments.getParcelable(GAME_STATE_KEY);
        if (this.gameState != null) {
            // Kind 24 runs RetrofitDataSource's dispatcher call, which reaches hideLoadingState
            // and sets both progress and error off, because the result is already in hand.
            viewIfExists().subscribe(new RetrofitCallbackDispatcher(24));
            // only results with at least 10 wins are uploaded
            if (this.gameState.getWons() >= 10) {
                Observable uploadObservable = retrofitDataSource.uploadGameResult(this.gameState);
                Observable o = uploadObservable.subscribeOn(Schedulers.newThread());
                // Callbacks of kind 0 and 1 receive the upload's success and error. This
                // subscription is not kept in reqSub, so retry does not cancel it.
                o.observeOn(AndroidSchedulers.mainThread()).subscribe(new GameDetailCallback(this, 0), new GameDetailCallback(this, 1));
            }
            // Emits the state once, so both branches feed the same scheduling and delivery code
            // below.
            result = ScalarSynchronousObservable.create(this.gameState);
        } else {
            // Kind 25 reaches showLoadingState: progress on, error off.
            viewIfExists().subscribe(new RetrofitCallbackDispatcher(25));
            // Bundle.getInt returns 0 when the key is absent, and isMyGame then reports true.
            this.gameId = arguments.getInt(GAME_ID_KEY);
            // Kind 26 makes apply build a GameState from each GameDetailResponse.
            result = retrofitDataSource.getGameDetail(gameId).map(new RetrofitCallbackDispatcher(26)::apply);
        }
        Observable scheduled = result.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // Callback kind 2 gets the GameState and kind 3 gets the error, through split.
        reqSub = ((Observable) deliverLatestCache().call(scheduled))
                .subscribe(split(new GameDetailCallback(this, 2), new GameDetailCallback(this, 3)));
    }

    public boolean isMyGame() {
        return gameId == 0;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.Companion.getAppComponent().inject(this);
    }

    public void retry() {
        if (reqSub != null) {
            reqSub.unsubscribe();
            reqSub = null;
        }
        // Kind 27 reaches showRetryProgress, which turns on progress only.
        viewIfExists().subscribe(new RetrofitCallbackDispatcher(27));
        // gameId is 0 here if the screen was opened with a GameState. Kind 28 falls to the default
        // of apply, which builds a GameState just like kind 26.
        Observable observable = retrofitDataSource.getGameDetail(gameId)
                .map(new RetrofitCallbackDispatcher(28)::apply)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        reqSub = ((Observable) deliverLatestCache().call(observable))
                .subscribe(split(new GameDetailCallback(this, 4), new GameDetailCallback(this, 5)));
    }
}

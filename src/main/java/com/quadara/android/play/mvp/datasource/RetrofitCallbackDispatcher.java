/*
 * Routes many small RxJava steps through one class, with the step chosen by an int kind. apply
 * maps an input such as a Retrofit Response, an ApiResponse or a BaseResponse to a value, mostly
 * by calling a static RetrofitDataSource method. call runs a side effect on a view or model
 * object. The presenters create one instance per use: they pass apply as a method reference to
 * Observable.map, or the instance itself to subscribe as an Action1. Each kind therefore has
 * meaning for only one of the two methods.
 */
package com.quadara.android.play.mvp.datasource;

import com.quadara.android.libraries.networking.ApiResponse;
import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.old.model.game.GameDetailResponse;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.response.BaseResponse;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.GamePresenter;
import com.quadara.android.play.mvp.view.IGameView;
import com.quadara.android.play.mvp.view.IResultView;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.functions.Action1;

/**
 * Action1 is used raw, so call takes Object and each branch casts it. An input of the wrong type
 * fails with ClassCastException.
 */
public final class RetrofitCallbackDispatcher implements Action1 {
    /**
     * Fixed at construction, and the same value picks the branch in both apply and call.
     */
    public final int kind;


    public RetrofitCallbackDispatcher(int kind) {
        this.kind = kind;
    }


    /**
     * Kinds 0 to 20, 22, 23 and 26 map a value. Any other kind, for example 28 from
     * GameDetailPresenter.retry, falls through to the default and builds a GameState from a
     * GameDetailResponse, exactly as case 26 does. Pass it as dispatcher::apply where a Func1 is
     * needed: Func1.call and Action1.call cannot be implemented by one class.
     */
    public final Object apply(Object obj) {
        // Cases 5, 16 and 20 unwrap ApiResponse.getData() and cast the payload. Cases 10, 17 and
        // 22 expect a BaseResponse, and case 23 expects a Map. Case 26 and the default expect a
        // GameDetailResponse, and every other case expects a Retrofit Response.
        switch (kind) {
            case 0:
                return RetrofitDataSource.mapBaseResponse((Response) obj);
            case 1:
                return RetrofitDataSource.doublesH2HObservable((Response) obj);
            case 2:
                return RetrofitDataSource.mapPlayerActivityDoubles((Response) obj);
            case 3:
                return RetrofitDataSource.doublesH2HExtendedObservable((Response) obj);
            case 4:
                return RetrofitDataSource.mapRankings((Response) obj);
            case 5:
                return (List) ((ApiResponse) obj).getData();
            case 6:
                return RetrofitDataSource.mapDoublesHighlights((Response) obj);
            case 7:
                return RetrofitDataSource.mapTeamDetail((Response) obj);
            case 8:
                return RetrofitDataSource.mapAddPlayer((Response) obj);
            case 9:
                return RetrofitDataSource.mapJuniorLiveRankings((Response) obj);
            case 10:
                return RetrofitDataSource.ignoreUploadGameAck((BaseResponse) obj);
            case 11:
                return RetrofitDataSource.doubleMatchDetailObservable((Response) obj);
            case 12:
                return RetrofitDataSource.mapPushToken((Response) obj);
            case 13:
                return RetrofitDataSource.mapUserEmotion((Response) obj);
            case 14:
                return RetrofitDataSource.mapRemovePlayer((Response) obj);
            case 15:
                return RetrofitDataSource.mapGameDetail((Response) obj);
            case 16:
                return (GameDetailResponse) ((ApiResponse) obj).getData();
            case 17:
                return RetrofitDataSource.ignoreEmailChange((BaseResponse) obj);
            case 18:
                return RetrofitDataSource.mapAdultLiveRankings((Response) obj);
            case 19:
                return RetrofitDataSource.mapUserGameInfo((Response) obj);
            case 20:
                return (UserGameInfo) ((ApiResponse) obj).getData();
            case 22:
                return RetrofitDataSource.ignoreNickChange((BaseResponse) obj);
            case 23:
                return RetrofitDataSource.groupHighlights((Map) obj);
            case 26:
                return new GameState((GameDetailResponse) obj);
            default:
                return new GameState((GameDetailResponse) obj);
        }
    }


    /**
     * Kinds 21, 24, 25 and 27 have their own branches. Any other kind, such as 29 from
     * GamePresenter.onCreate, falls to the default, casts its input to IGameView and switches its
     * progress on. Kinds 24, 25 and 27 take an IResultView and set the progress and error flags of
     * the result screen through GameDetailPresenter.
     */
    @Override public final void call(Object obj) {
        switch (kind) {
            case 21:
                RetrofitDataSource.fillUserNick((UserGameInfo) obj);
                return;
            case 24:
                GameDetailPresenter.hideLoadingState((IResultView) obj);
                return;
            case 25:
                GameDetailPresenter.showLoadingState((IResultView) obj);
                return;
            case 27:
                GameDetailPresenter.showRetryProgress((IResultView) obj);
                return;
            default:
                GamePresenter.showLoading((IGameView) obj);
                return;
        }
    }
}

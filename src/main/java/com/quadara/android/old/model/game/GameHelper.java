/*
 * Supplies the matches for one game. Match data comes from a GameInfo held in memory, from a
 * serialized copy in the app cache file, or from RetrofitDataSource when the saved download time
 * is older than CACHE_DATA_TIME. Downloaded data is written back to the file together with a new
 * timestamp. getMatchesForGame builds on getAllMatches: it drops matches already in play, randomly
 * swaps sides, attaches tournaments and picks a random subset. The static helpers used as lambdas
 * all read the instance's gameInfo.
 */
package com.quadara.android.old.model.game;

import android.content.Context;

import com.quadara.android.play.Constants;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.internal.operators.OnSubscribeFlattenIterable;
import rx.internal.operators.OnSubscribeFromIterable;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;
import rx.internal.operators.OperatorToObservableList;
import rx.internal.util.RxRingBuffer;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public class GameHelper {
    public static final String TAG = "com.quadara.android.old.model.game.GameHelper";
    public static final Random RANDOM = new Random();

    private static final String FILE_NAME = "games";

    private final Context ctx;
    private final SharedPreferencesDataSource sharedPreferencesDataSource;
    private final RetrofitDataSource retrofitDataSource;

    /**
     * Shared by the pipeline steps. Once set, getAllMatches reuses it for this instance instead of
     * downloading or reading the file again.
     */
    private GameInfo gameInfo;

    public GameHelper(RetrofitDataSource retrofitDataSource, Context ctx, SharedPreferencesDataSource sharedPreferencesDataSource) {
        this.retrofitDataSource = retrofitDataSource;
        this.ctx = ctx;
        this.sharedPreferencesDataSource = sharedPreferencesDataSource;
    }

    private File getCachedFile() throws IOException {
        File directory = ctx.getCacheDir();
        File file = new File(directory, FILE_NAME);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    // OBSERVABLES
    private Observable<GameInfo> getInfoFromCache() {
        // The file is read on each subscription, not when the Observable is built. IO and class
        // errors go to onError instead of being thrown.
        Observable.OnSubscribe<GameInfo> callback = l -> {
            try {
                l.onNext((GameInfo) SerializeHelper.deserializeObject(getCachedFile()));
                l.onCompleted();
            } catch (IOException | ClassNotFoundException e) {
                l.onError(e);
            }
        };

        return Observable.unsafeCreate(callback);
    }


    private Observable<List<Match>> getAllMatches() {
        // Source order is the in-memory gameInfo if set; otherwise, when the cache is stale, a
        // download that falls back to the cache file on any error, with what it emits passed to
        // storeMatchesOf; otherwise the cache file alone. The info is stored via setGameInfo
        // before the id stream starts. Each id becomes its Match, and all of them are gathered
        // into one list emitted when the ids complete. The chain subscribes on the IO scheduler.
        return (gameInfo != null ? ScalarSynchronousObservable.create(gameInfo) : (isTimeToDownload() ? retrofitDataSource.getGameInfo()        // Get if needed and store
                .lift(OperatorOnErrorResumeNextViaFunction.withOther(
                        //Cached Matches
                        getInfoFromCache()
                ))
                .doOnNext(info -> storeMatchesOf(this, info)) : getInfoFromCache()))

                .doOnNext(info -> setGameInfo(this, info))// Load object

                .flatMap(info -> matchIdsObservable(this, info)) // Emit every match id

                //Converter to matches itself
                .map(id -> findMatchById(this, id)).lift(OperatorToObservableList.instance())


                .subscribeOn(Schedulers.io());
    }

    public static Iterable<Match> asIterable(List<Match> matches) {
        return matches;
    }

    public Observable<List<Match>> getMatchesForGame(List<Match> playing) {
        // Each list has the matches in playing removed in place, by Match.equals, and is then
        // flattened. Every match gets a random side swap and its tournament, and they are
        // regathered for the random pick. For example, 30 loaded matches with 5 of them in playing
        // leave 25 to choose from.
        return OnSubscribeFlattenIterable.createFrom(getAllMatches()
                        .map(pm -> removeAllMatches(playing, pm)),       //Remove aready picked matches
                GameHelper::asIterable,
                RxRingBuffer.SIZE)                   //Flatten to single matches
                .doOnNext(GameHelper::randomizeSwitched)
                .doOnNext(match -> attachTournament(this, match))
                .lift(OperatorToObservableList.instance())
                .map(matches -> pickRandomMatchesOf(this, matches));
        // Filter with playing
        // Switch players
        // Get tournament
        // To list again
        // Pick random again
    }

    public static  void setGameInfo(GameHelper helper, GameInfo gameInfo) {
        helper.gameInfo = gameInfo;
    }




    /**
     * Looks the tournament up by the match's tournament id; an id not in the map sets null.
     */
    public static  void attachTournament(GameHelper helper, Match it) {
        it.setTournament(helper.gameInfo.getTournaments().get(it.getTournamentId()));
    }

    public static  void randomizeSwitched(Match it) {
        it.setSwitched(RANDOM.nextBoolean());
    }

    /**
     * Stamps the id onto the Match object stored in gameInfo's map and returns that same object,
     * not a copy.
     */
    public static  Match findMatchById(GameHelper helper, String id) {
        Match match =  helper.gameInfo.getMatches().get(id);
        match.setId(id);
        return match;
    }

    public static List<Match> removeAllMatches(List<Match> playing, List<Match> matches) {
        matches.removeAll(playing);
        return matches;
    }

    public static  void storeMatchesOf(GameHelper helper, GameInfo it) {
        helper.storeMatches(it);
    }

    /**
     * These empty callbacks discard fetch results and errors. Supplying an onError keeps RxJava
     * from raising OnErrorNotImplementedException when the download fails.
     */
    public static  void onFetchError(Throwable throwable) {
    }

    public static  void onFetchSuccess(GameInfo it) {
    }

    /**
     * The cache is stale only when its age is strictly greater than CACHE_DATA_TIME, so an age
     * exactly equal to it still counts as fresh.
     */
    private boolean isTimeToDownload() {
        return ((System.currentTimeMillis() - sharedPreferencesDataSource.getDownloadTime()) > Constants.CACHE_DATA_TIME);
    }

    /**
     * Reads helper.gameInfo, not it, so setGameInfo must run first. The key set is copied before
     * emission.
     */
    public static  Observable<String> matchIdsObservable(GameHelper helper, GameInfo it) {
        return Observable.unsafeCreate(new OnSubscribeFromIterable<String>(new ArrayList<>(helper.gameInfo.getMatches().keySet())));
    }

    public static  List<Match> pickRandomMatchesOf(GameHelper helper, List<Match> matches) {
        return helper.pickRandomMatches(matches);
    }

    /**
     * Picks up to ten entries; each pick retries random indexes until it finds one not chosen
     * yet. An empty list makes nextInt throw IllegalArgumentException.
     */
    private List<Match> pickRandomMatches(List<Match> in) {
        ArrayList<Match> out = new ArrayList<>();
        ArrayList<Integer> chosed = new ArrayList<>();
        Random random = new Random();
        int index;
        // The i == 0 clause forces one pick even on an empty list. After that, the bound stops at
        // the list size, so a list of 3 yields 3 picks and never loops forever looking for a
        // fourth unused index.
        for (int i = 0; i < Constants.GAME_MATCHES && (i == 0 || i < in.size()); i++) {
            do {
                index = random.nextInt(in.size());
            } while (chosed.contains(index));
            chosed.add(index);
            out.add(in.get(index));
        }
        return out;
    }

    /**
     * The download time is saved only after the write succeeds, so a failed write leaves the cache
     * stale and the next check downloads again.
     */
    private void storeMatches(GameInfo gameInfo) {
        try {
            SerializeHelper.serializeObject(getCachedFile(), gameInfo);
            sharedPreferencesDataSource.saveDownloadTime(System.currentTimeMillis());
        } catch (IOException e1) {
            // Do nothing
        }
    }

    /**
     * Downloads and stores on the IO scheduler without setting gameInfo, so an instance that
     * already holds gameInfo keeps using it.
     */
    public void fetchMatchesIfNeeded() {
        if (isTimeToDownload()) {
            retrofitDataSource.getGameInfo().subscribeOn(Schedulers.io()).doOnNext(info -> storeMatchesOf(this, info)).subscribe(GameHelper::onFetchSuccess, GameHelper::onFetchError);
        }
    }
}

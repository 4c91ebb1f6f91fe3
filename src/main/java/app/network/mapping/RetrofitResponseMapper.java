/*
 * Wraps several RetrofitDataSource steps in a single RxJava Func1, with the variant choosing which
 * step runs on each emitted value and what that step returns.
 */
package app.network.mapping;

import com.quadara.android.libraries.networking.ApiResponse;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import retrofit2.Response;

import rx.functions.Func1;

public final class RetrofitResponseMapper implements Func1 {
    public final int variant;
    public final RetrofitDataSource dataSource;

    public RetrofitResponseMapper(RetrofitDataSource dataSource, int variant) {
        this.variant = variant;
        this.dataSource = dataSource;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        int variant = this.variant;
        RetrofitDataSource retrofitDataSource = this.dataSource;
        // Variant 0 takes a push token String, variants 1 and 6 take a retrofit Response, and the
        // rest take an ApiResponse; a value of the wrong type fails the cast with a
        // ClassCastException. Any variant outside 0 to 6 falls through to the doubles tournament
        // check.
        switch (variant) {
            case 0:
                return retrofitDataSource.sendPushToken((String) value);
            case 1:
                return RetrofitDataSource.parseSinglesTournament(retrofitDataSource, (Response) value);
            case 2:
                return RetrofitDataSource.checkSinglesTournament(retrofitDataSource, (ApiResponse) value);
            case 3:
                return RetrofitDataSource.mapDoublesTournamentMatches(retrofitDataSource, (ApiResponse) value);
            case 4:
                return RetrofitDataSource.mapSinglesTournamentMatches(retrofitDataSource, (ApiResponse) value);
            case 5:
                return RetrofitDataSource.parseDoubleMatchDetail(retrofitDataSource, (ApiResponse) value);
            case 6:
                return RetrofitDataSource.parseDoublesTournament(retrofitDataSource, (Response) value);
            default:
                return RetrofitDataSource.checkDoublesTournament(retrofitDataSource, (ApiResponse) value);
        }
    }
}

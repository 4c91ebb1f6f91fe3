/*
 * Holds one shared Map and uses it in both methods. b_2 resolves a String key to a highlight
 * group. b hands a Throwable, together with the map, to RetrofitDataSource.saveResultLocally.
 */
package com.quadara.android.play.mvp.datasource;

import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;

public final class RetrofitResultMapper implements Action1, Func1 {
    public final Map map;

    public RetrofitResultMapper(Map map) {
        this.map = map;
    }


    @Override public final Object b_2(Object obj) {
        Map map = this.map;
        return RetrofitDataSource.getHighlightGroup((String) obj, map);
    }


    @Override public final void b(Object obj) {
        Map map = this.map;
        RetrofitDataSource.saveResultLocally(map, (Throwable) obj);
    }
}

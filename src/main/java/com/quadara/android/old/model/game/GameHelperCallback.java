/*
 * Adapts static GameHelper methods to RxJava's Action1 and Func1, so one class can serve several
 * pipeline steps. The kind fixed at construction picks the method each call forwards to, and
 * helper is passed as that method's first argument. Inputs are cast without checks, so pairing a
 * kind with the wrong input type throws ClassCastException.
 */
package com.quadara.android.old.model.game;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public final class GameHelperCallback implements Action1, Func1 {
    public final int kind;
    public final GameHelper helper;

    public GameHelperCallback(GameHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object b_2(Object input) {
        switch (this.kind) {
            case 3:
                return GameHelper.mapGameInfo(this.helper, (GameInfo) input);
            case 4:
                return GameHelper.mapFromString(this.helper, (String) input);
            // Any kind other than 3 or 4, including the kinds used as actions, falls here and
            // expects a List.
            default:
                return GameHelper.mapList(this.helper, (List) input);
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                GameHelper.handleGameInfo(this.helper, (GameInfo) obj);
                return;
            case 1:
                GameHelper.handleGameInfo(this.helper, (GameInfo) obj);
                return;
            case 2:
                GameHelper.applyGameInfo(this.helper, (GameInfo) obj);
                return;
            // Any kind other than 0, 1 or 2 ends here and expects a Match.
            default:
                GameHelper.handleMatch(this.helper, (Match) obj);
                return;
        }
    }
}

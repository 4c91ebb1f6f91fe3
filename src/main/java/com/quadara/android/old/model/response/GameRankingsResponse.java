/*
 * Binds ApiResponse's payload type to a list of GameRanking and passes all five constructor
 * arguments, in the same order, to the superclass constructor.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.libraries.networking.ApiResponse;
import com.quadara.android.old.model.GameRanking;

import java.util.HashMap;
import java.util.List;

public class GameRankingsResponse extends ApiResponse<List<GameRanking>> {

    public GameRankingsResponse(List<GameRanking> data, String message, HashMap<String, String> errors, int code, String error) {
        super(data, message, errors, code, error);
    }
}

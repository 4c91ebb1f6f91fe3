package com.quadara.android.old.model.response;

/**
 * The server's user_watching for a match: 1 followed, 0 not followed, -1 refused.
 */
public class FollowMatchResponse {

    private final int result;

    public FollowMatchResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}

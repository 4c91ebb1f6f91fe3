/*
 * Holds four reaction tallies (downs, loves, ups and wows) plus userEmotion, all ints with plain
 * getters and setters. Nothing here ties userEmotion to one of the tallies or checks values, so
 * any int, including a negative one, is stored as given.
 */
package com.quadara.android.old.model.response;

public class EmotionResponse {

    int downs;
    int loves;
    int ups;
    int userEmotion;
    int wows;

    public int getDowns() {
        return downs;
    }

    public int getLoves() {
        return loves;
    }

    public int getUps() {
        return ups;
    }

    public int getUserEmotion() {
        return userEmotion;
    }

    public int getWows() {
        return wows;
    }

    public void setDowns(int downs) {
        this.downs = downs;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public void setUserEmotion(int userEmotion) {
        this.userEmotion = userEmotion;
    }

    public void setWows(int wows) {
        this.wows = wows;
    }
}

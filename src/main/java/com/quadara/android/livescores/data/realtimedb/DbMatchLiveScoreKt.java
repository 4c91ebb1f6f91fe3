/*
 * Converts a DbMatchLiveScore record into the domain Livescore. toLivescore picks 3 or 5 sets from
 * the best_of_5 flag and cuts the five per-set tiebreak and game lists to that length. It then
 * maps the winner code and calls buildSets twice with the players' game lists swapped, so each
 * PlayerScore is built from its own side. buildSets decides per set which tiebreak to keep and
 * whether the set is won.
 */
package com.quadara.android.livescores.data.realtimedb;

import com.quadara.android.livescores.domain.Livescore;
import com.quadara.android.livescores.domain.PlayerScore;
import com.quadara.android.livescores.domain.Set;
import com.quadara.android.livescores.domain.Winner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DbMatchLiveScoreKt {
    public static final Livescore toLivescore(DbMatchLiveScore dbMatchLiveScore, long id) {
        Winner winner;
        int setCount;
        Integer best_of_5 = dbMatchLiveScore.getBest_of_5();
        // Only the value 1 gives five sets; null, 0 or any other value gives three.
        if (best_of_5 != null && best_of_5.intValue() == 1) {
            setCount = 5;
        } else {
            setCount = 3;
        }
        // take(setCount) keeps the first three or five entries, so all three lists have equal
        // length, which buildSets relies on when it reads them by one shared index.
        List<Integer> tiebreaks = CollectionsKt.take(CollectionsKt.listOf(dbMatchLiveScore.getTb_1(), dbMatchLiveScore.getTb_2(), dbMatchLiveScore.getTb_3(), dbMatchLiveScore.getTb_4(), dbMatchLiveScore.getTb_5()), setCount);
        List<Integer> firstGames = CollectionsKt.take(CollectionsKt.listOf(dbMatchLiveScore.getS_11(), dbMatchLiveScore.getS_21(), dbMatchLiveScore.getS_31(), dbMatchLiveScore.getS_41(), dbMatchLiveScore.getS_51()), setCount);
        List<Integer> secondGames = CollectionsKt.take(CollectionsKt.listOf(dbMatchLiveScore.getS_12(), dbMatchLiveScore.getS_22(), dbMatchLiveScore.getS_32(), dbMatchLiveScore.getS_42(), dbMatchLiveScore.getS_52()), setCount);
        // 1 = first player, 2 = second player, anything else = no winner
        int winnerCode = dbMatchLiveScore.getWinner();
        if (winnerCode != 0) {
            if (winnerCode != 1) {
                winner = winnerCode != 2 ? Winner.NONE : Winner.SECOND;
            } else {
                winner = Winner.FIRST;
            }
        } else {
            winner = Winner.NONE;
        }
        // Both players' buildSets calls use the same last-finished-set value from getLfs(), and
        // each PlayerScore gets false as its last argument.
        return new Livescore(id, dbMatchLiveScore.getMsg(), dbMatchLiveScore.getMt(), dbMatchLiveScore.getServe(), dbMatchLiveScore.getStatus(), winner, new PlayerScore(dbMatchLiveScore.getPt_1(), buildSets(firstGames, secondGames, tiebreaks, dbMatchLiveScore.getLfs()), false), new PlayerScore(dbMatchLiveScore.getPt_2(), buildSets(secondGames, firstGames, tiebreaks, dbMatchLiveScore.getLfs()), false));
    }

    public static final ArrayList<Set> buildSets(List<Integer> games, List<Integer> opponentGames, List<Integer> tiebreaks, int lastFinishedSet) {
        ArrayList<Set> sets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
        Iterator<Integer> it = games.iterator();
        int index = 0;
        while (it.hasNext()) {
            Integer setGames = it.next();
            int setNumber = index + 1;
            // index turns negative only after int overflow, and then throwIndexOverflow() throws,
            // so the throw null after it is never reached.
            if (index >= 0) {
                int gameCount = setGames != null ? setGames.intValue() : 0;
                // opponentGames and tiebreaks must be at least as long as games, or get() throws
                // IndexOutOfBoundsException. Null game counts compare as 0, but the Set keeps the
                // raw, possibly null, setGames.
                Integer opponentSetGames = opponentGames.get(index);
                int opponentGameCount = opponentSetGames != null ? opponentSetGames.intValue() : 0;
                // Example with lastFinishedSet 2 and sets 6-4, 7-6 (tiebreak 5), 5-3: this side
                // wins sets 1 and 2 and not set 3, because set 3 is unfinished. The tiebreak 5
                // goes only to the opponent's set 2, since the opponent has fewer games there.
                Integer tiebreak = null;
                // a non-zero tiebreak score is only kept for the player who has fewer games in the set
                if (tiebreaks.get(index) != null) {
                    Integer tiebreakValue = tiebreaks.get(index);
                    if ((tiebreakValue == null || tiebreakValue.intValue() != 0) && gameCount < opponentGameCount) {
                        tiebreak = tiebreaks.get(index);
                    }
                }
                // a set only counts as won once it is finished
                sets.add(new Set(setGames, tiebreak, lastFinishedSet >= setNumber && gameCount > opponentGameCount));
                index = setNumber;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return sets;
    }
}

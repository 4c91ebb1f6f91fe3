/*
 * Orders categories ascending by the number PlayerActivityUtils.categoryToId returns for each key.
 * Integer.compare avoids the overflow that subtraction could cause. Categories with equal ids
 * compare as equal, and Collections.sort is stable, so they keep their input order.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.TournamentsCategoryDetail;
import com.quadara.android.old.utils.PlayerActivityUtils;

import java.util.Comparator;

/**
 * Comparator for categories sorting
 */
public final class TournamentCategoryComparator implements Comparator<TournamentsCategoryDetail> {
    @Override
    public final int compare(TournamentsCategoryDetail o1, TournamentsCategoryDetail o2) {
        return Integer.compare(PlayerActivityUtils.categoryToId(o1.categoryKey), PlayerActivityUtils.categoryToId(o2.categoryKey));
    }
}

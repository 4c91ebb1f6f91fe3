/*
 * Orders TournamentsCategoryDetail items ascending by the int id PlayerActivityUtils.categoryToId
 * gives for each key. Because the Comparator is raw, both arguments are cast, and any other type
 * throws ClassCastException.
 */
package com.quadara.android.old.loader;

import com.quadara.android.old.model.playeractivity.TournamentsCategoryDetail;
import com.quadara.android.old.utils.PlayerActivityUtils;

import java.util.Comparator;

public final class TournamentsCategoryDetailComparator implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {
        return Integer.compare(PlayerActivityUtils.categoryToId(((TournamentsCategoryDetail)object1).key), PlayerActivityUtils.categoryToId(((TournamentsCategoryDetail)object2).key));
	}   
}

package com.quadara.android.old.loader;

import com.quadara.android.old.model.playeractivity.TournamentsCategoryDetail;

import java.util.Comparator;

public final class TournamentsCategoryDetailComparator implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {
        return GetPlayesActivityLoader.compareCategories((TournamentsCategoryDetail)object1, (TournamentsCategoryDetail)object2);
	}   
}

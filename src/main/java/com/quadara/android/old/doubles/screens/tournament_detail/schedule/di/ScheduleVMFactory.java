/*
 * Builds the schedule view model from a tournament, data source and livescores repository given at
 * construction; every request yields a new ScheduleViewModel keyed by the tournament's id.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.quadara.android.livescores.domain.LivescoresRepository;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ScheduleDataSource;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleViewModel;
import com.quadara.android.old.model.Tournament;

public final class ScheduleVMFactory implements ViewModelProvider.Factory {

    public final Tournament tournament;
    public final ScheduleDataSource dataSource;
    public final LivescoresRepository livescoresRepository;

    public ScheduleVMFactory(Tournament tournament, ScheduleDataSource scheduleDataSource, LivescoresRepository livescoresRepository) {

        this.tournament = tournament;
        this.dataSource = scheduleDataSource;
        this.livescoresRepository = livescoresRepository;

    }

    /**
     * The requested class is ignored, so asking for any ViewModel type still returns a
     * ScheduleViewModel; only the tournament id is read from the stored tournament.
     */
    @Override
    public final ViewModel create(Class cls) {
        return new ScheduleViewModel(this.tournament.getTournament_id(), this.dataSource, this.livescoresRepository);
    }

    /**
     * Delegates to the one-argument create and leaves the extras unused.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel vm = create(modelClass);
        return vm;
    }

}

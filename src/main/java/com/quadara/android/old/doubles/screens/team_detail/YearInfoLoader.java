/*
 * Drives the display of one year, chosen by type. With 0 it takes a loaded YearInfo and stores it
 * on the presenter, setting junior when seasons is non-empty. Then, if a view exists, it renders
 * the header, shows the content, runs a type-1 copy of itself and swaps the list, hiding progress
 * last. Any other type sets the year label with its older and newer flags.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import rx.functions.Action1;

public final class YearInfoLoader implements Action1 {
    public final TeamDetailPresenter presenter;
    public final int year;
    public final int type;

    public YearInfoLoader(final TeamDetailPresenter presenter, final int year, final int type) {
        this.type = type;
        this.presenter = presenter;
        this.year = year;
    }

    @Override
    public void call(final Object o) {
        switch (this.type) {
            default: {
                ITeamDetailView view = (ITeamDetailView) o;
                // Older years exist while year is above the bottom year in the stored response,
                // newer ones while it is below currentYear. Year 2022 with bottom 2019 and current
                // 2024 enables both.
                final boolean hasOlder = this.year > this.presenter.yearInfo.response.getTeam_stats().getBottom_year();
                final boolean hasNewer = this.year < this.presenter.currentYear;
                ((TeamDetailActivity) view).showYear(this.year, hasOlder, hasNewer);
                break;
            }
            case 0: {
                final TeamDetailPresenter.YearInfo yearInfo = (TeamDetailPresenter.YearInfo) o;
                TeamDetailPresenter presenter = this.presenter;
                presenter.junior = (yearInfo.seasons.size() > 0);
                presenter.yearInfo = yearInfo;
                presenter.viewIfExists().doOnNext(new TeamStatsRenderer(presenter, yearInfo)).doOnNext(new ProgressCallback(4)).doOnNext(new YearInfoLoader(presenter, this.year, 1)).doOnNext(new TeamActivityHandler(presenter, 1)).subscribe(new ProgressCallback(5));
                break;
            }
        }
    }
}

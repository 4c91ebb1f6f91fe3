/*
 * Dagger component tying AppModule, DataSourcesModule and GameModule into one graph whose
 * @Singleton bindings yield one shared instance per component instance. Callers pass an already
 * built object to an inject method, which fills that object's injected members from the graph;
 * this must happen before those members are read. The three plus methods create child components
 * that see all parent bindings and add bindings from the module instance passed in.
 */
package com.quadara.android.play.di;

import com.quadara.android.App;
import com.quadara.android.coaches.presentation.CoachesListActivity;
import com.quadara.android.head2head.DoublesH2HExtendedPresenter;
import com.quadara.android.livescores.presentation.LivescoresFragment;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.myplayers.presentation.MyPlayersActivity;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentComponent;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule;
import com.quadara.android.old.activity.LoginActivity;
import com.quadara.android.old.activity.PurchaseActivity;
import com.quadara.android.old.activity.SettingsActivity;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailPresenter;
import com.quadara.android.old.doubles.screens.h2h.DoublesH2HPresenter;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.DoublesPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.InfoPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.SinglesPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleDaggerComponent;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownPresenter;
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsPresenter;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.GamePresenter;
import com.quadara.android.play.mvp.presenter.HomePresenter;
import com.quadara.android.play.mvp.presenter.RankingsPresenter;
import com.quadara.android.play.service.SyncService;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentDaggerComponent;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentModule;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {
   AppModule.class,
   DataSourcesModule.class,
   GameModule.class
})
public interface AppComponent {

   // The 24 inject methods cover presenters, activities, a fragment, a service and App; Dagger
   // injects only members visible on the parameter's declared type and its superclasses, so a
   // subclass passed here gets none of its own injected fields.
   void inject(HomePresenter presenter);
   void inject(GamePresenter presenter);
   void inject(GameDetailPresenter presenter);
   void inject(RankingsPresenter presenter);
   // Services are created by the Android framework with no constructor arguments, so SyncService
   // gets its dependencies through this method instead.
   void inject(SyncService syncService);
   void inject(MatchDetailActivity activity);
   void inject(LivescoresFragment f);
   void inject(TeamDetailPresenter presenter);
   void inject(DoublePlayerActivityPresenter presenter);
   void inject(DoublesH2HPresenter presenter);
   void inject(DoubleMatchDetailPresenter presenter);
   void inject(DoublesH2HExtendedPresenter presenter);
   void inject(DoublesPresenter presenter);
   void inject(InfoPresenter presenter);
   void inject(SinglesPresenter singlesPresenter);
   void inject(CoachesListActivity coachesListActivity);
   void inject(SettingsActivity settingsActivity);
   void inject(LoginActivity loginActivity);
   void inject(LiveRankingsPresenter presenter);
   void inject(BreakDownPresenter presenter);
   void inject(MyPlayersActivity myPlayersActivity);
   void inject(PurchaseActivity purchaseActivity);
   // Subclasses of BaseMenuActivity that call this method receive only the fields declared in
   // BaseMenuActivity and its superclasses.
   void inject(BaseMenuActivity baseMenuActivity);
   // App receives its injected fields from the same component whose AppModule holds that App
   // instance.
   void inject(App app);

   // Each call returns a new child component built around the given module instance; parent
   // singletons are shared with it, not recreated.
   MyPlayersMatchesListFragmentComponent plusMyPlayerListFragmentComponent(
      MyPlayersMatchesListFragmentModule myPlayersMatchesListFragmentModule);

   StatisticsForGenderFragmentDaggerComponent plusStatisticsFragmentComponent(
      StatisticsForGenderFragmentModule statisticsForGenderFragmentModule);

   ScheduleDaggerComponent plusScheduleComponent(ScheduleModule scheduleModule);
}

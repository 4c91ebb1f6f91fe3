/*
 * Sets up the process-wide application object. On creation it publishes itself through the
 * companion, starts a background thread that builds the database helper, and clears the
 * ViewConfiguration field sHasPermanentMenuKey by reflection. It then creates the analytics
 * tracker, builds the dependency graph, injects gameHelper and starts a match fetch. On API 26 and
 * later it registers six notification channels, each with one of three bundled sounds. tracker and
 * gameHelper are lateinit and throw if used before onCreate sets them.
 */
package com.quadara.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.view.ViewConfiguration
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.quadara.android.old.db.DatabaseHelper
import com.quadara.android.old.model.MyPlayer
import com.quadara.android.old.model.game.GameHelper
import com.quadara.android.play.di.AppComponent
import com.quadara.android.play.di.AppModule
import com.quadara.android.play.di.DaggerAppComponent
import javax.inject.Inject
import rx.subjects.PublishSubject
import timber.log.Timber

class App : Application() {

    lateinit var tracker: Tracker

    @Inject
    lateinit var gameHelper: GameHelper
    /**
     * Emits an item on each updateReady call; the ready field holds the state that was set.
     */
    val readyEvents: PublishSubject<Boolean> = PublishSubject.create()
    var ready: Boolean = false
    var playerIds: HashSet<MyPlayer> = HashSet() // hashset contains ids of my players
    var loaded = false

    fun getTournamentSoundUri(): Uri {
        return Uri.parse("android.resource://" + packageName + "/" + R.raw.tournament_notification)
    }

    fun getMatchSoundUri(): Uri {
        return Uri.parse("android.resource://" + packageName + "/" + R.raw.tennis_notification)
    }
    fun getDefaultSoundUri(): Uri {
        return Uri.parse("android.resource://" + packageName + "/" + R.raw.score_notification)
    }

    /**
     * Builds a throwaway MyPlayer that carries only the id and asks the set whether it holds it,
     * so the answer depends on how MyPlayer defines equals and hashCode.
     */
    fun hasPlayer(id: Int): Boolean {
        val pl = MyPlayer().apply { this.player_id = id }
        return playerIds.contains(pl)
    }

    fun updateReady(ready: Boolean) {
        this.ready = ready
        readyEvents.onNext(true)
    }

    fun trackEvent(category: String, action: String, label: String) {
        tracker.send(HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build())
    }

    /**
     * Returns the private preferences file named pushSp; every call with that name gets the same
     * file.
     */
    fun getPushPreferences(): SharedPreferences {
        return getSharedPreferences("pushSp", Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Assigned as the first step of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        /**
         * Set only after injection in onCreate, so code that runs before that point cannot use it.
         */
        lateinit var appComponent: AppComponent
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        updateReady(true)
        // Opens the database off the main thread
        object : Thread() {
            override fun run() {
                super.run()
                // The helper is constructed and then discarded; onCreate does not wait for this
                // thread, so the steps below may run while it is still working.
                DatabaseHelper(this@App)
            }
        }.start()
        // If the field is missing or cannot be made accessible, the exception is swallowed and
        // startup continues.
        try {
            val view = ViewConfiguration.get(this)
            val menuKeyField = ViewConfiguration::class.java.getDeclaredField("sHasPermanentMenuKey")
            if (menuKeyField != null) {
                menuKeyField.isAccessible = true
                menuKeyField.setBoolean(view, false)
            }
        } catch (ex: Exception) {
            // Ignore
        }
        tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics)
        // The graph gets this Application through AppModule; injection has to come before
        // fetchMatchesIfNeeded because gameHelper is lateinit.
        val component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        component.inject(this)
        appComponent = component
        gameHelper.fetchMatchesIfNeeded()
        AndroidThreeTen.init(this)
        // Notification channels exist only from API 26, so older devices skip this block; creating
        // a channel whose id already exists keeps the sound and importance the user may have
        // changed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // One set of attributes, marking the sound as a notification sonification, is shared
            // by all six channels.
            val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.score_channel_id),
                    getString(R.string.score_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getDefaultSoundUri(), audioAttributes)
                })
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.mention_channel_id),
                    getString(R.string.mention_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getDefaultSoundUri(), audioAttributes)
                })

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.tournament_channel_id),
                    getString(R.string.tournament_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getTournamentSoundUri(), audioAttributes)
                })

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.match_alert_channel_id),
                    getString(R.string.match_alert_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getMatchSoundUri(), audioAttributes)
                })

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.doubles_match_channel_id),
                    getString(R.string.doubles_match_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getMatchSoundUri(), audioAttributes)
                })

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.doubles_tournament_channel_id),
                    getString(R.string.doubles_tournament_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.setSound(getTournamentSoundUri(), audioAttributes)
                })

        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Timber calls made before this line have no tree planted and are dropped.
        Timber.plant(Timber.DebugTree())
    }
}

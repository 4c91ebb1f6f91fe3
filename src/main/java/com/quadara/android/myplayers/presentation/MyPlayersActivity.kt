/*
 * Screen listing the matches of the user's followed players in two tabs, completed and scheduled,
 * each a MyPlayersMatchesListFragment created by MPFragmentAdapter. onCreate injects dependencies,
 * starts SyncService and sets the layout. It then may fetch a push token, shows a one-time coach
 * dialog, wires the pager to the tabs and observes the view model's matches. On API 33 and above
 * it also asks for notification permission. refresh() forwards to whichever list page is currently
 * shown.
 */
package com.quadara.android.myplayers.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.ActivityMyPlayersBinding
import com.quadara.android.myplayers.presentation.list.MyPlayerListMatchType
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragment
import com.quadara.android.old.dialog.InfoDialogFragment
import com.quadara.android.old.gcm.PushRepository
import com.quadara.android.play.service.SyncService
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import javax.inject.Inject
import listeners.DispatchingListener

@SuppressLint("CheckResult")
class MyPlayersActivity : BaseMenuActivity() {

    companion object {
        const val defaultIndex = 0
    }

    @Inject
    lateinit var vmFactory: MyPlayersViewModelFactory

    private val viewModel: MyPlayersViewModel by viewModels { vmFactory }
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the grant result is ignored.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    internal lateinit var viewBinding: ActivityMyPlayersBinding

    @Inject
    lateinit var pushRepository: PushRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModel is first read at the observe call, because the lazy delegate
        // needs the injected vmFactory.
        App.appComponent.inject(this)
        
        startService(Intent(this, SyncService::class.java))

        viewBinding = ActivityMyPlayersBinding.inflate(layoutInflater)

        setOwnContentView(viewBinding.root)
        setTitle(R.string.myPlayers)

        // An unset pushNotif preference counts as enabled; token fetch errors are swallowed by the
        // empty error handler.
        if (App.instance.getPushPreferences().getBoolean("pushNotif", true)) {
            pushRepository.fetchToken()
                .subscribe({ }, { })
        }

        val sp = App.instance.getSharedPreferences("coachSp", Context.MODE_PRIVATE)
        // mpVisited defaults to true, so the coach dialog appears on the first visit; commit
        // writes false synchronously so later visits skip it.
        if (sp.getBoolean("mpVisited", true)) {
            val title = getString(R.string.myPlayers)
            val message = getString(R.string.myPlayersCoach)
            InfoDialogFragment.newInstance(title, message)
                .show(supportFragmentManager, InfoDialogFragment::class.java.name)
            sp.edit().putBoolean("mpVisited", false).commit()
        }

        viewBinding.pager.adapter = MPFragmentAdapter(supportFragmentManager)
        viewBinding.tabs.setupWithViewPager(viewBinding.pager)

        viewModel.matches.observe(this, DispatchingListener(this, 3))

        fetchUnreadNotifications()

        // Request notification permission for Android 13+ (API 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    internal class MPFragmentAdapter(
            fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * getPageTitle indexes this with positions 0 and 1, so the array needs at least two
         * entries.
         */
        private val tabTitles: Array<String> = App.instance.resources.getStringArray(R.array.myPlayersTab)
        /**
         * -1 means no count is known, and the scheduled tab shows its plain title; with a value of
         * 5 the tab reads as its title plus " (5)".
         */
        var scheduledCount = -1

        override fun getItem(position: Int): Fragment {
            // Position 0 is the completed list; every other position, in practice 1, is the
            // scheduled list.
            val type = when (position) {
                0 -> MyPlayerListMatchType.COMPLETED
                else -> MyPlayerListMatchType.SCHEDULED
            }
            return MyPlayersMatchesListFragment().apply {
                arguments = bundleOf("listType" to type.name)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            val sb = StringBuilder(tabTitles[position])
            if (position == 1 && scheduledCount != -1) {
                sb.append(" ($scheduledCount)")
            }
            return sb.toString()
        }

        override fun getCount(): Int = 2
    }

    override fun refresh() {
        // With a pager adapter only the primary page has its menu visible, so this refreshes the
        // shown tab; nothing happens if no such fragment is added.
        supportFragmentManager.fragments.filterIsInstance<MyPlayersMatchesListFragment>().firstOrNull { it.isAdded && it.isMenuVisible }?.refresh()
    }
}

/*
 * Implements several Android, RxJava and Play Billing callback interfaces in one class. Each
 * callback casts the stored target to the type it expects, and callbacks that serve more than one
 * screen use the integer kind to choose a branch. Purchase updates, refresh, the two-argument
 * call, navigation selection and tab configuration have no kind check and cast target
 * unconditionally, so an instance only works for the callbacks that match the target it was built
 * with. On the purchase path, each purchase's signature is verified by the private helper and the
 * resulting PurchaseState is written into the billing object's state holder. The other callbacks
 * forward to methods on activities, fragments, presenters and view models, or change views
 * directly.
 */
package listeners

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicklisteners.ClickActionListener
import callbacks.PresenterCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadara.android.R
import com.quadara.android.billing.BillingErrorException
import com.quadara.android.billing.PurchaseState
import com.quadara.android.billing.QuadaraBilling
import com.quadara.android.coaches.presentation.CoachesListActivity
import com.quadara.android.coaches.presentation.ScreenState
import com.quadara.android.home.HomeActivity
import com.quadara.android.livescores.presentation.LivescoresFragment
import com.quadara.android.myplayers.presentation.MyPlayersActivity
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragment
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter
import com.quadara.android.old.doubles.screens.base.IBaseView
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy.CourtHeaderViewModel_
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity
import com.quadara.android.old.liverankings.screens.rankings.LiveRakingsFragment
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsMVPView
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsPresenter
import com.quadara.android.old.model.LiveRanking
import com.quadara.android.old.model.game.GameHelper
import com.quadara.android.old.model.game.Match
import com.quadara.android.old.model.response.ErrorResponse
import com.quadara.android.play.mvp.presenter.BasePresenter
import com.quadara.android.play.ui.GameDetailFragment
import com.quadara.android.play.ui.view.ItemClickSupport
import com.quadara.android.shared.domain.UnreadNotifications
import com.quadara.android.shared.domain.exception.NoInternetException
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.presentation.StatisticsActivity
import com.quadara.android.statistics.presentation.StatisticsForGenderFragment
import com.quadara.android.statistics.presentation.StatisticsScreen
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import rx.Observable
import rx.functions.Action2
import rx.functions.Func1

// Shared listener; [kind] selects which target type and behaviour each callback uses.
class DispatchingListener(val target: Any, val kind: Int) :
	PurchasesUpdatedListener, FlexibleDividerDecoration.VisibilityProvider,
	SwipeRefreshLayout.OnRefreshListener,
	ItemClickSupport.OnItemClickListener, Action2<Any?, Any?>,
	Func1<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy,
	BottomNavigationView.OnNavigationItemSelectedListener,
	Observer<Any?> {
	
	/**
	 * On an OK response, every purchase in the list is checked and written to the state in list
	 * order, and a null list counts as empty. Each assignment replaces the previous value. Any
	 * other response code publishes a single Error without reading the list.
	 */
	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
		val quadaraBilling = target as QuadaraBilling
		val purchaseState = quadaraBilling.state
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			for (p: Purchase in purchases.orEmpty()) {
				when (verifyValidSignature(p.originalJson, p.signature)) {
					true -> {
						// Only the PENDING state maps to Pending; any other purchase state is
						// reported as Purchased.
						if (p.purchaseState == Purchase.PurchaseState.PENDING) {
							purchaseState.value = PurchaseState.Pending(p)
						} else {
							purchaseState.value = PurchaseState.Purchased(p)
						}
					}
					false -> {
						purchaseState.value = PurchaseState.InvalidSignature(p)
					}
				}
			}
		} else {
			purchaseState.value = PurchaseState.Error(BillingErrorException())
		}
	}
	
	// Checks the purchase data against its SHA1withRSA signature using the app's billing public key.
	private fun verifyValidSignature(signedData: String, signature: String): Boolean {
		// Empty signed data, an empty key string or an empty signature fails the check before any
		// key is parsed.
		if (TextUtils.isEmpty(signedData)
			|| TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY")
			|| TextUtils.isEmpty(signature)
		) {
			return false
		}
		// A missing RSA provider is rethrown as an unchecked RuntimeException, and a key that is
		// not a valid X.509 public key is rethrown as IOException. Both therefore propagate out of
		// onPurchasesUpdated instead of returning false.
		val key: PublicKey = try {
			val decodedKey = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", Base64.DEFAULT)
			KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
		} catch (e: NoSuchAlgorithmException) {
			throw RuntimeException(e)
		} catch (e: InvalidKeySpecException) {
			throw IOException("Invalid key specification: $e")
		}
		// A signature that is not valid Base64 counts as a failed check rather than an error.
		val signatureBytes: ByteArray = try {
			Base64.decode(signature, Base64.DEFAULT)
		} catch (e: IllegalArgumentException) {
			return false
		}
		// Hashes the UTF-8 bytes of signedData with SHA-1 and checks the result against the RSA
		// key. Key or signature format problems yield false, while a missing algorithm is
		// rethrown.
		return try {
			val verifier = Signature.getInstance("SHA1withRSA")
			verifier.initVerify(key)
			verifier.update(signedData.toByteArray())
			verifier.verify(signatureBytes)
		} catch (e: NoSuchAlgorithmException) {
			throw RuntimeException(e)
		} catch (e: InvalidKeyException) {
			false
		} catch (e: SignatureException) {
			false
		}
	}
	
	/**
	 * Kind 8 hides the divider under a row unless the next row has the same model class. For
	 * example, two adjacent rows of one class keep their divider, and the last row, whose next
	 * model is null, always hides it. Any negative position also hides the divider.
	 */
	override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean = when (kind) {
		8 -> {
			val coachesListActivity = target as CoachesListActivity
			var hide = true
			if (position >= 0) {
				val controller = coachesListActivity.controller
				val model = controller.adapter.getModelAtPosition(position)
				val nextModel = if (position + 1 < controller.adapter.itemCount) {
					controller.adapter.getModelAtPosition(position + 1)
				} else {
					null
				}
				hide = model.javaClass != nextModel?.javaClass
			}
			hide
		}
		else -> {
			// Other kinds serve the schedule list, where the divider is hidden only before a court
			// header row, after the last row, or at a negative position.
			val fragment = target as ScheduleFragment
			var hide = true
			if (position >= 0) {
				// A null controller or adapter gives a count of zero, which hides every divider.
				val itemCount = fragment.controller?.adapter?.itemCount ?: 0
				if (position + 1 < itemCount) {
					fragment.controller?.adapter?.getModelAtPosition(position)
					hide = fragment.controller?.adapter?.getModelAtPosition(position + 1) is CourtHeaderViewModel_
				}
			}
			hide
		}
	}
	
	/**
	 * Clears the refreshing flag as soon as loadData returns.
	 */
	override fun onRefresh() {
		val activity = target as HomeActivity
		activity.loadData()
		activity.binding.swipeRefresh.isRefreshing = false
	}
	
	/**
	 * Kind 15 passes the target match list and the incoming match list to
	 * GameHelper.removeAllMatches. Any other kind treats value as an Observable and applies the
	 * presenter's bindToView transformer to it.
	 */
	override fun call(value: Any?): Any? = when (kind) {
		15 -> GameHelper.removeAllMatches(target as List<Match>, value as List<Match>)
		else -> (target as BasePresenter<*>).bindToView<Any?>().call(value as Observable<Any?>)
	}
	
	/**
	 * Forwards the view and rankings to LiveRankingsPresenter.showRankings; this callback has no
	 * kind check.
	 */
	override fun call(view: Any?, rankings: Any?) =
		LiveRankingsPresenter.showRankings(
			view as LiveRankingsMVPView,
			rankings as List<LiveRanking>
		)
	
	/**
	 * Not part of any implemented interface. Kind 10 treats target as an ErrorResponse and shows
	 * it on the view. Any other kind wraps the target presenter in a PresenterCallback with code 0
	 * and passes that as the message.
	 */
	fun showError(view: Any?) {
		when (kind) {
			10 -> (view as IBaseView).showErrorResponse(target as ErrorResponse)
			else -> (view as IBaseView).showMessage(PresenterCallback(target as BaseErrorPresenter<*>, 0))
		}
	}
	
	/**
	 * The cast of value must match the state type of the screen that each kind serves.
	 */
	override fun onChanged(value: Any?) {
		when (kind) {
			// Handles loading, data and error independently from one ScreenState. A state that
			// carries both data and a NoInternetException first shows the list and then hides it
			// again. Any state without an error hides the connection-error layout.
			0 -> {
				val activity = target as CoachesListActivity
				val state = value as ScreenState
				if (state.loading) {
					activity.viewBinding.listContent.recyclerView.visibility = View.GONE
					activity.showProgressInLayout()
				} else {
					activity.hideProgressInLayout()
				}
				val data = state.coachesWithNationalities
				if (data != null) {
					activity.viewBinding.listContent.recyclerView.visibility = View.VISIBLE
					activity.controller.setData(data.coaches)
					val view = activity.findViewById<View>(R.id.menu_nationality)
					// The nationality menu view may not exist yet, so the listener is attached
					// only when findViewById finds it, and it is attached again on every emission
					// that carries data.
					view?.setOnClickListener(ClickActionListener(activity, 1))
				}
				val error = state.error
				if (error != null) {
					if (error is NoInternetException) {
						activity.viewBinding.listContent.recyclerView.visibility = View.GONE
						activity.showConnectionErrorInLayout()
					} else {
						Snackbar.make(activity.viewBinding.root, R.string.generic_server_error, Snackbar.LENGTH_SHORT).show()
					}
				} else {
					activity.hideConnectionErrorInLayout()
				}
			}
			// Kind 1 lets a plain lambda act as the observer.
			1 -> (target as (Any?) -> Unit).invoke(value)
			2 -> LivescoresFragment.render(
				target as LivescoresFragment,
				value as com.quadara.android.livescores.presentation.ScreenState
			)
			3 -> {
				val activity = target as MyPlayersActivity
				// Stores the list size as the scheduled count. A null list leaves counter null,
				// and counter!! then throws whenever the adapter has the expected type.
				val counter = (value as List<*>?)?.size
				val pagerAdapter = activity.viewBinding.pager.adapter as? MyPlayersActivity.MPFragmentAdapter
				if (pagerAdapter != null) {
					pagerAdapter.scheduledCount = counter!!
				}
				(activity.viewBinding.pager.adapter as? MyPlayersActivity.MPFragmentAdapter)?.notifyDataSetChanged()
			}
			4 -> (target as MyPlayersMatchesListFragment).renderState(
				value as com.quadara.android.myplayers.presentation.list.ScreenState
			)
			// Kind 5 refreshes the menu with unread notifications; every kind not listed above
			// renders the statistics fragment.
			5 -> (target as BaseMenuActivity).bindMenuItems(value as UnreadNotifications)
			else -> (target as StatisticsForGenderFragment).renderScreen(value as StatisticsScreen)
		}
	}
	
	/**
	 * Maps the chosen menu id to a ranking filter, treating unknown ids as ALL. It then stores a
	 * copy of the current filters with only the ranking changed and reapplies it. Returning true
	 * marks the item as selected.
	 */
	override fun onNavigationItemSelected(item: MenuItem): Boolean =
		(target as StatisticsForGenderFragment).let { statisticsForGenderFragment ->
			val viewModel = statisticsForGenderFragment.viewModel
			val filter = when (item.itemId) {
				R.id.filter_top_100 -> RankingFilter.TOP_100
				R.id.filter_top_250 -> RankingFilter.TOP_250
				R.id.filter_top_500 -> RankingFilter.TOP_500
				R.id.filter_all -> RankingFilter.ALL
				else -> RankingFilter.ALL
			}
			// Assigning first means applyFilters receives the updated filters object.
			viewModel.filters = viewModel.filters.copy(ranking = filter)
			viewModel.applyFilters(viewModel.filters)
			true
		}
	
	override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
		when (kind) {
			// Kind 13 opens the breakdown screen for the tapped row, passing the presenter's tour
			// id as type and the row's player id; other kinds delegate to GameDetailFragment.
			13 -> {
				val fragment = target as LiveRakingsFragment
				val intent = Intent(fragment.context, BreakDownActivity::class.java)
				val gameType: Int = (fragment.presenter as LiveRankingsPresenter).rankingsTourId
				// Position indexes adapter.items directly, so it must fall within the current
				// list.
				val playerId: Int = (fragment.adapter.items[position] as LiveRanking).id
				val bundle = Bundle().apply {
					putInt("type", gameType)
					putInt("player_id", playerId)
				}
				fragment.startActivity(intent.putExtras(bundle))
			}
			else -> GameDetailFragment.onMatchItemClicked(target as GameDetailFragment, recyclerView, position, v)
		}
	}
	
	/**
	 * Position 0 gets the men's title and every other position the women's title; for example,
	 * position 1 and any later tab are titled as women's tabs.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val context = target as StatisticsActivity
		tab.text = context.getString(
			when (if (position == 0) Gender.MAN else Gender.WOMAN) {
				Gender.MAN -> R.string.statistics_tab_men
				Gender.WOMAN -> R.string.statistics_tab_women
			}
		)
	}
	
}

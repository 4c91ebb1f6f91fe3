/*
 * Shows the user's notifications in a list, filtered by five radio-style buttons, and loads them
 * through the support LoaderManager. The notifications loader stores its result in mResponse,
 * which the filter buttons, setupViews and the options menu all read. Each button click swaps in a
 * new adapter over one of the response's lists. The clear and refresh menu items run their own
 * loaders, and each ends by restarting the notifications loader so the list reloads. onResume also
 * reloads when the App's loaded flag is set.
 */
package com.quadara.android.old.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.adapter.NotificationsAdapter;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.ClearNotificationsLoader;
import com.quadara.android.old.loader.GetUserNotificationsLoader;
import com.quadara.android.old.loader.ReadAllNotificationsLoader;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.UserNotification;
import com.quadara.android.old.model.response.ClearNotificationsResponse;
import com.quadara.android.old.model.response.ReadNotificationResponse;
import com.quadara.android.old.model.response.UserNotificationsResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

import java.util.List;

public class ActivityActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<UserNotificationsResponse> {
	/**
	 * Filter buttons acting as one radio group: setCheckedButton checks the button whose id
	 * matches and unchecks the rest.
	 */
	private OwnRadioButton btnAll, btnComments, btnDrawAlert, btnMentions, btnInteresting;

	private ListView listActivity;
	private TextView emptyView, errorView;

	/**
	 * These three ids share one LoaderManager and must differ, because restartLoader uses the id
	 * to pick which loader and callbacks run.
	 */
	private static final int USER_NOTIF_LOADER_ID = 5000;
	private static final int READ_NOTIFICATIONS_LOADER_ID = 5001;
	private static final int CLEAR_NOTIFICATIONS_LOADER_ID = 923;

	/**
	 * Last successful notifications response. It is null before the first load and after a clear;
	 * then filter clicks only move the check state and the clear item stays hidden.
	 */
	private UserNotificationsResponse mResponse;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOwnContentView(R.layout.activity_activity);
		setTitle(R.string.activity);
		listActivity = findViewById(R.id.listActivity);
		emptyView = findViewById(R.id.textEmpty);
		errorView = findViewById(R.id.textError);
		// initLoader reuses an existing loader with this id, so onCreateLoader runs only when none
		// exists yet.
		getSupportLoaderManager().initLoader(USER_NOTIF_LOADER_ID, null, this);

		initButtons();
	}

	private void initButtons() {
		btnAll = findViewById(R.id.btnAll);
		btnComments = findViewById(R.id.btnComments);
		btnDrawAlert = findViewById(R.id.btnDrawAlert);
		btnMentions = findViewById(R.id.btnMentions);
		btnInteresting = findViewById(R.id.btnInteresting);

		// All is the default filter, which is also the only filter under which the clear item can
		// appear.
		btnAll.setChecked(true);

		btnAll.setOnClickListener(mRadioGroupClickListener);
		btnComments.setOnClickListener(mRadioGroupClickListener);
		btnDrawAlert.setOnClickListener(mRadioGroupClickListener);
		btnMentions.setOnClickListener(mRadioGroupClickListener);
		btnInteresting.setOnClickListener(mRadioGroupClickListener);

		// Without a subscription the fifth button is removed and the parent's weight sum is
		// lowered to 4 to match the four buttons left visible; this relies on the parent being a
		// LinearLayout.
		if (!hasUserSubscription()) {
			btnInteresting.setVisibility(View.GONE);
			LinearLayout topLayout = (LinearLayout) btnInteresting.getParent();
			topLayout.setWeightSum(4f);
		}

	}

	private void setCheckedButton(int btnId) {
		btnAll.setChecked(btnId == btnAll.getId());
		btnComments.setChecked(btnId == btnComments.getId());
		btnInteresting.setChecked(btnId == btnInteresting.getId());
		btnMentions.setChecked(btnId == btnMentions.getId());
		btnDrawAlert.setChecked(btnId == btnDrawAlert.getId());

		// Invalidating the menu reruns onPrepareOptionsMenu, where the clear item's visibility
		// depends on whether All is checked.
		supportInvalidateOptionsMenu();
	}

	private View.OnClickListener mRadioGroupClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			setCheckedButton(v.getId());

			// Before any data has loaded, a click only moves the check state.
			if (mResponse == null) {
				return;
			}

			switch (v.getId()) {
			case R.id.btnAll:
				listActivity.setAdapter(new NotificationsAdapter(ActivityActivity.this, mResponse.getListAll()));
				checkIfListIsEmpty(mResponse.getListAll());
				break;
			case R.id.btnComments:
				listActivity.setAdapter(new NotificationsAdapter(ActivityActivity.this, mResponse.getListComments()));
				checkIfListIsEmpty(mResponse.getListComments());
				break;
			case R.id.btnDrawAlert:
				listActivity.setAdapter(new NotificationsAdapter(ActivityActivity.this, mResponse.getListDrawAlerts()));
				checkIfListIsEmpty(mResponse.getListDrawAlerts());
				break;
			case R.id.btnInteresting:
				listActivity.setAdapter(new NotificationsAdapter(ActivityActivity.this, mResponse.getListInteresting()));
				checkIfListIsEmpty(mResponse.getListInteresting());
				break;
			case R.id.btnMentions:
				listActivity.setAdapter(new NotificationsAdapter(ActivityActivity.this, mResponse.getListMentions()));
				checkIfListIsEmpty(mResponse.getListMentions());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Replays a click on the checked button so that a reload shows the filter the user had chosen,
	 * not only the All list that setupViews installs.
	 */
	private void setUpViewByCheckedButton() {
		if (btnAll.checked) {
			btnAll.performClick();
		} else if (btnComments.checked) {
			btnComments.performClick();
		} else if (btnInteresting.checked) {
			btnInteresting.performClick();
		} else if (btnMentions.checked) {
			btnMentions.performClick();
		} else if (btnDrawAlert.checked) {
			btnDrawAlert.performClick();
		}
	}

	private void setupViews() {
		if (mResponse == null) {
			return;
		}
		// The All list is set first; setUpViewByCheckedButton, called after this in
		// onLoadFinished, replaces it when another filter is checked. The item listener belongs to
		// the ListView, so it survives those adapter swaps.
		listActivity.setAdapter(new NotificationsAdapter(this, mResponse.getListAll()));
		listActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Assumes every adapter item is a UserNotification. Type 5 opens the tournament
				// screen on its singles tab, using the notification's match id as the tournament
				// id; any other type opens match detail with that id under the "match_id" extra.
				UserNotification notification = (UserNotification) parent.getItemAtPosition(position);
				if (notification.getType() != 5) {
					Intent intent = new Intent(ActivityActivity.this, MatchDetailActivity.class);
					intent.putExtra("match_id", notification.getMatch_id());
					startActivity(intent);
				} else {
					startActivity(TournamentDetailActivity.createIntent(
							ActivityActivity.this,
							new Tournament(notification.getMatch_id()),
							TournamentDetailActivity.Tab.SINGLES));
				}
			}
		});

	}

	/**
	 * Null and empty lists are handled alike: the list is hidden and the empty text is shown.
	 */
	public void checkIfListIsEmpty(List<UserNotification> list) {
		if (list == null) {
			listActivity.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else if (list.size() == 0) {
			listActivity.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listActivity.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	private LoaderManager.LoaderCallbacks<ClearNotificationsResponse> mClearNotificationsCallback = new LoaderManager.LoaderCallbacks<ClearNotificationsResponse>() {

		@Override
		public Loader<ClearNotificationsResponse> onCreateLoader(int id, Bundle bundle) {
			showProgressDialog();
			return new ClearNotificationsLoader(ActivityActivity.this);
		}

		@Override
		public void onLoadFinished(Loader<ClearNotificationsResponse> loader, ClearNotificationsResponse response) {
			// The progress dialog is hidden whether or not the clear succeeded, and checkForError
			// runs in both cases.
			hideProgressDialog();
			if (response != null) {
				listActivity.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				// Dropping mResponse before invalidating the menu hides the clear item. Until the
				// restarted loader delivers, filter clicks do nothing beyond checking the button.
				mResponse = null;
				supportInvalidateOptionsMenu();
				getSupportLoaderManager().restartLoader(USER_NOTIF_LOADER_ID, null, ActivityActivity.this);
				fetchUnreadNotifications();
				App.Companion.getInstance().setLoaded(true);
			}
			checkForError((BaseLoader) loader);
		}

		@Override
		public void onLoaderReset(Loader<ClearNotificationsResponse> loader) {
		}
	};

	@Override
	public Loader<UserNotificationsResponse> onCreateLoader(int id, Bundle bundle) {
		// Every notifications load, including those started after clear or mark-all-read, shows
		// the in-layout progress that onLoadFinished hides.
		showProgressInLayout();
		return new GetUserNotificationsLoader(this);
	}

	@Override
	public void onLoadFinished(Loader<UserNotificationsResponse> loader, UserNotificationsResponse response) {
		hideProgressInLayout();
		BaseLoader<UserNotificationsResponse> baseLoader = (BaseLoader<UserNotificationsResponse>) loader;
		handleUberMessage(baseLoader.getParams());
		if (response != null) {
			// mResponse must be set before setupViews, which returns early on null, and before the
			// menu is invalidated, since onPrepareOptionsMenu reads it.
			mResponse = response;
			setupViews();
			supportInvalidateOptionsMenu();
			setUpViewByCheckedButton();
			fetchUnreadNotifications();
		} else if (baseLoader.getErrorCode() == -12) {
			showConnectionErrorInLayout();
		} else if (!ErrorUtils.redirectToPurchaseOnError(this, baseLoader.getErrorCode())) {
			listActivity.setVisibility(View.GONE);
			emptyView.setText(baseLoader.getErrorDesc());
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoaderReset(Loader<UserNotificationsResponse> loader) {

	}

	@Override
	public boolean onCreateOptionsMenu(@NonNull Menu menu) {
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		MenuItem menuItem = menu.findItem(R.id.menu_clear);
		// Clear starts hidden; onPrepareOptionsMenu decides its real visibility.
		menuItem.setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
		MenuItem menuItem = menu.findItem(R.id.menu_clear);
		if (menuItem != null) {
			// Clear shows only when data is loaded, the All list is non-empty and the All filter
			// is checked. The btnAll null check covers a menu prepared before initButtons has run.
			menuItem.setVisible(mResponse != null && mResponse.getListAll().size() > 0 && btnAll != null && btnAll.checked);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_clear: {
			// restartLoader, unlike initLoader, always starts a fresh load, so each tap sends a
			// new request.
			getSupportLoaderManager().restartLoader(CLEAR_NOTIFICATIONS_LOADER_ID, null, mClearNotificationsCallback);
			break;
		}
		case R.id.menu_refresh: {
			// Refresh marks all notifications read, and its callback then reloads the list.
			getSupportLoaderManager().restartLoader(READ_NOTIFICATIONS_LOADER_ID, null, mReadAllNotificationsCallback);
			break;
		}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads on resume only when the App's loaded flag is true; the clear callback is one
		// place that sets this flag.
		if (App.Companion.getInstance().getLoaded()) {
			getSupportLoaderManager().restartLoader(USER_NOTIF_LOADER_ID, null, this);
		}
	}

	private LoaderManager.LoaderCallbacks<ReadNotificationResponse> mReadAllNotificationsCallback = new LoaderManager.LoaderCallbacks<ReadNotificationResponse>() {

		@Override
		public Loader<ReadNotificationResponse> onCreateLoader(int id, Bundle bundle) {
			showProgressInLayout();
			return new ReadAllNotificationsLoader(ActivityActivity.this);
		}

		@Override
		public void onLoadFinished(Loader<ReadNotificationResponse> loader, ReadNotificationResponse response) {
			// The list reloads whatever the response is, and that load's onLoadFinished hides the
			// progress shown in onCreateLoader.
			getSupportLoaderManager().restartLoader(USER_NOTIF_LOADER_ID, null, ActivityActivity.this);
		}

		@Override
		public void onLoaderReset(Loader<ReadNotificationResponse> loader) {
		}

	};

	@Override
	public void refresh() {
		getSupportLoaderManager().restartLoader(USER_NOTIF_LOADER_ID, null, this);
	}

}

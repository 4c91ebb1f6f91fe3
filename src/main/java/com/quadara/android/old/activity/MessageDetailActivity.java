/*
 * Shows one message's title, formatted date, HTML body and an optional action button. It is opened
 * with one of two intents: one carries only a message id, which onCreate hands to
 * GetMessageLoader, and onLoadFinished then shows the result or passes the loader to the error
 * check. The other carries the whole Message, which is shown straight away without loading. The
 * button's target screen depends on the message's type code.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.GetMessageLoader;
import com.quadara.android.old.model.Message;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.utils.Utils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<Message>{
	
	/**
	 * Must match the string returned by getDate; a date in any other shape fails to parse and the
	 * date view is left as the layout set it.
	 */
	private static final String DATE_FORMAT_INPUT = "yyyy-MM-dd HH:mm:ss";
	
	private static final String DATE_FORMAT_OUTPUT = "dd. MM. yyyy HH:mm:ss";
	
	private static final String LOAD_DATA_KEY = "loadData";
	
	private static final String MESSAGE_ID_KEY = "messageId";
	
	private static final String MESSAGE_KEY = "message";
	
	protected static final String TAG = MessageDetailActivity.class.getName();
	
	/**
	 * The load flag is true, so onCreate starts the loader, and onCreateLoader reads the id back
	 * from the same intent.
	 */
	public static Intent generateIntent(Context ctx, int messageId) {
		Intent result = new Intent(ctx, MessageDetailActivity.class);
		
		result.putExtra(MESSAGE_ID_KEY, messageId);
		result.putExtra(LOAD_DATA_KEY, true);
		
		return result;
	}
	
	/**
	 * The Message travels as a parcelable extra, and the false flag makes onCreate show it
	 * directly.
	 */
	public static Intent generateIntent(Context ctx, Message msg) {
		Intent result = new Intent(ctx, MessageDetailActivity.class);
		
		result.putExtra(MESSAGE_KEY, msg);
		result.putExtra(LOAD_DATA_KEY, false);
		
		return result;
	}

	/**
	 * Left empty, so a refresh request from the base class does nothing on this screen.
	 */
	@Override
	public void refresh() {
		
		
		
	}
	
	/**
	 * Loader id 0 with initLoader reuses a loader already registered under that id, for example
	 * after recreation, instead of building a new one through onCreateLoader.
	 */
	private void loadMessage() {
		getSupportLoaderManager().initLoader(0, null, this);
	}

	private void handleError(BaseLoader<?> loader) {
		checkForError(loader);
	}
	
	private void showMessage(final Message message) {
		TextView txtMessageTitle = (TextView) findViewById(R.id.txtMessageTitle);
		TextView txtDate = (TextView) findViewById(R.id.txtDate);
		TextView txtMessageBody = (TextView) findViewById(R.id.txtMessageBody);
		Button btnAction = (Button) findViewById(R.id.btnAction);
		
		txtMessageTitle.setText(message.getTitle());
		// Converts the HTML markup to styled text, then trims surrounding whitespace so the body
		// does not start or end with blank lines.
		txtMessageBody.setText(Utils.trimWhitespace(Html.fromHtml(message.getMessage())));
		
		// The date is reordered from year-month-day to day-month-year, joined by ". ", and the
		// time of day is kept unchanged.
		DateFormat inputFormat = new SimpleDateFormat(DATE_FORMAT_INPUT);
		try {
			Date date = inputFormat.parse(message.getDate());
			SimpleDateFormat outputFormat = new SimpleDateFormat(DATE_FORMAT_OUTPUT);
			txtDate.setText(outputFormat.format(date));
		} catch (ParseException ignored) {}
		btnAction.setText(message.getAction_text());
		
		// The button stays visible unless the type is 0 or there is no action text; the click
		// listener below is attached either way.
		if (message.getType() == 0 || TextUtils.isEmpty(message.getAction_text())) {
			btnAction.setVisibility(View.GONE);
		}
		
		btnAction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Type 1 opens purchase, types 2 and 5 open settings, 3 opens the match under the
				// extra "match_id", 4 opens the tournament on its singles tab, 6 opens the player,
				// and any other type does nothing.
				switch (message.getType()) {
					case 1: {
						startActivity(new Intent(MessageDetailActivity.this, PurchaseActivity.class));
						break;
					}
					case 2:
					case 5: {
						startActivity(new Intent(MessageDetailActivity.this, SettingsActivity.class));
						break;
					}
					case 3: {
						Intent startMatchIntent = new Intent(MessageDetailActivity.this, MatchDetailActivity.class);
						startMatchIntent.putExtra("match_id", message.getItem_id());
						startActivity(startMatchIntent);
						break;
					}
					case 4: {
						startActivity(TournamentDetailActivity.createIntent(MessageDetailActivity.this, new Tournament(message.getItem_id()), TournamentDetailActivity.Tab.SINGLES));
						break;
					}
					case 6: {
						startPlayerActivity(message.getItem_id());
						break;
					}
					default:
						break;
				}
			}
		});
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setOwnContentView(R.layout.activity_message_detail);
		
		Intent intent = getIntent();
		
		// Defaults to true, so an intent without the flag is treated as a request to load by id.
		boolean loadData = intent.getBooleanExtra(LOAD_DATA_KEY, true);
		
		if (loadData) {
			loadMessage();
		} else {
			Message msg = getIntent().getParcelableExtra(MESSAGE_KEY);
			showMessage(msg);
		}
		
		getSupportActionBar().setTitle(R.string.message);
	}
	
	@Override
	public Loader<Message> onCreateLoader(final int id, final Bundle args) {
		Intent intent = getIntent();
		// A missing id falls back to 0.
		int messageId = intent.getIntExtra(MESSAGE_ID_KEY, 0);
		
		return new GetMessageLoader(this, messageId);
	}

	@Override
	public void onLoadFinished(final Loader<Message> loader, final Message data) {
		// A null result counts as a failure; the cast requires the loader to be a BaseLoader so
		// the error check can read it.
		if (data != null) {
			showMessage(data);
		} else {
			handleError((BaseLoader<?>) loader);
		}
	}

	@Override
	public void onLoaderReset(final Loader<Message> loader) {
		
	}
}

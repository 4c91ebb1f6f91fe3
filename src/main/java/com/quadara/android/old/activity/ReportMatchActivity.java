/*
 * Sends a report about one match, identified by the intent's matchId extra, with a reason chosen
 * from a radio group and an optional note. The toolbar send item and refresh both call sendReport.
 * sendReport checks that a reason is chosen and then restarts the loader. onCreateLoader reads the
 * form when the request is built, and onLoadFinished either confirms and closes the screen or
 * shows an error.
 */
package com.quadara.android.old.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.ReportMatchLoader;
import com.quadara.android.old.model.response.SendReportResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class ReportMatchActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<SendReportResponse> {

    public static final String MATCH_ID_KEY = "matchId";

    protected static final String TAG = "ReportMatchActivity";
    private static final int LOADER_ID_REPORT = 0;

    private EditText mEditNote;
    private RadioGroup mRadioGroup;

    private void sendReport() {
        // -1 means no radio button is checked; the user gets a toast and nothing is sent.
        if (mRadioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, getString(R.string.noReasonSelected),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Null args are passed because onCreateLoader reads the form directly. forceLoad starts
        // the request at once, even if the loader would not start on its own.
        getSupportLoaderManager().restartLoader(LOADER_ID_REPORT, null, this)
                .forceLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_report_match);
        setTitle(R.string.reportMatch);
        mEditNote = (EditText) findViewById(R.id.editNote);
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
    }

    @Override
    public Loader<SendReportResponse> onCreateLoader(int id, Bundle args) {
        showProgressDialog();
        // Maps the checked radio button to reason code 1, 2 or 3. Any other id leaves the code at
        // 0.
        int reportReason = 0;
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.radioCancelledMatch:
                reportReason = 1;
                break;
            case R.id.radioAbusingComment:
                reportReason = 2;
                break;
            case R.id.radioNoReason:
                reportReason = 3;
                break;
        }
        // A missing matchId extra is sent as 0.
        return new ReportMatchLoader(this, getIntent().getIntExtra(MATCH_ID_KEY, 0), reportReason, mEditNote
                .getText().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(R.string.reportMatch);
        item.setIcon(R.drawable.ic_menu_send);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendReport();
                // Returning false leaves the click unconsumed, so normal menu dispatch still runs
                // after the report is started.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void refresh() {
        hideConnectionErrorInLayout();
        sendReport();
    }

    @Override
    public void onLoadFinished(Loader<SendReportResponse> loader, SendReportResponse response) {
        hideProgressDialog();
        if (response != null) {
            Toast.makeText(this, getString(R.string.matchWasReported), Toast.LENGTH_SHORT).show();
            finish();
        } else if (!ErrorUtils.redirectToPurchaseOnError(this, ((BaseLoader<?>) loader).getErrorCode())) {
            showConnectionErrorInLayout();
        }
    }

    @Override
    public void onLoaderReset(Loader<SendReportResponse> loader) {

    }
}

/*
 * Lists messages fetched by MessagesLoader, showing a progress view while the load runs. On
 * failure, it redirects to purchase, shows the empty text, or shows a connection error, depending
 * on the loader's error code. Tapping a row opens MessageDetailActivity with the Message itself,
 * so the detail screen does not reload it. The refresh menu item hides both views and restarts the
 * loader.
 */
package com.quadara.android.old.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.R;
import com.quadara.android.old.adapter.MessagesAdapter;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.MessagesLoader;
import com.quadara.android.old.model.Message;
import com.quadara.android.old.model.response.MessagesResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class MessagesListActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<MessagesResponse> {

    protected static final String TAG = MessagesListActivity.class.getName();

    /**
     * Both fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.list)
    ListView mList;

    @BindView(R.id.textEmpty)
    TextView mTxtEmpty;

    private void handleError(BaseLoader<?> loader) {
        // When the helper handles the error code by redirecting, no view changes are made here.
        if (ErrorUtils.redirectToPurchaseOnError(this, loader.getErrorCode())) {
            return;
        }

        // -12 is the connection error code
        if (loader.getErrorCode() != -12) {
            // Any code other than -12 is shown as the empty text in place of the list.
            mList.setVisibility(View.GONE);
            mTxtEmpty.setVisibility(View.VISIBLE);
        } else {
            mTxtEmpty.setVisibility(View.GONE);
            showConnectionErrorInLayout();
        }
    }

    private void showData(MessagesResponse data) {
        mList.setVisibility(View.VISIBLE);
        // A new adapter is built from the whole response on each load, replacing the previous one.
        mList.setAdapter(new MessagesAdapter(this, 0, data));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOwnContentView(R.layout.activity_messages_list);
        // Must run after setOwnContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);

        mTxtEmpty.setVisibility(View.GONE);

        showProgressInLayout();
        // forceLoad starts loading at once, even when initLoader returns an existing loader.
        getSupportLoaderManager().initLoader(0, null, this).forceLoad();

        getSupportActionBar().setTitle(R.string.messages);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Rows are expected to be Message objects; the cast fails if the adapter returns
                // anything else.
                Message msg = (Message) parent.getItemAtPosition(position);

                startActivity(MessageDetailActivity.generateIntent(MessagesListActivity.this, msg));
            }

        });
    }

    @Override
    public Loader<MessagesResponse> onCreateLoader(final int id, final Bundle args) {
        return new MessagesLoader(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuItem itemRefresh = menu.add(R.string.refresh);
        itemRefresh.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                refresh();
                return true;
            }
        });
        itemRefresh.setIcon(R.drawable.icon_menu_refresh);
        itemRefresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The super call lets the base class add its own menu items after the refresh item.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void refresh() {
        mList.setVisibility(View.GONE);
        mTxtEmpty.setVisibility(View.GONE);
        showProgressInLayout();

        // restartLoader discards the old loader and builds a fresh MessagesLoader through
        // onCreateLoader; forceLoad then starts it.
        getSupportLoaderManager().restartLoader(0, null, this).forceLoad();
    }

    @Override
    public void onLoadFinished(final Loader<MessagesResponse> loader, final MessagesResponse data) {
        // The progress view is hidden before either outcome is shown.
        hideProgressInLayout();
        if (data != null) {
            showData(data);
        } else {
            handleError((BaseLoader<?>) loader);
        }
    }

    @Override
    public void onLoaderReset(final Loader<MessagesResponse> loader) {

    }
}

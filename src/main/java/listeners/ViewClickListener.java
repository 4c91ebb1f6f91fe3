package listeners;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.quadara.android.R;
import com.quadara.android.head2head.DoublesH2HExtendedPresenter;
import com.quadara.android.livescores.domain.Livescore;

import request.RequestCallback;
import rx.functions.Action1;

/**
 * Two callbacks in one class. As an Observer (the match detail live score; activity is then that
 * activity) it redraws the highlights list, whose header row shows the score. As an Action1
 * (DoublesH2HExtendedPresenter's request) kind 0 shows the loaded response and kind 1 the error,
 * as RequestCallback does for the two-team head-to-head.
 */
public final class ViewClickListener implements Observer<Livescore>, Action1 {

    private final Activity activity;
    private final RequestCallback requestCallback;

    public ViewClickListener(Activity activity) {
        this.activity = activity;
        this.requestCallback = null;
    }

    public ViewClickListener(DoublesH2HExtendedPresenter presenter, int kind) {
        this.activity = null;
        this.requestCallback = new RequestCallback(presenter, kind);
    }

    @Override
    public void onChanged(Livescore livescore) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listHighlights)).getAdapter();
        if (adapter != null) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void call(Object value) {
        requestCallback.call(value);
    }
}

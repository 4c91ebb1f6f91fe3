package request;

import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter;
import com.quadara.android.old.doubles.screens.h2h.IDoublesH2HView;
import com.quadara.android.old.model.DoubleH2H;
import com.quadara.android.old.model.HeadToHeadHeader;
import com.quadara.android.old.model.response.DoubleH2HResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Ends a doubles head-to-head request (DoublesH2HPresenter's, and DoublesH2HExtendedPresenter's
 * through ViewClickListener). Kind 0 shows the loaded response: the summary and the matches with a
 * year row before each new year. Kind 1 hides progress and hands the error to the presenter.
 */
public final class RequestCallback implements Action1 {
    private final BaseErrorPresenter<IDoublesH2HView> presenter;
    private final int kind;

    public RequestCallback(BaseErrorPresenter<IDoublesH2HView> presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (kind == 0) {
            DoubleH2HResponse response = (DoubleH2HResponse) value;
            List<Object> rows = withYearRows(response.getMatches());
            presenter.viewIfExists().subscribe(view -> {
                view.showProgress(false);
                view.showContent(true);
                view.showSummary(response);
                view.showMatches(rows);
            });
        } else {
            presenter.viewIfExists().subscribe(view -> view.showProgress(false));
            presenter.handleError((Throwable) value);
        }
    }

    /** The matches with a year row before each new year. */
    public static List<Object> withYearRows(List<DoubleH2H> matches) {
        List<Object> rows = new ArrayList<>();
        int year = 0;
        for (DoubleH2H match : matches) {
            if (rows.isEmpty() || match.getYear() != year) {
                year = match.getYear();
                rows.add(new HeadToHeadHeader(String.valueOf(year)));
            }
            rows.add(match);
        }
        return rows;
    }
}

package callbacks;

import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter;

import rx.functions.Action0;

/**
 * The retry handed to a view with an error message: call() reruns the presenter's loadData.
 */
public final class PresenterCallback implements Action0 {
    private final BaseErrorPresenter presenter;
    private final int action;

    public PresenterCallback(BaseErrorPresenter presenter, int action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void call() {
        presenter.loadData();
    }
}

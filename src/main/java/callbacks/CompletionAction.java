package callbacks;

import com.quadara.android.play.mvp.presenter.GamePresenter;

import rx.functions.Action0;

/**
 * onCompleted of a match timer: kind 1 means the time ran out.
 */
public final class CompletionAction implements Action0 {
    private final GamePresenter presenter;
    private final int action;

    public CompletionAction(GamePresenter presenter, int action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void call() {
        if (action == 1) GamePresenter.handleTimerCompleted(presenter);
    }
}

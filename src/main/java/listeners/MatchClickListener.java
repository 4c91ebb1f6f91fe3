package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Two callbacks in one class. As a Single.OnSubscribe (InstanceIdUtils.fetchTokenSingle) it emits
 * the Firebase instance id result, which carries the push token. As a click listener (the match
 * detail fab; context is then that activity) it opens the activity's options menu.
 */
public final class MatchClickListener implements Single.OnSubscribe<InstanceIdResult>, View.OnClickListener {

    private final Context context;

    public MatchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void call(SingleSubscriber<? super InstanceIdResult> subscriber) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(subscriber::onSuccess)
                .addOnFailureListener(subscriber::onError);
    }

    @Override
    public void onClick(View view) {
        ((Activity) context).openOptionsMenu();
    }
}

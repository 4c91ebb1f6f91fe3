/*
 * As soon as it is created, this activity finishes itself and starts GameActivity, passing on the
 * DIRECT_LAUNCH flag from its own intent (false when absent); the start button handler performs
 * the same hand-off.
 */
package com.quadara.android.play.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.quadara.android.R;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class TutorialActivity extends BaseMenuActivity {

    public static final String TAG = TutorialActivity.class.getName();
    public static final String DIRECT_LAUNCH = "direct_launch";

    private static final String SKIP = "skip";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onStartButtonClicked();
        // Zero enter and exit animations make the hand-off to GameActivity happen without a
        // visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void refresh() {

    }

    @OnClick(R.id.btn_start_game)
    public void onStartButtonClicked() {
        finish();

        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(DIRECT_LAUNCH, getIntent().getBooleanExtra(DIRECT_LAUNCH, false));
        startActivity(intent);
    }
}

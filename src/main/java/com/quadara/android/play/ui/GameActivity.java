/*
 * Hosts three tab buttons (home, game, rankings) that swap one fragment container, and tracks the
 * active tab by which button is selected. A click parses the button's tag as the tab index;
 * re-tapping the game tab, or leaving it while a GameFragment fills the container, may first show
 * a warning dialog whose OK handler switches tabs and stores the "don't show again" checkbox in
 * activity preferences. The selected index is saved across recreation, and tab switches clear the
 * back stack, so only screens pushed with addToBackStack can be popped with Back.
 */
package com.quadara.android.play.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.android.R;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class GameActivity extends BaseMenuActivity {

  public static final String DIRECT_LAUNCH = "direct_launch";

  private static final String POS_KEY = "pos";

  /**
   * Preference keys whose stored boolean true, which is also the default, means the matching
   * warning dialog should still be shown.
   */
  private static final String REPLAY_KEY = "replay";
  private static final String FIRST_TIME = "first_Time";

  private static final String TAG = GameActivity.class.getSimpleName();

  /**
   * Tab indices; they must match the order of the buttons array and the numeric tags set on the
   * buttons.
   */
  private static final int POS_HOME = 0;
  private static final int POS_GAME = 1;
  private static final int POS_RANKINGS = 2;

  @BindViews({R.id.btn_home, R.id.btn_game, R.id.btn_rankings})
  Button[] buttons;

  /**
   * Static bridge that lets code outside the class reach the private replay-dialog handler of a
   * given activity.
   */
  public static void onReplayWarnDialogConfirmed(GameActivity gameActivity, View view, int pos, CheckBox cb,
                                                 DialogInterface dialog, int which) {
    gameActivity.confirmReplayWarnDialog(view, pos, cb, dialog, which);
  }

  /**
   * Static bridge to the private tab-switch warning handler, mirroring
   * onReplayWarnDialogConfirmed.
   */
  public static void onWarnDialogConfirmed(GameActivity gameActivity, View view, int pos, CheckBox cb,
                                           DialogInterface dialog, int which) {
    gameActivity.confirmWarnDialog(view, pos, cb, dialog, which);
  }

  private void clearBackstack() {
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  /**
   * Returns the index of the first selected button; if none is selected it returns buttons.length
   * (3), which matches no tab constant.
   */
  private int getActivePos() {
    int i = 0;
    for (Button b : buttons) {
      if (b.isSelected()) {
        return i;
      }
      i++;
    }
    return i;
  }

  /**
   * The selected tab can stay on game while another fragment fills the container, so the leave
   * warning also checks what is actually shown.
   */
  private boolean isActiveGameFragment() {
    return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null &&
      (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof GameFragment);
  }

  private void confirmReplayWarnDialog(View view, int pos, CheckBox cb, DialogInterface dialog, int which) {
    setButtonStateAndSwitchFragment(view, pos);
    // Stores the inverse of the checkbox: checked means don't warn again, so false is saved and
    // shouldShowReplayWarnDialog returns false from then on.
    getPreferences(Context.MODE_PRIVATE).edit().putBoolean(REPLAY_KEY, !cb.isChecked()).apply();
  }

  private void confirmWarnDialog(View view, int pos, CheckBox cb, DialogInterface dialog, int which) {
    setButtonStateAndSwitchFragment(view, pos);
    // Same inversion for the leave-game warning, read back by shouldShowWarnDialog.
    getPreferences(Context.MODE_PRIVATE).edit().putBoolean(FIRST_TIME, !cb.isChecked()).apply();
  }

  private void setButtonStateAndSwitchFragment(View view, int pos) {
    // Swaps the fragment first, then clears every button and selects only the clicked view,
    // keeping the single-selection state that getActivePos relies on.
    showFragment(pos);

    for (Button b : buttons) {
      b.setSelected(false);
    }
    view.setSelected(true);
  }

  private boolean shouldShowReplayWarnDialog() {
    return getPreferences(Context.MODE_PRIVATE).getBoolean(REPLAY_KEY, true);
  }

  private boolean shouldShowWarnDialog() {
    return getPreferences(Context.MODE_PRIVATE).getBoolean(FIRST_TIME, true);
  }

  /**
   * Each call builds a new fragment instance and clears the back stack; an unknown index, such as
   * 3 from getActivePos, matches no case and leaves the container unchanged.
   */
  private void showFragment(int pos) {
    switch (pos) {
      case POS_HOME:
        replaceFragment(new HomeFragment(), false);
        break;
      case POS_GAME:
        replaceFragment(new GameFragment(), false);
        break;
      case POS_RANKINGS:
        replaceFragment(new RankingsFragment(), false);
        break;
    }
  }

  private void showReplayWarnDialog(View v, int pos) {
    // Reuses the tab-switch layout but replaces its message with the replay text; Cancel has a
    // null listener, so it only dismisses the dialog and keeps the current tab.
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

    builder.setTitle(R.string.game_warn_dialog_title);
    View warnView = LayoutInflater.from(this).inflate(R.layout.dialog_game_switch_tabs, null);

    TextView text = (TextView) warnView.findViewById(R.id.txt_message);
    text.setText(R.string.game_warn_dialog_replay_message);
    builder.setView(warnView);

    CheckBox cb = (CheckBox) warnView.findViewById(R.id.check_next_time_show);

    // The listener gets the clicked view, target index and checkbox so the OK handler can switch
    // tabs and record the checkbox state afterwards.
    builder.setPositiveButton(R.string.game_warn_dialog_ok_button,
      new GameDialogClickListener(GameActivity.this, v, pos, cb, 1));
    builder.setNegativeButton(R.string.game_warn_dialog_cancel_button, null);

    builder.show();
  }

  /**
   * Takes (pos, v), the reverse order of showReplayWarnDialog, and keeps the layout's own message
   * text.
   */
  private void showWarnDialog(int pos, View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

    builder.setTitle(R.string.game_warn_dialog_title);
    View warnView = LayoutInflater.from(this).inflate(R.layout.dialog_game_switch_tabs, null);

    builder.setView(warnView);

    CheckBox cb = (CheckBox) warnView.findViewById(R.id.check_next_time_show);

    builder.setPositiveButton(R.string.game_warn_dialog_ok_button,
      new GameDialogClickListener(GameActivity.this, v, pos, cb, 0));
    builder.setNegativeButton(R.string.game_warn_dialog_cancel_button, null);

    builder.show();
  }

  @OnClick
  public void onButtonClicked(View v) {
    // Each button's tag must be a numeric string equal to its tab index; a missing or non-numeric
    // tag throws here.
    int pos = Integer.parseInt((String) v.getTag());

    // Re-tapping the active game tab restarts the game with a new GameFragment, after an optional
    // replay warning. Example: game tab active (1) and game tapped (1) takes this branch; tapping
    // home (0) goes to the else.
    if (pos == getActivePos() && pos == POS_GAME) {
      if (shouldShowReplayWarnDialog()) {
        showReplayWarnDialog(v, pos);
      } else {
        setButtonStateAndSwitchFragment(v, pos);
      }
    } else {
      // Leaving the game tab warns only when a GameFragment is really shown and the user hasn't
      // opted out; every other click switches at once, and re-tapping home or rankings recreates
      // that fragment.
      if (getActivePos() == POS_GAME && isActiveGameFragment() && shouldShowWarnDialog()) {
        showWarnDialog(pos, v);
      } else {
        setButtonStateAndSwitchFragment(v, pos);
      }

    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setOwnContentView(R.layout.activity_game);
    ButterKnife.bind(this);

    // Only a fresh start creates the fragment, since after recreation the fragment manager
    // restores the previous one; only the button selection must be restored by hand.
    if (savedInstanceState == null) {
      showFragment(POS_GAME);
      buttons[POS_GAME].setSelected(true);
    } else {
      // Relies on onSaveInstanceState having stored the index of a selected button, 0 to 2.
      buttons[savedInstanceState.getInt(POS_KEY)].setSelected(true);
    }

    setTitle(R.string.game_title);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(POS_KEY, getActivePos());
  }

  /**
   * Without back stack it first pops every entry, so a tab switch starts clean; with back stack
   * the replaced fragment comes back on Back. The fragment's class name serves as its tag.
   */
  public void replaceFragment(Fragment fragment, boolean addToBackStack) {
    if (!addToBackStack) {
      clearBackstack();
    }

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

    ft.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
    if (addToBackStack) {
      // adds the transaction to the back stack without a name
      ft.addToBackStack(null);
    }
    ft.commit();
  }

  @Override
  public void refresh() {}

}

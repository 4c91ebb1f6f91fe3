/*
 * Wires SettingsActivity's views into its fields and click handlers, and undoes that in unbind.
 * The constructor resolves each id with Butter Knife's Utils, which throws when a required view is
 * missing or of the wrong type. It keeps the three clickable views so that unbind can remove their
 * listeners. unbind works once; a second call throws.
 */
package com.quadara.android.old.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.SettingsCheckItem;

/**
 * Binds the account rows and notification items of SettingsActivity, and sends clicks on the
 * email, nickname and password rows to their @OnClick methods.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private SettingsActivity target;

  /**
   * The clickable rows are kept here because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View viewEmail;

  private View viewNickname;

  private View viewPassword;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the exception
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.textUserEmail, "field 'textUserEmail' and method 'onEmailClicked'");
    target.textUserEmail = Utils.castView(view, R.id.textUserEmail, "field 'textUserEmail'", TextView.class);
    viewEmail = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all instances and
    // clears it on each click until it re-enables itself. Quick taps on two rows therefore run
    // only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textNickname, "field 'textNickname' and method 'onNicknameClicked'");
    target.textNickname = Utils.castView(view, R.id.textNickname, "field 'textNickname'", TextView.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNicknameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textPassword, "field 'textPassword' and method 'onPasswordClicked'");
    target.textPassword = Utils.castView(view, R.id.textPassword, "field 'textPassword'", TextView.class);
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClicked();
      }
    });
    // The notification items get no click wiring here; each is only found and cast to
    // SettingsCheckItem.
    target.itemEnablePushNotifications = Utils.findRequiredViewAsType(source, R.id.itemEnablePushNotifications, "field 'itemEnablePushNotifications'", SettingsCheckItem.class);
    target.itemNotificationsDrawAlert = Utils.findRequiredViewAsType(source, R.id.itemNotificationsDrawAlert, "field 'itemNotificationsDrawAlert'", SettingsCheckItem.class);
    target.itemNotificationsMatchAlert = Utils.findRequiredViewAsType(source, R.id.itemNotificationsMatchAlert, "field 'itemNotificationsMatchAlert'", SettingsCheckItem.class);
    target.itemNotificationsDoubles = Utils.findRequiredViewAsType(source, R.id.itemNotificationsDoubles, "field 'itemNotificationsDoubles'", SettingsCheckItem.class);
    target.itemNotificationsDrawAlertDoubles = Utils.findRequiredViewAsType(source, R.id.itemNotificationsDrawAlertDoubles, "field 'itemNotificationsDrawAlertDoubles'", SettingsCheckItem.class);
    target.itemNotificationsMatchAlertDoubles = Utils.findRequiredViewAsType(source, R.id.itemNotificationsMatchAlertDoubles, "field 'itemNotificationsMatchAlertDoubles'", SettingsCheckItem.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserEmail = null;
    target.textNickname = null;
    target.textPassword = null;
    target.itemEnablePushNotifications = null;
    target.itemNotificationsDrawAlert = null;
    target.itemNotificationsMatchAlert = null;
    target.itemNotificationsDoubles = null;
    target.itemNotificationsDrawAlertDoubles = null;
    target.itemNotificationsMatchAlertDoubles = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
  }
}

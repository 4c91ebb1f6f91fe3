/*
 * Holds typed references to the purchase screen's buttons, plan layouts, progress bar and info
 * text. They are found once with findViewById in the constructor, so callers never look them up
 * again. inflate creates the layout detached and hands its root to the constructor; the public
 * constructor also accepts a root inflated elsewhere.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadara.android.R;

/**
 * Views of activity_purchase, looked up by id in the inflated root.
 */
public final class ActivityPurchaseBinding {
  public final View root;

  public final Button btnSendEmail;

  public final Button btnSendEmailProblemsBuying;

  public final Button btnLogout;

  public final Button btnOneMonth;

  public final Button btnSixMonths;

  public final Button btnTwelveMonths;

  public final View layoutOneMonth;

  public final View layoutSixMonths;

  public final View layoutTwelveMonths;

  public final View layoutOffer;

  public final View layoutFree;

  public final View layoutLogout;

  public final View progressBar;

  public final TextView txtInfo;

  /**
   * Each lookup searches root and its descendants. An id missing from the layout leaves its field
   * null. A view whose type differs from the field's throws ClassCastException at the assignment.
   */
  public ActivityPurchaseBinding(View root) {
    this.root = root;
    this.btnSendEmail = root.findViewById(R.id.btnSendEmail);
    this.btnSendEmailProblemsBuying = root.findViewById(R.id.btnSendEmailProblemsBuying);
    this.btnLogout = root.findViewById(R.id.btnLogout);
    this.btnOneMonth = root.findViewById(R.id.btnOneMonth);
    this.btnSixMonths = root.findViewById(R.id.btnSixMonths);
    this.btnTwelveMonths = root.findViewById(R.id.btnTwelveMonths);
    this.layoutOneMonth = root.findViewById(R.id.layoutOneMonth);
    this.layoutSixMonths = root.findViewById(R.id.layoutSixMonths);
    this.layoutTwelveMonths = root.findViewById(R.id.layoutTwelveMonths);
    this.layoutOffer = root.findViewById(R.id.layoutOffer);
    this.layoutFree = root.findViewById(R.id.layoutFree);
    this.layoutLogout = root.findViewById(R.id.layoutLogout);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.txtInfo = root.findViewById(R.id.txtInfo);
  }

  public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
    // With a null root and attach false, the layout's top-level layout params have no parent to
    // resolve against, and the returned root is not attached anywhere until the caller adds it.
    return new ActivityPurchaseBinding(inflater.inflate(R.layout.activity_purchase, null, false));
  }
}

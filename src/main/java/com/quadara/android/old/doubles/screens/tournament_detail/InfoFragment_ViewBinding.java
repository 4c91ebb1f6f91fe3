/*
 * Assigns the info screen's WebView and ProgressBar from the inflated root into InfoFragment's
 * fields. Both lookups are required, so a layout without either id fails during ButterKnife.bind
 * in onViewCreated.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class InfoFragment_ViewBinding implements Unbinder {
    public InfoFragment_ViewBinding(InfoFragment infoFragment, View view) {
        infoFragment.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        infoFragment.progress = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}

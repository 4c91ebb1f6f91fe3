/*
 * Wires a BaseMatchFragment to its inflated layout. The constructor finds six child views in the
 * given root and stores each in the fragment field of the same role, casting the typed ones. Every
 * lookup goes through a required-view call, so a layout missing any of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadara.android.R;

public class BaseMatchFragment_ViewBinding implements Unbinder {
    public BaseMatchFragment_ViewBinding(BaseMatchFragment baseMatchFragment, View view) {
        // The list uses the framework id android.R.id.list rather than an app id, so the
        // fragment's layout must declare its RecyclerView with that id.
        baseMatchFragment.recyclerView = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
        baseMatchFragment.progress = Utils.findRequiredView(view, R.id.progressBar, "field 'progress'");
        baseMatchFragment.txtEmpty = Utils.castView(Utils.findRequiredView(view, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        baseMatchFragment.txtRandom = Utils.castView(Utils.findRequiredView(view, R.id.textRandom, "field 'txtRandom'"), R.id.textRandom, "field 'txtRandom'", TextView.class);
        baseMatchFragment.fabSiblingTournament = Utils.castView(Utils.findRequiredView(view, R.id.fab, "field 'fabSiblingTournament'"), R.id.fab, "field 'fabSiblingTournament'", FloatingActionButton.class);
        baseMatchFragment.errorView = Utils.findRequiredView(view, R.id.layoutConnectionError, "field 'errorView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}

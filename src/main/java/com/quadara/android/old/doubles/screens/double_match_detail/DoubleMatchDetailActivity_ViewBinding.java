/*
 * Butter Knife binding that fills the activity's recyclerView, progress and fab fields from the
 * given root view. Each lookup is required, so a layout lacking any of the three ids fails during
 * construction instead of leaving a null field.
 */
package com.quadara.android.old.doubles.screens.double_match_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadara.android.R;

public class DoubleMatchDetailActivity_ViewBinding implements Unbinder {
    public DoubleMatchDetailActivity_ViewBinding(DoubleMatchDetailActivity target, View source) {
        // The list is found by the platform id android.R.id.list, not by an app resource id.
        target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
        // castView also checks the type, so a view under R.id.fab that is not a
        // FloatingActionButton fails here.
        target.fab = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}

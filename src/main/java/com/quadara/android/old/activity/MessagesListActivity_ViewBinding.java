/*
 * Binds MessagesListActivity's mList and mTxtEmpty to the views with ids list and textEmpty. By
 * default, it searches the activity's decor view. unbind clears both fields and the target
 * reference.
 */
package com.quadara.android.old.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class MessagesListActivity_ViewBinding implements Unbinder {
	private MessagesListActivity target;

	public MessagesListActivity_ViewBinding(MessagesListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MessagesListActivity_ViewBinding(MessagesListActivity target, View source) {
		this.target = target;
		// A required lookup throws when the id is absent, naming the field in the message.
		target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
		target.mTxtEmpty = Utils.castView(Utils.findRequiredView(source, R.id.textEmpty, "field 'mTxtEmpty'"),
				R.id.textEmpty, "field 'mTxtEmpty'", TextView.class);
	}

	@Override
	public void unbind() {
		MessagesListActivity target = this.target;
		// A second unbind throws, because the target was cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mList = null;
		target.mTxtEmpty = null;
	}
}

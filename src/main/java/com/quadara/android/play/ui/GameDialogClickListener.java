/*
 * Dialog button listener that forwards a click to one of two static GameActivity handlers, chosen
 * by mode, along with the view, list position and checkbox captured when it was built; mode 0 goes
 * to onWarnDialogConfirmed and every other value to onReplayWarnDialogConfirmed.
 */
package com.quadara.android.play.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

public final class GameDialogClickListener implements DialogInterface.OnClickListener
{

	public final int mode;
	public final GameActivity activity;
	public final View view;
	public final int position;
	public final CheckBox checkBox;

	public GameDialogClickListener(GameActivity activity, View view, int position, CheckBox checkBox, int mode)
	{
		this.mode = mode;
        this.activity = activity;
	    this.view = view;
	    this.position = position;
	    this.checkBox = checkBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Only 0 is singled out, so modes such as 1, 2 or -1 all reach the replay handler.
		switch(mode) {
			case 0:
				GameActivity.onWarnDialogConfirmed(activity, this.view, this.position, this.checkBox, dialog, which);
				break;

			default:
				GameActivity.onReplayWarnDialogConfirmed(activity, this.view, this.position, this.checkBox, dialog, which);
		}
	}
}

/*
 * Connects the eight view fields of RankingsAdapter.RankingViewHolder to the widgets in an
 * inflated ranking row, in the form Butter Knife uses for bindings.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class RankingsAdapter$RankingViewHolder_ViewBinding implements Unbinder
{
  /**
   * Each field is looked up by its id inside the row view and cast to its declared widget type.
   * Butter Knife's required lookups throw if an id is absent, with a message naming the field, so
   * the row layout must contain all eight ids.
   */
  public RankingsAdapter$RankingViewHolder_ViewBinding(RankingsAdapter.RankingViewHolder holder, View view)
  {
    holder.txtRanking = Utils.findRequiredViewAsType(view, R.id.txt_ranking, "field 'txtRanking'", TextView.class);
    holder.txtFirstName = Utils.castView(Utils.findRequiredView(view, R.id.txt_first_name, "field 'txtFirstName'"), R.id.txt_first_name, "field 'txtFirstName'", TextView.class);
    holder.txtLastName = Utils.castView(Utils.findRequiredView(view, R.id.txt_last_name, "field 'txtLastName'"), R.id.txt_last_name, "field 'txtLastName'", TextView.class);
    holder.imgMyPlayer = Utils.castView(Utils.findRequiredView(view, R.id.img_my_player, "field 'imgMyPlayer'"), R.id.img_my_player, "field 'imgMyPlayer'", ImageView.class);
    holder.txtLatestMatch = Utils.castView(Utils.findRequiredView(view, R.id.txt_latest_match, "field 'txtLatestMatch'"), R.id.txt_latest_match, "field 'txtLatestMatch'", TextView.class);
    holder.txtPointsDiff = Utils.castView(Utils.findRequiredView(view, R.id.txt_points_diff, "field 'txtPointsDiff'"), R.id.txt_points_diff, "field 'txtPointsDiff'", TextView.class);
    holder.txtPoints = Utils.castView(Utils.findRequiredView(view, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    holder.txtDelta = Utils.castView(Utils.findRequiredView(view, R.id.txt_delta, "field 'txtDelta'"), R.id.txt_delta, "field 'txtDelta'", TextView.class);
  }

  /**
   * Releasing the binding leaves every holder field assigned; nothing is cleared.
   */
  public void unbind() {}
}

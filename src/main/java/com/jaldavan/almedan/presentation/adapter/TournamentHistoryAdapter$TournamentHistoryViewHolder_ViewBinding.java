/*
 * Links each of a TournamentHistoryViewHolder's six view fields to the matching view in a row,
 * looked up by id, and clears those fields on unbind. Utils.findRequiredViewAsType fails at once
 * when an id is missing or a view has the wrong type, and its message names the field.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentHistoryAdapter$TournamentHistoryViewHolder_ViewBinding implements Unbinder {
  private TournamentHistoryAdapter.TournamentHistoryViewHolder target;

  public TournamentHistoryAdapter$TournamentHistoryViewHolder_ViewBinding(
      TournamentHistoryAdapter.TournamentHistoryViewHolder target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'profileImage'", CircleImageView.class);
    target.flagImage = Utils.findRequiredViewAsType(source, R.id.img_country_flag, "field 'flagImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTournamentTitle = Utils.findRequiredViewAsType(source, R.id.tv_tournament_title, "field 'tvTournamentTitle'", TextView.class);
    target.tvDates = Utils.findRequiredViewAsType(source, R.id.tv_dates, "field 'tvDates'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TournamentHistoryAdapter.TournamentHistoryViewHolder target = this.target;
    // Unbinding works only once; a second call throws because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.flagImage = null;
    target.tvUserName = null;
    target.tvTournamentTitle = null;
    target.tvDates = null;
    target.item = null;
  }
}

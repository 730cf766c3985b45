/*
 * Connects each view field of an achievement row holder to the view with the matching id inside
 * the row, and clears those fields again on unbind. Butter Knife finds this class by the holder's
 * class name when the holder calls ButterKnife.bind, so the constructor runs once for each
 * inflated row and unbind undoes it.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AchievementAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; unbind sets this to null so that a second unbind can be
     * detected.
     */
    private AchievementAdapter.AchievementViewHolder target;

    @UiThread
    public AchievementAdapter$AchievementViewHolder_ViewBinding(AchievementAdapter.AchievementViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // given class; the quoted field name is only used in that error message.
        target.mBadgeIcom = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'mBadgeIcom'", CircleImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.achievement_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.tvAchivementame = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvAchivementame'", TextView.class);
        target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
        target.tvNextPoint = Utils.findRequiredViewAsType(source, R.id.tv_next_point, "field 'tvNextPoint'", TextView.class);
        target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tvCurrentPoint'", TextView.class);
        target.tvBadgeName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'tvBadgeName'", TextView.class);
        target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchievementAdapter.AchievementViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields makes any later unbind fail at the
        // check above.
        this.target = null;

        target.mBadgeIcom = null;
        target.mProgressBar = null;
        target.tvAchivementame = null;
        target.tvSectionTitle = null;
        target.tvNextPoint = null;
        target.tvCurrentPoint = null;
        target.tvBadgeName = null;
        target.tvCoins = null;
    }
}

/*
 * Click handler for one league row. It passes the row item's flagKey, isFree and flagTitle to the
 * view holder's onItemSelect.
 */
package app.hilt.fragment;

import android.view.View;

import app.team.model.Flag;

public final class LeagueItemClickListener implements View.OnClickListener {
    public final LeagueListAdapter.LeagueViewHolder viewHolder;
    public final Flag item;

    @Override
    public final void onClick(View it) {
        // Uses the item captured at bind time, so each rebind must install a new listener for the
        // new item.
        viewHolder.
                onItemSelect.invoke(
                        item.flagKey,
                        item.isFree,
                        item.flagTitle);
    }

    public LeagueItemClickListener(LeagueListAdapter.LeagueViewHolder viewHolder,
                                   Flag item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}

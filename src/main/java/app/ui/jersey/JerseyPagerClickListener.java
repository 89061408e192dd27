/*
 * Handles a click on one image slot of a jersey page by passing that slot's drawable and the
 * matching jersey's gkImage to the holder's callback.
 */
package app.ui.jersey;

import android.view.View;

import app.team.model.Jersey;

import java.util.List;

public final class JerseyPagerClickListener implements View.OnClickListener {

    public final JerseyPagerAdapter.JerseyPagerViewHolder viewHolder;
    public final int position;
    public final List data;

    @Override
    public final void onClick(View view) {
        // A slot whose image has not finished loading has no drawable, so the click is dropped.
        if(this.viewHolder.imageViews.get(this.position).getDrawable() != null) {
            viewHolder.onJerseyClick.invoke(this.viewHolder.imageViews.get(this.position).getDrawable(), ((Jersey)this.data.get(this.position)).gkImage);
        }
    }

    public JerseyPagerClickListener(JerseyPagerAdapter.JerseyPagerViewHolder viewHolder, int position, List data) {
        this.viewHolder = viewHolder;
        this.position = position;
        this.data = data;
    }

}

/*
 * Handles a click on one image slot of a jersey pack row by sending the drawable shown there, with
 * the matching jersey's gkImage, to the holder's callback.
 */
package app.ui.jersey;

import android.view.View;

import app.team.model.Jersey;

import java.util.List;

public final class JerseyPackClickListener implements View.OnClickListener  {

    public final JerseyPackAdapter.JerseyPackViewHolder viewHolder;
    /**
     * Indexes both the holder's image views and data, so slot and jersey must line up.
     */
    public final int position;
    public final List data;

    @Override
    public final void onClick(View view) {
        // Ignore clicks before the image has been loaded
        if (viewHolder.imageViews.get(position).getDrawable() != null) {
            viewHolder.onJerseyClick.invoke(viewHolder.imageViews.get(position).getDrawable(), ((Jersey) data.get(position)).gkImage);
        }
    }

    public JerseyPackClickListener(JerseyPackAdapter.JerseyPackViewHolder viewHolder, int position, List data) {
        this.viewHolder = viewHolder;
        this.position = position;
        this.data = data;
    }

}

/*
 * Handles a click by swapping which of favButton and unfavButton is shown. An INVISIBLE favButton
 * matches neither branch, so in that case the click changes nothing.
 */
package app.video.feed;

import android.view.View;

public class FavClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;

    public FavClickListener(VideoViewHolder videoViewHolder) {

        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.favButton.getVisibility() == View.VISIBLE) {
            holder.unfavButton.setVisibility(View.VISIBLE);
            holder.favButton.setVisibility(View.GONE);

        } else if (holder.favButton.getVisibility() == View.GONE) {
            holder.favButton.setVisibility(View.VISIBLE);
            holder.unfavButton.setVisibility(View.GONE);
        }
    }
}

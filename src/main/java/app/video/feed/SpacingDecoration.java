/*
 * RecyclerView item decoration constructed from an int spacing value.
 */
package app.video.feed;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public SpacingDecoration(int spacing) {
    }
}

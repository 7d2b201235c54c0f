/*
 * Binds a list of MediaObject items to VideoViewHolder rows inflated from layout_main. Each bind
 * loads images through the shared Glide RequestManager and starts the sound disc animation. It
 * also wires one GestureDetector with a TapGestureListener to both heart buttons and the
 * thumbnail, and adds click listeners for the unfav, upload and privacy buttons. No playback
 * starts here: the adapter sets each root view's tag to its holder and records the bound position
 * in shared preferences.
 */
package app.video.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.video.model.MediaObject;
import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RequestManager requestManager;
    public ArrayList<MediaObject> videos;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * The list reference is kept as given, so changes to it reach getItemCount and binding only
     * once the adapter is notified.
     */
    public VideoAdapter(ArrayList<MediaObject> videoList, RequestManager requestManager,HomeActivity context) {
        this.videos = videoList;
        this.requestManager = requestManager;
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The toast shows on every bind of position 0, including when the first row is rebound
        // after scrolling back.
        if (position == 0) {
            Toast.makeText(context,"Swipe Up",Toast.LENGTH_SHORT).show();
        }
        VideoViewHolder videoHolder = ((VideoViewHolder) holder);
        MediaObject mediaObject = videos.get(position);
        Context cnc = context;
        videoHolder.requestManager = requestManager;
        // Tagging the root with its holder lets code that only has the item view get back to this
        // holder.
        videoHolder.rootView.setTag(videoHolder);
        // The media object's thumbnail goes into profileImage, not into the thumbnail view.
        requestManager.load(mediaObject.thumbnail).into(videoHolder.profileImage);
        videoHolder.soundDisc.playAnimation();
        Integer placeholderColor = R.color.colorBlack;
        // The thumbnail view gets two requests in a row, the colorBlack resource id and then null;
        // Glide keeps one request per target, so the second replaces the first.
        videoHolder.requestManager.load(placeholderColor).into(videoHolder.thumbnail);
        videoHolder.requestManager.load((Object) null).into(videoHolder.thumbnail);
        // One detector is made per bind and shared by the three touch listeners below, so
        // favButton, unfavButton and the thumbnail all reach the same TapGestureListener.
        GestureDetector gestureDetector = new GestureDetector(cnc, new TapGestureListener(videoHolder));
        videoHolder.favButton.setOnTouchListener(new FavTouchListener(videoHolder,gestureDetector));
        videoHolder.unfavButton.setOnTouchListener(new UnfavTouchListener(videoHolder,gestureDetector));
        videoHolder.thumbnail.setOnTouchListener(new ThumbTouchListener(videoHolder,gestureDetector));
        // Only unfavButton gets FavClickListener; favButton has the touch path alone.
        videoHolder.unfavButton.setOnClickListener(new FavClickListener(videoHolder));
        videoHolder.uploadButton.setOnClickListener(new UploadClickListener(videoHolder, cnc));
        videoHolder.privacyButton.setOnClickListener(new PrivacyClickListener(videoHolder, cnc));
        // commit writes synchronously on this thread and stores whichever position was bound last,
        // which can be a row RecyclerView prepares ahead of the visible one.
        editor.putInt("CURRENT_ITEM", position);
        editor.commit();
    }


}

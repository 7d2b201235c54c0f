/*
 * Holds the views of one feed row, looked up by id once in the constructor, and loads the two
 * heart Lottie animations. The like and view labels are filled here with random numbers rather
 * than in onBindViewHolder. So a holder keeps the same figures for every item it is recycled for,
 * and they never come from the MediaObject.
 */
package app.video.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valtazo.random.videoo.calll.R;

import java.util.Random;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public FrameLayout mediaContainer;
    public ImageView thumbnail, playIcon, soundIcon, profileImage,uploadButton, favButton, unfavButton,privacyButton;
    public TextView viewsText, likesText;
    public ProgressBar progressBar;
    /**
     * Set by VideoAdapter on every bind, not in the constructor.
     */
    public com.bumptech.glide.RequestManager requestManager;
    public LottieAnimationView soundDisc, playAnimation, selectAnimation, unselectAnimation;
    public int viewsWhole, viewsFraction, likesWhole, likesFraction;

    public VideoViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        mediaContainer = itemView.findViewById(R.id.media_container);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        soundIcon = itemView.findViewById(R.id.soundIcon);
        playIcon = itemView.findViewById(R.id.playIcon);
        progressBar = itemView.findViewById(R.id.progressBar);
        soundDisc = itemView.findViewById(R.id.soundDisc);
        playAnimation = itemView.findViewById(R.id.play);
        profileImage=itemView.findViewById(R.id.profile_image);
        uploadButton=itemView.findViewById(R.id.upload);
        favButton = itemView.findViewById(R.id.favimg);
        unfavButton = itemView.findViewById(R.id.unfav);
        selectAnimation = itemView.findViewById(R.id.select);
        unselectAnimation = itemView.findViewById(R.id.unselect);
        viewsText = itemView.findViewById(R.id.view);
        likesText = itemView.findViewById(R.id.likeView);
        privacyButton=itemView.findViewById(R.id.privacy);

        selectAnimation.setAnimation(R.raw.heart_select);
        unselectAnimation.setAnimation(R.raw.heart_unselect);
        // nextInt(n) yields 0 to n-1, so likesWhole is 30 to 40, viewsWhole is 41 to 99 and both
        // fractions are 10 to 99, always two digits. For example, likesWhole 35 with likesFraction
        // 47 renders as "35.47 k".
        likesWhole = new Random().nextInt(11) + 30;
        likesFraction = new Random().nextInt(90) + 10;
        viewsWhole = new Random().nextInt(59) + 41;
        viewsFraction = new Random().nextInt(90) + 10;
        likesText.setText(likesWhole + "." + likesFraction + " k");
        viewsText.setText(viewsWhole + "." + viewsFraction + " k");
    }
}

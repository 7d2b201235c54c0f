package app.video.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.video.model.MediaObject;
import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.R;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Feed adapter: binds one MediaObject per page, wires the favourite, upload and privacy controls,
 * and records the last bound position in default preferences.
 */
public class VideoAdapter extends RecyclerView.d_2<RecyclerView.a0> {
    public c.c.a.h requestManager;
    public ArrayList<MediaObject> videos;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public VideoAdapter(ArrayList<MediaObject> videoList, c.c.a.h requestManager,HomeActivity context) {
        // The caller's list is kept by reference, so the item count follows whatever that list
        // holds.
        this.videos = videoList;
        this.requestManager = requestManager;
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is shared by every bind; each bind commits through it.
        editor = preferences.edit();
    }

    @Override
    public int a() {
        return videos.size();
    }

    @Override
    public RecyclerView.a0 d(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main, parent, false));

    }

    @Override
    public void c(RecyclerView.a0 holder, final int position) {
        // Runs on every bind of position 0, including rebinds after scrolling back, so the hint
        // can appear more than once.
        if (position == 0) {
            Toast.makeText(context,"Swipe Up",Toast.LENGTH_SHORT).show();
        }
        VideoViewHolder videoHolder = ((VideoViewHolder) holder);
        MediaObject mediaObject = videos.get(position);
        c.c.a.h rm = requestManager;
        Context cnc = context;
        videoHolder.requestManager = rm;
        // The tag lets code holding only the root view get back to its holder.
        videoHolder.rootView.setTag(videoHolder);
        c.c.a.g profileRequest = new c.c.a.g(rm.c_4, rm, Drawable.class, rm.d);
        profileRequest.H = mediaObject.thumbnail;
        profileRequest.K = true;
        profileRequest.u(videoHolder.profileImage);
        videoHolder.soundDisc.g();
        c.c.a.h holderRequestManager = videoHolder.requestManager;
        Integer placeholderColor = R.color.colorBlack;
        c.c.a.g placeholderRequest = new c.c.a.g(holderRequestManager.c_4, holderRequestManager, Drawable.class, holderRequestManager.d);
        placeholderRequest.H = placeholderColor;
        placeholderRequest.K = true;
        Context requestContext = placeholderRequest.C;
        // Signature keyed by the app version (cached per package) and the current night mode
        String packageName = requestContext.getPackageName();
        // The version key is cached per package name, so the package lookup below happens only on
        // a cache miss.
        c.c.a.l.m versionKey = c.c.a.q.b_2.a.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            // If the package cannot be resolved, a random UUID stands in for the version. Once
            // cached, that key stays the same for as long as the cache holds it.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            versionKey = new c.c.a.q.d_2(version);
            // If another caller stored a key first, that one is adopted so every request shares a
            // single key.
            c.c.a.l.m existingKey = c.c.a.q.b_2.a.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        // 0x30 masks the night-mode bits of uiMode. Switching themes yields a new signature, so
        // the colour resource is not served from a cache entry for the other mode.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
        c.c.a.q.a_2 resourceSignature = new c.c.a.q.a_2(nightMode, versionKey);
        placeholderRequest.a((c.c.a.p.e_2) new c.c.a.p.e_2().m(resourceSignature)).u(videoHolder.thumbnail);
        c.c.a.h clearRequestManager = videoHolder.requestManager;
        // This request targets the same thumbnail view after the colour request. It is the later
        // of the two.
        c.c.a.g clearRequest = new c.c.a.g(clearRequestManager.c_4, clearRequestManager, Drawable.class, clearRequestManager.d);
        clearRequest.H = null;
        clearRequest.K = true;
        clearRequest.u(videoHolder.thumbnail);
        // One detector is shared by the fav, unfav and thumbnail views, so a tap on any of them
        // goes to the same TapGestureListener.
        GestureDetector gestureDetector = new GestureDetector(cnc, new TapGestureListener(videoHolder));
        videoHolder.favButton.setOnTouchListener(new FavTouchListener(videoHolder,gestureDetector));
        videoHolder.unfavButton.setOnTouchListener(new UnfavTouchListener(videoHolder,gestureDetector));
        videoHolder.thumbnail.setOnTouchListener(new ThumbTouchListener(videoHolder,gestureDetector));
        // The unfav button also toggles through a plain click listener, without the animation.
        videoHolder.unfavButton.setOnClickListener(new FavClickListener(videoHolder));
        videoHolder.uploadButton.setOnClickListener(new UploadClickListener(videoHolder, cnc));
        videoHolder.privacyButton.setOnClickListener(new PrivacyClickListener(videoHolder, cnc));
        // Stores the last position bound, not the one on screen. commit() writes synchronously on
        // every bind.
        editor.putInt("CURRENT_ITEM", position);
        editor.commit();
    }


}

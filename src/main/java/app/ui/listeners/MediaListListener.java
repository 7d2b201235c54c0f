/*
 * Turns the home feed response into the video list: each element of the JSON "message" array
 * becomes a MediaObject holding its thumbnail and link, and the finished list is stored on the
 * activity. A new VideoAdapter built on that list and the activity's image loader is then attached
 * to the activity's videoList, which also keeps the screen on.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.video.feed.VideoAdapter;
import app.video.model.MediaObject;

import com.android.volley.Response;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaListListener implements Response.Listener<String> {
    public final HomeActivity activity;
    public MediaListListener(HomeActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String s) {
        ArrayList<MediaObject> itemList = new ArrayList<>();
        JSONObject obj = null;
        try {
            obj = new JSONObject(s);
            JSONArray jsonArray = obj.getJSONArray("message");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                MediaObject item = new MediaObject();
                item.setThumbnail(object.getString("thumbnail"));
                item.setLink(object.getString("link"));
                itemList.add(item);
            }
            // Assigned only after every element parsed, so a malformed body or an element missing
            // "thumbnail" or "link" leaves the activity's old list and adapter in place.
            activity.itemList = itemList;

            String ADMOB_BANNER = app.ads.AdUnitIds.admobBanner;
            // The view and the adapter get the same list instance, so both work from the same
            // items.
            activity.videoList.setMediaObjects(activity.itemList);
            RecyclerView.Adapter adapter = new VideoAdapter(activity.itemList, HomeActivity.createImageLoader(activity), activity);
            activity.videoList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.videoList.setKeepScreenOn(true);
            activity.videoList.scrollToPosition(activity.itemList.size()+1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

package app.video.model;

/**
 * One feed item: the thumbnail URL shown while loading and the URL of the video to play.
 */
public class MediaObject {
    public String thumbnail;
    public String mediaUrl;

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLink(String link) {
        this.mediaUrl = link;
    }
}

/*
 * Carries one song's title, lyrics and video id from the database to the song screens through
 * public fields.
 */
package app.selrovex.model;

public class SongStore {
    public String title, content, videoId;

    /**
     * Only the title, the content and the song's YouTube id (videoId) are read by the screens; the
     * other arguments are not stored.
     */
    public SongStore(int id, String title, String content, String engTitle, String engContent, String note, String youtube, int artistId, int albumId, int genreId, String key, String sheetUrl) {
        this.title = title;
        this.content = content;
        this.videoId = youtube;
    }
}

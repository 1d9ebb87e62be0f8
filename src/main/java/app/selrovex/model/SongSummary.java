/*
 * Carries one song list entry in public mutable fields: its database id, its position within the
 * list, its title and two video ids.
 */
package app.selrovex.model;

public class SongSummary {
    public int id;
    public int position;
    public String title, videoId, altVideoId;

    public SongSummary(int id, int position, String title, Boolean isSpecial, String videoId, String altVideoId) {
        this.id = id;
        this.position = position;
        this.title = title;
        this.videoId = videoId;
        this.altVideoId = altVideoId;
    }
}

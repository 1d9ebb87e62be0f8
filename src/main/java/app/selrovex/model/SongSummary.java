package app.selrovex.model;

public class SongSummary {
    public int id;
    public int position;
    public String title, youtube, note;

    /**
     * The isSpecial argument is not stored; the callers shown always pass false.
     */
    public SongSummary(int id, int position, String title, Boolean isSpecial, String youtube, String note) {
        this.id = id;
        this.position = position;
        this.title = title;
        this.youtube = youtube;
        this.note = note;
    }
}

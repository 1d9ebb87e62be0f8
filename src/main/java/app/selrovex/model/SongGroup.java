/*
 * Holds a group's id and two names. getName reads the English preference on every call, so it
 * follows the current setting.
 */
package app.selrovex.model;

import app.selrovex.data.AppUtils;

public class SongGroup {
    public int id;
    public String name, engName;

    public SongGroup(int id, int parentId, String name, String engName, int count, int type) {
        this.id = id;
        this.name = name;
        this.engName = engName;
    }

    /**
     * The English name when English is on, else the Kannada one.
     */
    public String getName() {
        return AppUtils.isEnglish() ? engName : name;
    }
}

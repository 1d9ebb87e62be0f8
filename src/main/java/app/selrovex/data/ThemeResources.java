/*
 * Maps the current theme name from AppUtils.getThemeName() to Android resource ids for colours and
 * drawables. Each method compares against the exact, case-sensitive strings "Light" and "Dark",
 * and any other name falls through to the default branch. A null theme name would make each switch
 * throw NullPointerException. The methods return raw resource ids, not resolved colours, so
 * callers still have to resolve them through Resources or a Context.
 */
package app.selrovex.data;

import sam.songbook.kannada.R;

public class ThemeResources {
    /**
     * Primary text: black on Light, light grey on Dark, and white otherwise.
     */
    public static int getTextColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.black;
            case "Dark":
                return R.color.material_grey_200;
            default:
                return R.color.white;
        }
    }

    /**
     * Secondary text colour; Dark returns black, which inverts the Light pairing.
     */
    public static int getSecondaryTextColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.material_grey_400;
            case "Dark":
                return R.color.black;
            default:
                return R.color.material_grey_1000;
        }
    }

    /**
     * Colour id for tab labels, chosen per theme.
     */
    public static int getTabTextColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.white;
            case "Dark":
                return R.color.dark_tab;
            default:
                return R.color.black;
        }
    }

    /**
     * Returns a drawable id, not a colour, for the tab strip background.
     */
    public static int getTabBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.drawable.tab_light_bg;
            case "Dark":
                return R.drawable.tab_dark_bg;
            default:
                return R.drawable.tab_default_bg;
        }
    }

    /**
     * Divider colour; Light uses white, the same id as its tab text.
     */
    public static int getDividerColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.white;
            case "Dark":
                return R.color.material_grey_200;
            default:
                return R.color.grey_200;
        }
    }


    /**
     * Background colour behind category rows.
     */
    public static int getCategoryBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.category_light_bg;
            case "Dark":
                return R.color.category_dark_bg;
            default:
                return R.color.main_color_grey_900;
        }
    }

    /**
     * For Light this returns a colour id, and for the other themes a drawable id.
     */
    public static int getSearchBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.material_grey_200;
            case "Dark":
                return R.drawable.search_dark_bg;
            default:
                return R.drawable.search_default_bg;
        }
    }

    /**
     * Background colour for section headers.
     */
    public static int getSectionBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.cpb_blue_dark;
            case "Dark":
                return R.color.main_color_grey_100;
            default:
                return R.color.material_grey_100;
        }
    }

    /**
     * Drawable ids for state-list selectors on list items.
     */
    public static int getListSelector() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.drawable.list_selector_light;
            case "Dark":
                return R.drawable.list_selector_dark;
            default:
                return R.drawable.list_selector_default;
        }
    }

    /**
     * Accent colour for highlighted controls.
     */
    public static int getAccentColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.cpb_blue;
            case "Dark":
                return R.color.main_color_grey_200;
            default:
                return R.color.material_grey_400;
        }
    }

    /**
     * Tab bar colour; Light shares its id with the Light section background.
     */
    public static int getTabColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.cpb_blue_dark;
            case "Dark":
                return R.color.tab_dark_bg;
            default:
                return R.color.material_grey_900;
        }
    }

    /**
     * Primary tab colour, with its own id for each theme.
     */
    public static int getTabPrimaryColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.tab_primary_light;
            case "Dark":
                return R.color.tab_primary_dark;
            default:
                return R.color.tab_primary_default;
        }
    }

    /**
     * Highlight colour; only the default theme uses yellow.
     */
    public static int getHighlightColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.main_color_grey_200;
            case "Dark":
                return R.color.material_grey_200;
            default:
                return R.color.material_yellow_500;
        }
    }

    /**
     * Indicator colour under the selected tab; the default theme matches its highlight yellow.
     */
    public static int getTabIndicatorColor() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.tab_light_bg;
            case "Dark":
                return R.color.material_grey_600;
            default:
                return R.color.material_yellow_500;
        }
    }

    /**
     * Header background; Dark and Light use opposite grey shades.
     */
    public static int getHeaderBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.color.material_grey_900;
            case "Dark":
                return R.color.material_grey_200;
            default:
                return R.color.grey_200;
        }
    }

    /**
     * Drawable behind the song view; Dark reuses the Dark tab background drawable.
     */
    public static int getSongBackground() {
        switch (AppUtils.getThemeName()) {
            case "Light":
                return R.drawable.song_bg_light;
            case "Dark":
                return R.drawable.tab_dark_bg;
            default:
                return R.drawable.tab_default_bg_light;
        }
    }
}

/*
 * A plain TextView subclass. It has only the two-argument constructor that layout inflation calls.
 */
package sam.songbook.kannada.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The share icon's TextView, inflated from activity_media_song.
 */
public class MaterialDesignIconsTextView extends TextView {

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

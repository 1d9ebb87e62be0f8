/*
 * A FrameLayout that takes its pressed feedback from the activity theme when it is constructed.
 */
package sam.songbook.kannada.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows the platform's ripple over its child when pressed and takes clicks.
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        // Passing true resolves references, so resourceId names the drawable itself.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        setForeground(context.getDrawable(ripple.resourceId));
        // Being clickable lets the pressed state, and with it the ripple, appear even when no
        // click listener is set.
        setClickable(true);
    }
}

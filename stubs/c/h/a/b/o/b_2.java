// Stand-in for the image loader's fade-in displayer under the name the app's code uses; it is
// Universal Image Loader's FadeInBitmapDisplayer.
package c.h.a.b.o;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
    public b_2(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemory) {
        super(durationMillis, animateFromNetwork, animateFromDisk, animateFromMemory);
    }
}

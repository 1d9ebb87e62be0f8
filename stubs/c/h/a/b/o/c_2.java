// Stand-in for the image loader's rounded-corner displayer under the name the app's code uses; it
// is Universal Image Loader's RoundedBitmapDisplayer.
package c.h.a.b.o;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class c_2 extends RoundedBitmapDisplayer {
    public c_2(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}

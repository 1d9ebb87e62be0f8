// Stand-in for the image loader's display options under the name the app's code uses; it hands on
// to Universal Image Loader's DisplayImageOptions.
package c.h.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** The options builder: a, b and c_4 are the images while loading, for an empty URI and on failure. */
    public static class b_2 {
        public int a, b, c_4;
        public boolean h, i;
        public c.h.a.b.m.d_2 j;
        public final BitmapFactory.Options k = new BitmapFactory.Options();
        public BitmapDisplayer q;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a)
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c_4)
                    .cacheInMemory(h)
                    .cacheOnDisk(i)
                    .imageScaleType(ImageScaleType.valueOf(j.name()))
                    .decodingOptions(k)
                    .displayer(q)
                    .build());
        }
    }
}

// Stand-in for the image loader under the name the app's code uses; it hands on to Universal Image
// Loader, set up with its default configuration on first use.
package c.h.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 d() {
        return instance;
    }

    /** Shows the image at uri in the view. */
    public void c(String uri, ImageView view, c_2 options, c.h.a.b.r.b_2 listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(uri, view, options.options, listener);
    }

    /** Clears the memory cache. */
    public void a() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}

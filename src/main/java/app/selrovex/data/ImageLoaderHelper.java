/*
 * Sets up two shared Universal Image Loader display configurations once, when the class loads, and
 * uses them to show remote images in ImageView widgets. Both configurations share the same
 * placeholder, caching, scaling and bitmap settings and differ only in how the bitmap is drawn: a
 * fade-in for the normal one and rounded corners for the large one. Both display methods go
 * through the loader singleton, so it has to be initialised before either is called. When decoding
 * runs out of memory, the memory cache is emptied and the call simply returns.
 */
package app.selrovex.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import sam.songbook.kannada.R;

public class ImageLoaderHelper {
    public static final DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
    public static final DisplayImageOptions displayOptions, largeDisplayOptions;

    static {
        // Decoding shrinks the source by powers of two until it fits the target view, which keeps
        // large images from filling the heap.
        optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        // The fade lasts 300 ms and is applied only to images fetched from the network, not to
        // those served from the disk or memory cache.
        optionsBuilder.displayer(new FadeInBitmapDisplayer(300, true, false, false));
        // The same no_image drawable is shown before loading, for an empty URL and after a
        // failure, so the view never stays blank.
        optionsBuilder.showImageForEmptyUri(R.drawable.no_image);
        optionsBuilder.showImageOnLoading(R.drawable.no_image);
        optionsBuilder.showImageOnFail(R.drawable.no_image);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.cacheInMemory(true);
        // ARGB_8888 keeps full colour with alpha at four bytes per pixel, the most memory-hungry
        // bitmap format.
        optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);

        // displayOptions must be built before the displayer is replaced below.
        displayOptions = optionsBuilder.build();

        // The builder is reused, and only the displayer changes for the large variant. Every other
        // setting stays the same as displayOptions.
        optionsBuilder.displayer(new RoundedBitmapDisplayer(500));
        largeDisplayOptions = optionsBuilder.build();
    }

    /**
     * Loads the URL into the view asynchronously with the fade-in options.
     */
    public static void displayImage(ImageView icon, String url, ImageLoadingListener l) {
        ImageLoader imageLoader = ImageLoader.getInstance();

        try {
            imageLoader.displayImage(url, icon, displayOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageLoader.clearMemoryCache();
        }
    }

    /**
     * Same as displayImage, except that the bitmap is drawn with the rounded-corner options.
     */
    public static void displayLargeImage(ImageView icon, String url, ImageLoadingListener l) {
        ImageLoader imageLoader = ImageLoader.getInstance();

        try {
            imageLoader.displayImage(url, icon, largeDisplayOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageLoader.clearMemoryCache();
        }
    }
}

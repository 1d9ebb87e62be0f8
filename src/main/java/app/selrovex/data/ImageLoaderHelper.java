package app.selrovex.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import sam.songbook.kannada.R;

public class ImageLoaderHelper {
    public static final c.h.a.b.c_2.b_2 optionsBuilder = new c.h.a.b.c_2.b_2();
    public static final c.h.a.b.c_2 displayOptions, largeDisplayOptions;

    static {
        optionsBuilder.j = c.h.a.b.m.d_2.IN_SAMPLE_POWER_OF_2;
        optionsBuilder.q = new c.h.a.b.o.b_2(300, true, false, false);
        optionsBuilder.b = R.drawable.no_image;
        optionsBuilder.a = R.drawable.no_image;
        optionsBuilder.c_4 = R.drawable.no_image;
        optionsBuilder.i = true;
        optionsBuilder.h = true;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.k.inPreferredConfig = config;

        // displayOptions must be built before q is replaced below.
        displayOptions = optionsBuilder.a();

        // The builder is reused, and only q changes for the large variant. Every other setting
        // stays the same as displayOptions.
        optionsBuilder.q = new c.h.a.b.o.c_2(500);
        largeDisplayOptions = optionsBuilder.a();
    }

    public static void displayImage(ImageView icon, String url, c.h.a.b.r.b_2 l) {
        c.h.a.b.d_2 downloader = c.h.a.b.d_2.d();

        try {
            downloader.c(url, icon, displayOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            downloader.a();
        }
    }

    public static void displayLargeImage(ImageView icon, String url, c.h.a.b.r.b_2 l) {
        c.h.a.b.d_2 downloader = c.h.a.b.d_2.d();

        try {
            downloader.c(url, icon, largeDisplayOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            downloader.a();
        }
    }
}

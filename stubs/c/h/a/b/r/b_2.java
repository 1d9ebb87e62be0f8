// Stand-in for the image loader's loading listener type under the name the app's code uses; it is
// Universal Image Loader's ImageLoadingListener.
package c.h.a.b.r;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface b_2 extends ImageLoadingListener {
}

// Stand-in for the animated image decoding of newer Glide (Glide 4.11 here has none): asks the decoder for the target size, when one is given.
package t3;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;

public final class c_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public c_2(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}

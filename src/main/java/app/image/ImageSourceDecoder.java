/*
 * Image decoder that accepts either ByteBuffer or InputStream sources, chosen once by kind, and
 * turns them into ImageDecoder sources handed to the static Downsampler.decode. The Downsampler
 * instance is used only to detect animation: its header parsers classify the source, with its byte
 * array pool added for streams. Animated WebP is reported as animated, and animated AVIF is too on
 * API 31 and above.
 */
package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.image.header.ViewFinder;
import app.image.load.DecodeOptions;
import app.image.load.ImageResourceDecoder;
import app.image.pool.ArrayPool;
import app.image.resource.Resource;
import app.image.util.StreamUtils;
import app.ui.row.Downsampler;

public final class ImageSourceDecoder implements ImageResourceDecoder {
    // 0: ByteBuffer sources, otherwise: InputStream sources
    public final int kind;
    /**
     * Supplies the parser list and byte array pool used by isAnimated; decode does not touch it.
     */
    public final Downsampler downsampler;

    public ImageSourceDecoder(Downsampler downsampler, int kind) {
        this.kind = kind;
        this.downsampler = downsampler;
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                return Downsampler.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, decodeOptions);
            default:
                // Streams are wrapped by StreamUtils.toBufferedStream before
                // ImageDecoder.createSource receives them.
                return Downsampler.decode(ImageDecoder.createSource(StreamUtils.toBufferedStream((InputStream) source)), width, height, decodeOptions);
        }
    }

    @Override
    public final boolean isAnimated(Object source, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                Downsampler downsampler = this.downsampler;
                ImageHeaderParser.ImageType imageType = ViewFinder.getImageType((ArrayList) downsampler.parsers, byteBuffer);
                // Animated AVIF counts only on API level 31 and above; below that only animated
                // WebP returns true, and every other type returns false.
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    return true;
                }
                return false;
            }
            default: {
                InputStream inputStream = (InputStream) source;
                Downsampler downsampler = this.downsampler;
                // Unlike the buffer branch, the stream path also passes the byte array pool to the
                // header parsing.
                ImageHeaderParser.ImageType imageType = ViewFinder.getImageType((ArrayList) downsampler.parsers, inputStream, (ArrayPool) downsampler.byteArrayPool);
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    return true;
                }
                return false;
            }
        }
    }
}

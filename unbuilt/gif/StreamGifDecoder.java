/*
 * Decodes GIF images from an InputStream. It reads the whole stream into a byte array and hands
 * it, wrapped as a ByteBuffer, to a ByteBufferGifDecoder. handles accepts the stream only when the
 * animation-disabling option is off and the header parsers, using the shared pool, report the type
 * GIF. decode then does the reading and delegation.
 */
package gif;

import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.measurement.F1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder downsampler;
    public final ln byteArrayPool;

    public StreamGifDecoder(ArrayList arrayList, ByteBufferGifDecoder byteBufferGifDecoder, ln pool) {
        this.parsers = arrayList;
        this.downsampler = byteBufferGifDecoder;
        this.byteArrayPool = pool;
    }

    @Override
    public final boolean handles(Object inputStream, Options options) throws IOException {
        InputStream inputStream2 = (InputStream) inputStream;
        // When the option is set, handles answers false before any header bytes are read.
        if (((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        return F1_2.n(this.parsers, inputStream2, this.byteArrayPool) == ImageType.GIF;
    }

    @Override
    public final Resource decode(Object inputStream, int i, int i2, Options options) {
        InputStream inputStream2 = (InputStream) inputStream;
        byte[] byteArray;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            // Copies in 16384-byte chunks. For example, a 40000-byte stream may arrive as 16384,
            // 16384 and 7232 bytes, after which read returns -1 and the loop ends.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream2.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException unused) {
            // A read error at any point discards the partial data, and decode returns null instead
            // of throwing.
            byteArray = null;
        }
        if (byteArray == null) {
            return null;
        }
        return this.downsampler.decode(ByteBuffer.wrap(byteArray), i, i2, options);
    }
}

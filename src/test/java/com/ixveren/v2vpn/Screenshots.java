/*
 * Renders an activity's decor view into an ARGB_8888 bitmap of the view's current size and writes
 * it as a PNG named after the given label. The folder comes from the screenshots.dir system
 * property, defaults to target/screenshots, and is created when missing. A file with the same name
 * is overwritten.
 */
package com.ixveren.v2vpn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws an activity's window into a Bitmap and writes a PNG (needs @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {}

    public static File save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality value has no effect on lossless PNG. A false result from compress is
            // turned into an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("PNG compression failed");
            }
        }
        return out;
    }
}

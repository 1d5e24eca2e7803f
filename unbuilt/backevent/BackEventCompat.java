/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into final fields
 * once, at construction. The values are read through BackEventReader. Later reads and toString use
 * these copies and never touch the platform object again.
 */
package backevent;

import android.window.BackEvent;

import Z6.h_2;

public final class BackEventCompat {
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final float progress;

    public BackEventCompat(BackEvent backEvent) {
        h_2.e("backEvent", backEvent);
        BackEventReader backEventReader = BackEventReader.INSTANCE;
        this.touchX = backEventReader.getTouchX(backEvent);
        this.touchY = backEventReader.getTouchY(backEvent);
        this.progress = backEventReader.getProgress(backEvent);
        this.swipeEdge = backEventReader.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}

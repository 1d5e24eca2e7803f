package backevent;

import android.window.BackEvent;

import Z6.h_2;

/**
 * A stateless singleton whose getters each forward to the matching platform BackEvent getter.
 * android.window.BackEvent exists only from API 34, so these calls need that level.
 */
public final class BackEventReader {
    public static final BackEventReader INSTANCE = new BackEventReader();

    /**
     * Arguments follow the platform constructor's order: touchX, touchY, progress, swipeEdge.
     */
    public final BackEvent createBackEvent(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }

    public final float getProgress(BackEvent backEvent) {
        h_2.e("backEvent", backEvent);
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        h_2.e("backEvent", backEvent);
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        h_2.e("backEvent", backEvent);
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        h_2.e("backEvent", backEvent);
        return backEvent.getTouchY();
    }
}

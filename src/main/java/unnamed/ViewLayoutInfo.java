/*
 * Mutable record pairing a View with its size, start and end positions and alpha, through plain
 * getters and setters.
 */
package unnamed;

import android.view.View;

public class ViewLayoutInfo {
    public int size;
    public int startPosition;
    public View view;
    public int endPosition;
    /**
     * Alpha starts at 0, fully transparent, until it is set.
     */
    public float alpha = 0f;

    public int getSize() {
        return size;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public View getView() {
        return view;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }
}

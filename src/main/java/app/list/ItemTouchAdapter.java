/*
 * Declares the one callback through which a dragged row reports its move.
 */
package app.list;

/**
 * The adapter side of ItemTouchCallback: a dragged row moves from one adapter position to another.
 */
public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);
}

package app.list;

/**
 * Has no methods; the adapter casts the stored listener to Sequence.ClickCallback before calling
 * it.
 */
public interface ClickCallbacks {
}

/*
 * Lets a row raise itself during a drag and drop back afterwards.
 */
package app.list;

public interface ElevationHolder {
    void elevate();
    void resetElevation();
}

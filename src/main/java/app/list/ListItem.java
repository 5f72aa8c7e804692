/*
 * Holds the single text string that one list row displays.
 */
package app.list;

public class ListItem {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

package app.list;

public class ListItem {
    /**
     * Bound as the row label by ItemListAdapter each time a row is shown.
     */
    public String text;
}

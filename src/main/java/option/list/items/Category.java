/*
 * Holds a mutable row name; toString returns it, which is what ArrayAdapter rows display.
 */
package option.list.items;

/**
 * One row of a category list: the name that the row shows.
 */
public class Category {
    public String name;

    public Category(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

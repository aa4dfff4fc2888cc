// Stand-in for the Udesk chat SDK's navigation item of the chat screen.
package cn.udesk.model;

public class NavigationMode {
    public final String name;
    private final int id;

    public NavigationMode(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

// Stand-in for the bottom menu library's (sakura.bottommenulibrary) MenuItem: one line of a BottomMenuFragment.
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {

    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

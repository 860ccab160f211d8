package everything.appium;

/**
 * One chat row: a title on its own background colour.
 */
public class ChatItem {
    private String title;
    private int color;

    ChatItem(String title, int color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}

package everything.appium;

/**
 * One content row of the home screen.
 */
public class SportItem {
    private String title;
    private String subTitle;
    private int imageResourceId;
    private String carrier;
    private String index;
    private String link;

    SportItem(String title, String subTitle, int imageResourceId, String carrier, String index, String link) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageResourceId = imageResourceId;
        this.carrier = carrier;
        this.index = index;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    /** The address of the row's page. */
    public String getCarrier() {
        return carrier;
    }

    /** Picks the row's clip in PlayerDummy. */
    public String getIndex() {
        return index;
    }
}

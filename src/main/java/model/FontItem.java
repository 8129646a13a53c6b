package model;

/**
 * One kana cell: title is the character and icon its romanization.
 */
public class FontItem {
    public String title;
    public String icon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Immutable pair of strings, fixed at construction and read through the item_banner binding.
 */
package gavin.sensual.app.common.banner;

/**
 * One banner page: a title over an image. url is the image's address.
 */
public class BannerModel {

    private final String title;

    private final String url;

    public BannerModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

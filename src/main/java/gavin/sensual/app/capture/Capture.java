/*
 * Read-only data row: image and title have getters but no setters or constructor.
 */
package gavin.sensual.app.capture;

/**
 * One entry of the capture list: a cover image and a title.
 */
public class Capture {

    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}

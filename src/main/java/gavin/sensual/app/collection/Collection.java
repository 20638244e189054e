/*
 * The image string is set once in the constructor and only read back through getImage.
 */
package gavin.sensual.app.collection;

/**
 * One collected image, a row of the local database.
 */
public class Collection {

    private String image;

    public Collection(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}

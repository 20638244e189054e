/*
 * Holds one news article as read from JSON, with getters only. Gson fills the fields, so a key
 * missing from the JSON leaves its field null.
 */
package gavin.sensual.app.daily;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One news article: the body is HTML that needs the css and js files listed with it.
 */
public class News {

  private String body;
  /**
   * These three fields take the JSON keys css, js and image_source; the other fields match their
   * JSON keys by name.
   */
  @SerializedName("css")
  private List<String> cssList;
  @SerializedName("js")
  private List<String> jsList;
  private String image;
  @SerializedName("image_source")
  private String imageSource;
  private String title;

  public String getBody() {
    return body;
  }

  public List<String> getCssList() {
    return cssList;
  }

  public List<String> getJsList() {
    return jsList;
  }

  public String getImage() {
    return image;
  }

  public String getImageSource() {
    return imageSource;
  }

  public String getTitle() {
    return title;
  }
}

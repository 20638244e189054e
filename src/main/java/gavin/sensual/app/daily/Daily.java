/*
 * Gson model of one day's response. Gson fills the private fields by reflection, and
 * @SerializedName maps the JSON keys that differ from the field names.
 */
package gavin.sensual.app.daily;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the daily: its date, its stories and the top stories shown above them.
 */
public class Daily {

  private String date;
  private List<Story> stories;
  @SerializedName("top_stories")
  private List<Story> topStories;

  public String getDate() {
    return date;
  }

  public List<Story> getStories() {
    return stories;
  }

  public List<Story> getTopStories() {
    return topStories;
  }

  public static class Story {

    private long id;
    private String title;
    /**
     * The JSON key images becomes imageUrls, a list of image addresses.
     */
    @SerializedName("images")
    private List<String> imageUrls;
    // top stories carry one image instead of the list
    private String image;
    // not in the JSON: set on the first story of a day, so its row shows the date header
    private transient String date;

    public long getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public List<String> getImageUrls() {
      return imageUrls;
    }

    public String getImage() {
      return image;
    }

    public String getDate() {
      return date;
    }

    /**
     * Called by DailyViewModel on the first story of each loaded day. transient keeps Gson from
     * reading or writing this field.
     */
    public void setDate(String date) {
      this.date = date;
    }
  }
}

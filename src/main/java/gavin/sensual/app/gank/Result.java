/*
 * Gson model of a Gank API response, mapping "error" to error and "results" to the image list. A
 * response without "results" leaves getResults returning null.
 */
package gavin.sensual.app.gank;

import com.google.gson.annotations.SerializedName;

import gavin.sensual.app.common.Image;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

  @SerializedName(value = "error")
  private boolean error;
  @SerializedName(value = "results")
  private List<Image> results;

  public List<Image> getResults() {
    return results;
  }

  public boolean isError() {
    return error;
  }

  @Override
  public String toString() {
    return "Result{" +
        "error=" + error +
        ", results=" + results +
        '}';
  }
}

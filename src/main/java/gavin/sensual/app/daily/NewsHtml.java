/*
 * Turns a News item into one HTML string for a WebView. The string holds a stylesheet link tag for
 * each CSS path, a style rule hiding div.headline, the body, and then a script tag for each JS
 * URL. Each path or URL is inserted verbatim between the attribute quotes.
 */
package gavin.sensual.app.daily;

import java.util.List;

public class NewsHtml {

  public static String buildHtml(News news) {
    String cssHtml = cssLinks(news.getCssList());
    String jsHtml = scriptTags(news.getJsList());
    return wrapBody(news.getBody(), cssHtml, jsHtml);
  }

  public static String cssLink(String cssPath) {
    return String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\"/>", cssPath);
  }

  // Styles first, then a rule hiding the headline block, then the body and its scripts
  private static String wrapBody(String body, String cssHtml, String jsHtml) {
    return cssHtml.concat("<style>div.headline{display:none;}</style>").concat(body).concat(jsHtml);
  }

  /**
   * An empty list yields an empty string, and a null list throws NullPointerException in the loop.
   * For example, ["a.css"] gives a single link tag with href="a.css".
   */
  public static String cssLinks(List<String> cssList) {
    StringBuilder cssLinks = new StringBuilder();
    for (String cssPath : cssList) {
      cssLinks.append(cssLink(cssPath));
    }
    return cssLinks.toString();
  }

  public static String scriptTag(String url) {
    return String.format("<script src=\"%s\"></script>", url);
  }

  public static String scriptTags(List<String> jsList) {
    StringBuilder scriptTags = new StringBuilder();
    for (String jsUrl : jsList) {
      scriptTags.append(scriptTag(jsUrl));
    }
    return scriptTags.toString();
  }
}

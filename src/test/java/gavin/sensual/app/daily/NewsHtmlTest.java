/*
 * Checks NewsHtml.buildHtml on News objects parsed by Gson. The expected order is one stylesheet
 * link per css entry, then a fixed style block, then the body, then one script tag per js entry.
 * With empty lists, only the style block and the body remain.
 */
package gavin.sensual.app.daily;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class NewsHtmlTest {

    @Test
    public void stylesThenBodyThenScripts() {
        News news = new Gson().fromJson("{\"body\":\"<p>b</p>\",\"css\":[\"1.css\",\"2.css\"],\"js\":[\"3.js\"]}", News.class);
        assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"1.css\"/>"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"2.css\"/>"
                + "<style>div.headline{display:none;}</style><p>b</p><script src=\"3.js\"></script>",
                NewsHtml.buildHtml(news));

        News bare = new Gson().fromJson("{\"body\":\"<p>b</p>\",\"css\":[],\"js\":[]}", News.class);
        assertEquals("<style>div.headline{display:none;}</style><p>b</p>", NewsHtml.buildHtml(bare));
    }
}

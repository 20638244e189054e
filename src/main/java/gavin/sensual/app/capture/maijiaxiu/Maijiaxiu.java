/*
 * Holder for the page's embedded JSON: list has one Model per entry, read only through getters.
 */
package gavin.sensual.app.capture.maijiaxiu;

import java.util.List;

/**
 * The window.metaData JSON embedded in the buyer-show page.
 */
public class Maijiaxiu {

    private List<Model> list;

    public List<Model> getList() {
        return list;
    }

    public static class Model {

        // protocol-relative ("//..."), the scheme is added later
        private String src;

        public String getSrc() {
            return src;
        }
    }
}

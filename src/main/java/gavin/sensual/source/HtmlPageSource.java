/*
 * Holds the plain string and jsoup steps that the pipeline Functions call, as static methods with
 * no state.
 */
package gavin.sensual.source;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The text steps of the HTML pipelines; the Functions of this package delegate here.
 */
final class HtmlPageSource {

    /**
     * Puts back the closing brace a cut before "}" left out, so the JSON is whole again.
     */
    static String appendBrace(String s) {
        // For example, a cut ending in "b":1 becomes "b":1}.
        return s + "}";
    }

    /**
     * The page's visible text, without tags.
     */
    static String extractDocument(Document document) {
        // Empty when the page has no text, which validateString then rejects.
        return document.text();
    }

    /**
     * The texts of all matches, joined by single spaces.
     */
    static String extractElements(Elements elements) {
        // An empty Elements gives an empty string.
        return elements.text();
    }

    /**
     * Empty text means the page did not have what was looked for; failing here names that,
     * instead of a parse error further on.
     */
    static String validateString(String str) {
        // Null and blank input both end up empty: for example, "  " fails while " abc " returns
        // "abc".
        String trimmed = str == null ? "" : str.trim();
        if (trimmed.isEmpty()) {
            throw new IllegalArgumentException("No content found in the page");
        }
        return trimmed;
    }
}

/*
 * Shared stateless adapter that turns a jsoup Document into a String by delegating to
 * HtmlPageSource.extractDocument, for use as an Rx map step.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;

final class ExtractDocumentFunction implements Function<Document, String> {
    private static final ExtractDocumentFunction INSTANCE = new ExtractDocumentFunction();

    private ExtractDocumentFunction() {
    }

    @Override
    public String apply(Document document) {
        return HtmlPageSource.extractDocument(document);
    }

    static Function<Document, String> getInstance() {
        return INSTANCE;
    }
}

/*
 * Splits the page into the two inputs MaijiaxiuImageSource processes: the full page and its
 * metadata script text.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class MaijiaxiuSplitMetaFunction implements Function<String, List<String>> {
    private static final MaijiaxiuSplitMetaFunction INSTANCE = new MaijiaxiuSplitMetaFunction();

    private MaijiaxiuSplitMetaFunction() {
    }

    @Override
    public List<String> apply(String page) {
        // 第一项为整页，第二项为window.metaData脚本片段
        List<String> result = new ArrayList<>();
        result.add(page);
        // The slice runs from the start marker to just before "}</script>", leaving off the
        // closing brace; if either marker is missing, indexOf returns -1 and substring throws.
        result.add(page.substring(page.indexOf("<script>window.metaData={"), page.indexOf("}</script>")));
        return result;
    }

    static Function<String, List<String>> getInstance() {
        return INSTANCE;
    }
}

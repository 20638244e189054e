/*
 * Loads images from one index page by reading it two ways. The page text is split into the whole
 * page and its window.metaData script text, and each piece is routed by whether it starts with
 * that script marker. The page goes through jsoup and data-original attributes; the script text is
 * cut to JSON, parsed into models and reduced to src values. Both results are merged, prefixed
 * with https: and wrapped as Images.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;
import gavin.sensual.source.base.BaseSource;
import gavin.sensual.source.base.contract.MaijiaxiuSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Description: 麦家秀图片数据加载
 */
public class MaijiaxiuImageSource extends BaseSource implements MaijiaxiuSource {

    @Override
    public Observable<Image> loadImages(Fragment fragment) {
        return getApi()
                .getMjxzsIndex()
                .map(MaijiaxiuResponseBodyFunction.getInstance())
                .map(MaijiaxiuSplitMetaFunction.getInstance())
                .flatMap(MaijiaxiuListToObservableFunction.getInstance())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String text) {
                        // 整页HTML从img标签取图片地址，window.metaData片段按JSON解析
                        if (!text.startsWith("<script>window.metaData={")) {
                            // Both inner streams are synchronous, so flatMap emits every
                            // HTML-branch URL before any metadata URL.
                            return Observable.just(text)
                                    .map(MaijiaxiuParseHtmlFunction.getInstance())
                                    .map(MaijiaxiuDocumentFunction.getInstance())
                                    .flatMap(MaijiaxiuElementsFlattenFunction.getInstance())
                                    .map(MaijiaxiuDataOriginalFunction.getInstance())
                                    .filter(MaijiaxiuLongUrlPredicate.getInstance())
                                    .map(MaijiaxiuStripExtensionFunction.getInstance());
                        } else {
                            return Observable.just(text)
                                    .map(MaijiaxiuJsonSubstringFunction.getInstance())
                                    .map(MaijiaxiuAppendBraceFunction.getInstance())
                                    .map(MaijiaxiuModelFunction.getInstance())
                                    .map(MaijiaxiuGetListFunction.getInstance())
                                    .flatMap(MaijiaxiuListFlattenFunction.getInstance())
                                    .map(MaijiaxiuSrcFunction.getInstance())
                                    .filter(MaijiaxiuMetaPredicate.getInstance());
                        }
                    }
                })
                .map(MaijiaxiuPrefixFunction.getInstance())
                .map(ImageLoadFunction.of(fragment));
    }

}

/*
 * Declares what the daily screen reads: one issue of news by how many days back it is, or one
 * article by its id.
 */
package gavin.sensual.source.base.contract;

import gavin.sensual.app.daily.Daily;
import gavin.sensual.app.daily.News;

import io.reactivex.Observable;

public interface DailySource {

    /**
     * index 0 is the latest issue, n the issue n days back.
     */
    Observable<Daily> getDailyNews(int index);

    Observable<News> getNewsById(long id);
}

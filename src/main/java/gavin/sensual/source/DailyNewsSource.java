/*
 * Maps a page index to a daily-news request: index 0 asks for the latest list, and any other index
 * asks for the list before a date computed from today.
 */
package gavin.sensual.source;

import gavin.sensual.app.daily.Daily;
import gavin.sensual.app.daily.News;
import gavin.sensual.source.base.BaseSource;
import gavin.sensual.source.base.contract.DailySource;
import gavin.sensual.util.DateUtils;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;

/**
 * Description: 日报数据加载，调用Retrofit
 */
public class DailyNewsSource extends BaseSource implements DailySource {

    @Override
    public Observable<Daily> getDailyNews(int index) {
        if (index == 0) {
            return getApi().getLatestNews();
        } else {
            // The offset is -index + 1 days, so index 1 gives today's date, index 2 yesterday's
            // and index 3 the day before.
            Date date = DateUtils.addToDate(new Date(), Calendar.DAY_OF_YEAR, -index + 1);
            return getApi().getDailyBefore(DateUtils.formatDate(date, "yyyyMMdd"));
        }
    }

    @Override
    public Observable<News> getNewsById(long id) {
        return getApi().getNewsById(id);
    }
}

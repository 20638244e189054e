/*
 * Checks how DailyNewsSource turns an index into a news/before date, using an index far enough
 * back to cross month and year boundaries. The fake site answers only the one expected URL, so the
 * date field of the result shows that this URL was the one asked.
 */
package gavin.sensual.source;

import static org.junit.Assert.assertEquals;

import gavin.sensual.FakeSites;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyNewsSourceTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void indexCountsDaysBackAcrossMonthsAndYears() {
        // Index n asks news/before/{today - (n - 1)}, which answers the day before that: n days back.
        // 400 days back lies in an earlier year and month.
        String date = LocalDate.now().minusDays(399).format(DateTimeFormatter.BASIC_ISO_DATE);
        sites.text("http://news-at.zhihu.com/api/4/news/before/" + date, "{\"date\":\"asked\",\"stories\":[]}");
        // blockingFirst waits for the first emission; its date is the marker echoed from the
        // served body.
        assertEquals("asked", new DailyNewsSource().getDailyNews(400).blockingFirst().getDate());
    }
}

/*
 * Checks CollectionStore's order and paging through the store that getController gives. Twelve
 * URLs are collected, u0 is collected again and u5 is removed. Page 0 must then hold ten entries
 * newest first with u0 in front, and page 1 holds the one left over.
 */
package gavin.sensual.db.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gavin.sensual.app.collection.Collection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionStoreTest {

    /**
     * Page entries are compared by getImage, which gives back the string passed to collect.
     */
    static List<String> urls(List<Collection> page) {
        List<String> urls = new ArrayList<>();
        for (Collection collection : page) {
            urls.add(collection.getImage());
        }
        return urls;
    }

    @Test
    public void pagesOfTenNewestFirstCollectingAgainMovesToTheFront() {
        CollectionStore store = CollectionStore.getController();
        for (int i = 0; i < 12; i++) {
            store.collect("u" + i);
        }
        store.collect("u0");
        store.uncollect("u5");
        // Eleven remain once u5 goes; u0's second collect puts it ahead of u11, so page 0 ends at
        // u2 and u1 alone spills to page 1.
        assertEquals(List.of("u0", "u11", "u10", "u9", "u8", "u7", "u6", "u4", "u3", "u2"), urls(store.queryPage(0)));
        assertEquals(List.of("u1"), urls(store.queryPage(1)));
        assertTrue(store.isCollected("u0"));
        assertFalse(store.isCollected("u5"));
    }
}

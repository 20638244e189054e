package gavin.sensual.app.common.viewer;

/**
 * Posted on RxBus when a page is tapped. It carries the list fragment's key and the tapped
 * position.
 */
public class PageEvent {

    public int listKey;
    public Integer position;

    PageEvent(int listKey, Integer position) {
        this.listKey = listKey;
        this.position = position;
    }
}

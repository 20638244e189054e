package gavin.sensual.app.common.viewer;

/**
 * Posted on RxBus when a page is tapped. It carries the adapter's page type and the tapped
 * position.
 */
public class PageEvent {

    public int pageType;
    public Integer position;

    PageEvent(int pageType, Integer position) {
        this.pageType = pageType;
        this.position = position;
    }
}

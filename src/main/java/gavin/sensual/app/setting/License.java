/*
 * Read-only holder with no setters; instances come from the list that PreferenceStore.getLicenses
 * emits.
 */
package gavin.sensual.app.setting;

/**
 * A library licence: its name, the licence text and the page opened on a tap.
 */
public class License {

    private String title;
    private String license;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLicense() {
        return license;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Runs the full-screen image viewer on top of PagedListViewModel. start() shows the images handed
 * over by the list screen and subscribes to LoadResult events on RxBus. loadData asks that list
 * for more through a PageEvent, and close() sends another PageEvent with the page in view before
 * popping. handleImage downloads an image off the main thread and either saves it or offers it as
 * wallpaper, and toggleCollect flips its entry in CollectionStore. setListKey and setImages belong
 * before start, whose refresh builds the adapter from both.
 */
package gavin.sensual.app.common.viewer;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import gavin.sensual.app.common.Image;
import gavin.sensual.base.RxBus;
import gavin.sensual.base.recycler.PagedListViewModel;
import gavin.sensual.binding.FragBigImageBinding;
import gavin.sensual.db.session.CollectionStore;
import gavin.sensual.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * View model of the viewer. Its pages are the list screen's images; further pages are asked of
 * that list through PageEvent and come back as LoadResults keyed by the list fragment's hash.
 */
class ImagePresenter extends PagedListViewModel<Image, ImageAdapter> {

    /**
     * Hash of the list fragment that opened the viewer. It tags outgoing PageEvents and is
     * compared with incoming LoadResults.
     */
    private int listKey;

    ImagePresenter(Context context, ImageViewerFragment fragment, FragBigImageBinding binding) {
        super(context, fragment, binding);
        // One full-screen page per image, sideways; the fragment snaps it page by page.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
    }

    void setListKey(int listKey) {
        this.listKey = listKey;
    }

    /**
     * The list is kept as given, because the fragment's ScrollListener indexes the same object.
     */
    void setImages(List<Image> images) {
        items = images;
    }

    void start() {
        // Whether the list has a next page is its own call; its LoadResult flags correct this.
        hasMore = true;
        // refresh builds a new adapter through onRefreshStart over the images already set, and
        // loadData does nothing when more is false.
        refresh();
        // LoadResult events are observed on the main thread, where adapter notifications must
        // happen.
        RxBus.getInstance().observeType(LoadResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DisposableAdder.create(disposables))
                .filter(FilterPredicate.create(this))
                .subscribe(ResultConsumer.create(this));
    }

    /**
     * Tells the list which page was shown last, so it scrolls there, and leaves the viewer.
     */
    void close() {
        FragBigImageBinding binding = (FragBigImageBinding) bindingRef.get();
        // With one full-screen page per screen width, the first visible position is the page being
        // shown; for example, it is 4 after swiping to the fifth image.
        int position = ((LinearLayoutManager) binding.recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        // The PageEvent carries a position here, unlike the one from loadData, whose position is
        // null.
        RxBus.getInstance().post(new PageEvent(listKey, position));
        fragmentRef.get().pop();
    }

    /**
     * action 0 saves the image, 1 offers it as wallpaper. Download and file run on the io
     * scheduler.
     */
    void handleImage(String url, int action) {
        // Each step after just runs on the io scheduler because of subscribeOn, and the final Uri
        // or error is delivered on the main thread. action selects both the stream handling and
        // the consumer's reaction.
        Observable.just(url)
                .map(UrlMapper.create(this))
                .map(ResponseBodyMapper.getInstance())
                .map(StreamLoader.create(action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DisposableAdder.create(disposables))
                .subscribe(UriConsumer.create(this, action), ErrorConsumer.create(this));
    }

    boolean isCollected(String url) {
        return CollectionStore.getController().isCollected(url);
    }

    void toggleCollect(String url) {
        CollectionStore store = CollectionStore.getController();
        // Checks, then flips, so a url collected now is uncollected on the next call and vice
        // versa.
        if (store.isCollected(url)) {
            store.uncollect(url);
        } else {
            store.collect(url);
        }
    }

    /**
     * A click handed to the presenter leaves the viewer, as a tap on a page does.
     */
    void handleClick(View view) {
        close();
    }

    void handleError(Throwable e) {
        setMessage(e.getMessage());
    }

    boolean filterResult(LoadResult result) {
        return result.listKey == listKey;
    }

    /**
     * A LoadResult carries one of: the load's start (its Disposable), an error, one image, the
     * hasMore flag; with none of them the load has finished.
     */
    void handleResult(LoadResult result) {
        if (result.disposable != null) {
            // Not added to this viewer's disposables: closing the viewer would cancel the list's
            // load mid-way and leave the list unable to load again.
            onLoadStart(true);
        } else if (result.error != null) {
            onLoadError(true, result.error);
        } else if (result.data != null) {
            // Image does not override equals, so contains looks for this same object, not one with
            // the same url.
            Image image = (Image) result.data;
            // The list may own this very items object (the Bundle keeps the reference), and then
            // it holds the image already.
            if (!items.contains(image)) {
                items.add(image);
            }
            // Notified even when the image was already present, at its existing index, so the
            // adapter hears of it either way.
            adapter.notifyItemInserted(items.indexOf(image));
        } else if (result.hasMore != null) {
            // The flag is a Boolean, so this unboxes it; its null case is taken by the branch
            // below.
            hasMore = result.hasMore;
        } else {
            onLoadFinished(true);
        }
    }

    /**
     * The view is the one clicked; it supplies the Context.
     */
    void applyWallpaper(Uri uri, View view) {
        try {
            InputStream in = view.getContext().getContentResolver().openInputStream(uri);
            WallpaperManager.getInstance(view.getContext()).setStream(in);
            in.close();
            setMessage("壁纸已设置");
        } catch (IOException e) {
            handleError(e);
        }
    }

    /**
     * A saved image is reported; a wallpaper candidate waits for the snackbar's confirmation.
     */
    void loadUri(int action, Uri uri) {
        // action 0 is the save case, and any other value is treated as wallpaper.
        if (action == 0) {
            setMessage("图片已保存到 " + uri.getPath());
        } else {
            // The snackbar is anchored on the coordinator so it appears within the viewer, and its
            // action fires only when the user confirms.
            FragBigImageBinding binding = (FragBigImageBinding) bindingRef.get();
            Snackbar.make(binding.coordinator, "设为壁纸？", Snackbar.LENGTH_LONG)
                    .setAction("确定", UriClickListener.create(this, uri))
                    .show();
        }
    }

    /**
     * Blocking; called on the io scheduler.
     */
    ResponseBody loadUrl(String url) {
        // blockingFirst waits for the first response body and rethrows a failed request as an
        // exception.
        return getRepository().getDownloadApi().getRaw(url).blockingFirst();
    }

    /**
     * action 0 keeps the image in the app's pictures folder, 1 (wallpaper) only needs it in the
     * cache. The name is the time of saving.
     */
    static Uri saveImage(int action, InputStream in) throws IOException {
        Application app = AppComponent.ComponentHolder.getComponent().getApplication();
        File dir = action == 0
                ? app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : app.getCacheDir();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8 KiB chunks. read returns -1 at the end of the stream, and only the count
            // actually read is written.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
            // Closing the stream also closes the response body.
            in.close();
        }
        // The Uri names the written file, so loadUri can show its path or open it for the
        // wallpaper.
        return Uri.fromFile(file);
    }

    /**
     * The images come from the list screen, so more is asked of it; a refresh has none to load.
     */
    @Override
    protected void loadData(boolean more) {
        if (more) {
            RxBus.getInstance().post(new PageEvent(listKey, null));
        }
    }

    /**
     * Called by refresh(); the footer initAdapter adds is the page past the last image.
     */
    @Override
    protected void onRefreshStart() {
        // The adapter is rebuilt on every refresh over the same items object, so earlier additions
        // stay.
        adapter = new ImageAdapter(contextRef.get(), fragmentRef.get(), items);
        adapter.setListKey(listKey);
    }
}

/*
 * Binds one story to its row: the text at index 1 shows the date, the image view at index 2 loads
 * the first image URL and the text at index 3 shows the title. setStory, or setVariable with id 1,
 * stores the story, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock and writes the views. mDirtyFlags is the state shared between
 * these callers, and hasPendingBindings reports whether it is nonzero. The constructor ends with
 * invalidateAll, so a new row fills its views on the first pass even before a story is set.
 */
package gavin.sensual.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import gavin.sensual.R;
import gavin.sensual.app.daily.Daily;

import java.util.List;

public class ItemDailyBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with an id are found by that id rather than by a binding tag; R.id.dc lands at index
    // 4, which becomes rootLayout.
    sViewsWithIds.put(R.id.dc, 4);
  }

  private final LinearLayout mboundView0;
  public final LinearLayout rootLayout;
  private final TextView mboundView1;
  private final ShapedImageView mboundView2;
  private final TextView mboundView3;
  private Daily.Story mStory;
  /**
   * Bit 0x1 means the story changed and bit 0x2 means everything was invalidated; the starting -1
   * is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemDailyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots, 0 to 4; the views at 0 to 3 are found by their binding tags, which the
    // setTag(null) calls below clear once they are mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ShapedImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemDailyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A null tag also fails this check, so only a root inflated from item_daily with its tag
    // intact is accepted.
    if (!"layout/item_daily_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDailyBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    return false;
  }

  public void setStory(Daily.Story Story) {
    this.mStory = Story;
    // The flags are only changed and read under this lock, and hasPendingBindings() reads them the same way.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 1:
        setStory((Daily.Story) variable);
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and zeroing the flags in one locked step means a setStory that lands during this
      // pass sets a fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Daily.Story story = mStory;
    String storyDate = null;
    String storyTitle = null;
    List<String> storyImageUrls = null;
    String storyImageUrlsGet0 = null;
    boolean storyDateJavaLangObjectNull = false;
    int storyDateVisibility = 0;

    // Either bit triggers the whole pass, because all four view writes depend on the one story.
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null story, the date, title and URL all stay null, so both texts are cleared, the
      // date is hidden and loadImage receives null.
      if (story != null) {
        // read story.date
        storyDate = story.getDate();
        // read story.title
        storyTitle = story.getTitle();
        // read story.imageUrls
        storyImageUrls = story.getImageUrls();
      }


      // read (story.date) == (null)
      storyDateJavaLangObjectNull = (storyDate) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (storyDateJavaLangObjectNull) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read story.imageUrls.get(0)
      if (storyImageUrls != null) {
        // An empty list leaves the URL null, as a null one does.
        storyImageUrlsGet0 = getFromList(storyImageUrls, 0);
      }
      // read (story.date) == (null) ? View.GONE : View.VISIBLE
      storyDateVisibility = ((storyDateJavaLangObjectNull) ? (android.view.View.GONE) : (android
              .view.View.VISIBLE));
    }
    // For example, a story with a date, a title and one image URL shows the date as VISIBLE, loads
    // that URL and sets the title, while a story whose date is null gets null date text set to
    // GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storyDate);
      this.mboundView1.setVisibility(storyDateVisibility);
      gavin.sensual.base.BindingAdapters.loadImage(this.mboundView2, storyImageUrlsGet0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storyTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * This sets the flags rather than ORing them, which drops a pending 0x1, but 0x2 alone makes
   * executeBindings rewrite every view from mStory.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

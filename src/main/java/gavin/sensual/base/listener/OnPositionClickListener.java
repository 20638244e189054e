/*
 * Callback that receives the data position of a clicked list item.
 */
package gavin.sensual.base.listener;

@FunctionalInterface
public interface OnPositionClickListener {
    void onItemClick(int position);
}

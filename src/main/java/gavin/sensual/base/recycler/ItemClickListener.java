/*
 * Click handler tied to one adapter and one data position; a click forwards that position to the
 * adapter's listener.
 */
package gavin.sensual.base.recycler;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private final ItemAdapter adapter;

	private final int position;

	private ItemClickListener(ItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public static View.OnClickListener create(ItemAdapter adapter, int position) {
		return new ItemClickListener(adapter, position);
	}

	@Override
	public void onClick(View view) {
		// Reads clickListener at click time, so replacing the adapter's listener also changes what
		// already-bound rows call.
		adapter.clickListener.onItemClick(position);
	}
}

package br.com.velrerix.listener;

import android.view.View;

/**
 * A common <code>OnClickListener</code> that notifies the <code>OnItemClickCallback</code>
 * of the clicked view together with the item position it was created with.
 */
public final class ItemClickListener implements View.OnClickListener {
	
	/**
	 * An interface that mirrors the {@link View.OnClickListener#onClick(View)}
	 * method, but also includes the position of the item.
	 */
	public interface OnItemClickCallback {
		void onItemClick(final int position, final View view);
	}
	
	final OnItemClickCallback listener;
	final int position;
	
	public ItemClickListener(final OnItemClickCallback onItemClickCallback, final int position) {
		this.listener = onItemClickCallback;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		listener.onItemClick(position, view);
	}
}

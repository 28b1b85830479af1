/*
 * Downloads one image in the background and shows it in an ImageView held by a weak reference, so
 * the task does not keep the view alive. Relative paths are resolved against AppConstants.baseUrl,
 * and any failure yields null. The view is made visible when the task finishes, whether or not an
 * image arrived.
 */
package br.com.velrerix.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import br.com.velrerix.format.AppConstants;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {

	private final WeakReference<ImageView> imageRef;
	
	public ImageLoadTask(ImageView imageView, Context context) {
		imageRef = new WeakReference<>(imageView);
	}
	
	@Override
	protected Drawable doInBackground(String... params) {
		try	{
			// Strips backslashes and double quotes from the path before building the URL.
			String src = params[0].replace("\\", "").replace("\"", "");
			InputStream is;
			if(!src.startsWith("http") && !src.startsWith("https"))
			{
				is = (InputStream) new URL(AppConstants.baseUrl + src).getContent();
			}
			else
			{
				is = (InputStream) new URL(src).getContent();
			}
			
			try {
				return Drawable.createFromStream(is, "src name");
			} finally {
				// Closes the stream even when decoding throws.
				is.close();
			}
		} catch (Exception e) {
			Log.e("Image Error", e.toString());
			
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Drawable result) {
		// A cancelled task still makes the view visible but keeps its current image.
		if (isCancelled()) {
			result = null;
		}
		
		ImageView imageView = imageRef.get();
		if(imageView != null)
		{
			imageView.setVisibility(View.VISIBLE);
			if (imageView != null && result != null) {
			    imageView.setImageDrawable(result);
			}
		}
	}

}

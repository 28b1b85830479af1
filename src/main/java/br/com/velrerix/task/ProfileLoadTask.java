/*
 * Loads a profile JSON, then the image named by its photo_50_50 field if there is one, then the
 * linked user's first and last name. It shows the name and the photo in views held by weak
 * references. doInBackground returns the photo Drawable, or a plain Object when the profile has no
 * photo, and stores the name in the userName field, which onPostExecute reads on the main thread.
 * params[0] is a path appended to AppConstants.baseUrl along with a format=json query.
 */
package br.com.velrerix.task;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.network.client.LegacyApi;

import org.json.JSONObject;

public class ProfileLoadTask extends AsyncTask<String, Void, Object> {

	String userName;
	private final WeakReference<ImageView> imageRef;
	private final WeakReference<TextView> nameRef;
	
	public ProfileLoadTask(ImageView imageView, TextView textVw) {
		imageRef = new WeakReference<>(imageView);
		nameRef = new WeakReference<>(textVw);
	}
	
	@Override
	protected Object doInBackground(String... params) {
        JSONObject json = null;
        try	{
        	String url = AppConstants.baseUrl + params[0] + "?format=json";
            json =  LegacyApi.getJson(url);
            if(json != null) {
            	// Placeholder for profiles without a photo; because it is non-null, the success
            	// branch runs and the instanceof check skips the image.
            	Object draw = new Object();
				// The photo is skipped when the field holds the text "null".
				if (!json.getString("photo_50_50").equals("null")) {
					InputStream is;
					String photoPath = json.getString("photo_50_50");
					// relative paths are resolved against the host
					if (!photoPath.startsWith("http") && !photoPath.startsWith("https")) {
						is = (InputStream) new URL(AppConstants.baseUrl + photoPath).getContent();
					} else {
						is = (InputStream) new URL(photoPath).getContent();
					}
					try {
						draw = Drawable.createFromStream(is, "src name");
					} finally {
						is.close();
					}
				}

                // A second request fetches the resource named by the profile's "user" field to
                // build the display name.
                url = AppConstants.baseUrl + json.getString("user") + "?format=json";

                json =  LegacyApi.getJson(url);
                userName = json.getString("first_name")+" "+json.getString("last_name");

				return draw;
			}

		} catch (IOException fnf) {
			try	{
				Log.e("Image Error", fnf.toString());
				String url = AppConstants.baseUrl + json.getString("user") + "?format=json";
				json =  LegacyApi.getJson(url);
				userName = json.getString("first_name")+" "+json.getString("last_name");
			} catch (Exception e) {
				Log.e("Profile Error", e.toString());
			}
        }catch (Exception e) {
			Log.e("Profile Error", e.toString());
		}
		// Null is returned after any failure, including when the fallback found the name.
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// On a null result, the name is still shown whenever it was found.
		if (isCancelled() || result == null) {
            if(userName != null) {
                TextView nameView = nameRef.get();
                if (nameView != null) nameView.setText(userName);
            }
		} else {
            TextView nameView = nameRef.get();
            if (nameView != null) nameView.setText(userName);
            if(imageRef != null && nameRef != null && result != null)
            {
                ImageView imageView = imageRef.get();
                if (imageView != null) {
                    if(result instanceof  Drawable)
                        imageView.setImageDrawable((Drawable) result);
                }
            }
        }
	}
}

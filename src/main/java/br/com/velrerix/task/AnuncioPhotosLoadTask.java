/*
 * Downloads a set of photos in the background, scales each one to a 350-pixel bound, and then
 * builds a row of thumbnail cells in the BusinessActivity's anuncio fragment. doInBackground takes
 * the photo paths as varargs and returns bitmaps in the same order, or null if any photo fails.
 * onPostExecute inflates one cell per photo of the Anuncio and reads result at that same index, so
 * the paths given to execute must match anuncio.getPhotos() in count and order. Tapping a
 * thumbnail opens the photo pager over all bitmaps and turns off paging in the outer view pager.
 * The context is cast directly to BusinessActivity.
 */
package br.com.velrerix.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.business.BitmapPagerAdapter;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.presentation.utils.DimensionUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class AnuncioPhotosLoadTask extends AsyncTask<String, Void, Bitmap[]> {

    private final WeakReference<Anuncio> anuncioRef;
    /**
     * Static, so every task instance shares it; only the very first tap ever assigns it.
     */
    private static int selectedPhotoIndex = -1;
    private Context context;

    public AnuncioPhotosLoadTask(Anuncio anuncio, Context context) {
        this.anuncioRef = new WeakReference<>(anuncio);
        this.context = context;
    }

    /**
     * Scales by the smaller of the two ratios so the larger side becomes newHeight and the aspect
     * ratio is kept. For example, a 700x1400 source with newHeight 350 gives ratios 0.5 and 0.25,
     * both become 0.25, and the result is 175x350. A 100x50 source is enlarged the same way, to
     * 350x175.
     */
    private static BitmapDrawable scaleBitmap(Bitmap source, int newHeight) {
        int width = source.getWidth();
        int height = source.getHeight();

        float scaleWidth = ((float) newHeight) / width;
        float scaleHeight = ((float) newHeight) / height;
        if (scaleWidth > scaleHeight)
            scaleWidth = scaleHeight;
        else
            scaleHeight = scaleWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);

        return new BitmapDrawable(resizedBitmap);
    }

    @Override
    protected Bitmap[] doInBackground(String... params) {
        try {
            Bitmap[] bitmaps = new Bitmap[params.length];
            for (int i = 0; i < params.length; i++) {
                InputStream is;
                // Strips backslashes and double quotes from the path before it is used as a URL.
                String src = params[i].replace("\\", "").replace("\"", "");
                // Paths not starting with http are treated as relative and prefixed with
                // AppConstants.baseUrl.
                if (!src.startsWith("http") && !src.startsWith("https"))
                    is = (InputStream) new URL(AppConstants.baseUrl + src).getContent();
                else
                    is = (InputStream) new URL(src).getContent();

                Drawable dra;
                try {
                    dra = Drawable.createFromStream(is, "src name");
                } finally {
                    is.close();
                }
                // The cast needs the decoded drawable to be a BitmapDrawable; a null or other
                // drawable throws, and the catch then returns null for the whole batch.
                bitmaps[i] = scaleBitmap(((BitmapDrawable) dra).getBitmap(), 350).getBitmap();
            }
            return bitmaps;
        } catch (Exception e) {
            Log.e("Image Error", e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap[] result) {
        if (isCancelled()) {
            return;
        }
        // A null result from doInBackground leaves the photo row unchanged.
        if (result == null) return;

        if (anuncioRef != null) {
            Anuncio anuncio = anuncioRef.get();
            for (int i = 0; i < anuncio.getPhotos().length; i++) {
                final int photoIndex = i;
                View photo = ((BusinessActivity) context).anuncioFragment.inflater.inflate(R.layout.cell, null);
                ImageView photoImg = ((ImageView) photo.findViewById(R.id.cellImage));
                photoImg.setAdjustViewBounds(true);
                // Width for an 80-unit-high cell that keeps the aspect ratio, using integer
                // division; a 350x175 bitmap gives 350*80/175 = 160. The height of 80 is passed as
                // raw pixels, while the margins below go through dpToPx.
                int resizeWidth = (result[i].getWidth() * 80) / result[i].getHeight();
                // Held in a final local so the anonymous click listener can capture the whole
                // array.
                final Bitmap[] bitmaps = result;
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(resizeWidth, 80);
                lp.setMargins(DimensionUtils.dpToPx(context, 5), 0, DimensionUtils.dpToPx(context, 5), 0);
                photoImg.setLayoutParams(lp);
                photoImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The pager always opens at the tapped photo, whatever the shared index
                        // holds.
                        if (selectedPhotoIndex == -1)
                            selectedPhotoIndex = photoIndex;
                        ((BusinessActivity) context).anuncioFragment.photoPager.setVisibility(View.VISIBLE);
                        ((BusinessActivity) context).viewPager.setPagingEnabled(false);
                        ((BusinessActivity) context).anuncioFragment.photoPager.setAdapter(new BitmapPagerAdapter(context, bitmaps));
                        ((BusinessActivity) context).anuncioFragment.photoPager.setCurrentItem(photoIndex, true);
                    }
                });
                photoImg.setImageBitmap(result[i]);
                ((BusinessActivity) context).anuncioFragment.photosLayout.addView(photo);
            }
        }
    }
}

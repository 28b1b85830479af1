/*
 * Pages through a fixed array of bitmaps, showing one ImageView per page. The ViewPager calls
 * instantiateItem to build a page's view when it needs one and destroyItem to remove it. Because
 * the view itself serves as the page key, isViewFromObject compares by identity. The page-change
 * callbacks, update hooks and restoreState do nothing, and saveState returns null, so no pager
 * state is kept.
 */
package br.com.velrerix.presentation.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BitmapPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Context context;
    private Bitmap[] bitmaps;

    public BitmapPagerAdapter(Context context, Bitmap[] bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((ImageView) view);
    }

    @Override
    public int getCount() {
        return this.bitmaps.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setAdjustViewBounds(true);
        // CENTER_INSIDE with adjusted bounds shrinks a large bitmap to fit the page but never
        // enlarges a small one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageBitmap(this.bitmaps[position]);
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (ImageView) object;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}

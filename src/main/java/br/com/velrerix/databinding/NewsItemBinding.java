/*
 * Binds one news_item layout, exposing its card, cover image, title and subtitle as final fields
 * for code that fills in a news entry. Unlike the fragment bindings, inflate takes a parent and an
 * attach flag, so the item can be built with layout params from the list container it will live
 * in.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public abstract class NewsItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView newsImgCover;

  @NonNull
  public final TextView newsTxtTitle;

  @NonNull
  public final TextView newsTxtSubtitle;

  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView newsImgCover, TextView newsTxtTitle, TextView newsTxtSubtitle,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.newsImgCover = newsImgCover;
    this.newsTxtTitle = newsTxtTitle;
    this.newsTxtSubtitle = newsTxtSubtitle;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the item's root view, and with attachToRoot true the
    // view is also added to root; list adapters pass false and let the list attach it.
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, root, attachToRoot, component);
  }
}

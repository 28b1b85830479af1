/*
 * Horizontal row of selectable category items for filtering preachings, filled by a network
 * request started during construction. On a successful non-empty response, the list gets a locally
 * made "most recent" category first and then the loaded ones. The container gets an "all
 * categories" view at child 0 and one view per list entry after it, so child i always maps to
 * categories.get(i - 1). Clicks go through onCategoryClick, which notifies the category listener
 * and then moves the selected styling. Detaching sets the destroyed flag and cancels the pending
 * request.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.preach.PreachCategory;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PreachingCategoryView extends ConstraintLayout {
  private CategoryListener categoryListener;
  private CategoryStatusListener statusListener;

  private List<PreachCategory> categories = new ArrayList<>();
  private TextView titleView;
  private LinearLayout categoriesContainer;

  /**
   * Index of the selected container child, not of the categories list; it starts at 0 to match the
   * "all" view, which is created with the selected style.
   */
  private int selectedIndex;
  private boolean destroyed = false;
  private boolean clickable = true;

  private Call<BaseListResponse<PreachCategory>> categoriesCall;

  public PreachingCategoryView(Context context) {
    super(context);
    init();
  }

  public PreachingCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PreachingCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void onCategoryClick(View v) {
    if (!clickable) {
      return;
    }

    // Each view's tag is its child position in the container, set when the views are built.
    int index = (int)v.getTag();

    // Tapping the item that is already selected does nothing and fires no callback.
    if (index == selectedIndex) {
      return;
    }

    if (categoryListener != null) {
      if (index == 0) {
        categoryListener.onAllCategoriesSelected();
      } else {
        // The list is one behind the children: tag 2 gives categories.get(1), the first loaded
        // category, because categories.get(0) is the locally added most-recent entry.
        categoryListener.onCategorySelected(categories.get(index - 1), index);
      }
    }

    // Unselect the currently selected one
    TextView unselectedChild = (TextView) categoriesContainer.getChildAt(selectedIndex);
    unselectedChild.setBackgroundResource(R.drawable.bg_category_item_unselected);
    TextViewCompat.setTextAppearance(unselectedChild, R.style.CategoryItem_Unselected);

    // Select the new one
    TextView selectedView = (TextView) categoriesContainer.getChildAt(index);
    selectedView.setBackgroundResource(R.drawable.bg_category_item_selected);
    TextViewCompat.setTextAppearance(selectedView, R.style.CategoryItem_Selected);

    selectedIndex = index;
  }

  private void loadCategories() {
    // When this runs from the constructor no status listener can be set yet, so onLoading only
    // reaches a listener on reload calls; the result callback runs later and sees whatever
    // listener is set by then.
    if (statusListener != null) {
      statusListener.onLoading();
    }

    CallCanceller.cancelCalls(categoriesCall);

    categoriesCall = RetrofitClient.create(VelreRixApi.class).getPreachCategories();
    // The destroyed check is passed to CallbackWrapper as a method reference together with the
    // result listener.
    categoriesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<PreachCategory>>() {
      @Override
      public void onSuccess(Call<BaseListResponse<PreachCategory>> call, Response<BaseListResponse<PreachCategory>> response) {
        if (call != categoriesCall) {
          return;
        }

        if (response.isSuccessful()) {
          if (response.body() != null) {
            List<PreachCategory> categories = response.body().getObjects();

            // An empty or null object list builds no views, but the lines below still report the
            // list as loaded.
            if (categories != null && !categories.isEmpty()) {
              // Id -1 marks the locally added most-recent entry, placed ahead of the loaded
              // categories.
              PreachingCategoryView.this.categories.clear();
              categoriesContainer.removeAllViews();
              selectedIndex = 0;
              PreachingCategoryView.this.categories.add(new PreachCategory(-1L, getContext().getString(R.string.preaching_category_filter_hint_most_recent)));
              PreachingCategoryView.this.categories.addAll(categories);

              addCategoryViews();
            }

            if (statusListener != null) {
              // Collections.unmodifiableList wraps the field rather than copying it, so later
              // additions to the field show through what the listener holds.
              statusListener.onCategoriesLoaded(Collections.unmodifiableList(PreachingCategoryView.this.categories));
            }
          } else {
            // A successful response with no body counts as loaded with nothing, not as an error.
            if (statusListener != null) {
              statusListener.onCategoriesLoaded(Collections.unmodifiableList(new ArrayList<>()));
            }
          }
        } else {
          // An unsuccessful HTTP status and a transport failure both end in onError.
          if (statusListener != null) {
            statusListener.onError();
          }
        }
      }

      @Override
      public void onFailure(Call<BaseListResponse<PreachCategory>> call, Throwable t) {
        if (call != categoriesCall) {
          return;
        }

        if (statusListener != null) {
          statusListener.onError();
        }
      }
    }, this::isDestroyed));
  }

  private void addCategoryViews() {
    if (!categories.isEmpty()) {
      View.OnClickListener clickListener = this::onCategoryClick;
      // The first one is always "All categories"
      categoriesContainer.addView(createAllCategoryView(clickListener));

      // The next ones are the loaded categories
      int tagIndex = categoriesContainer.getChildCount();

      for (PreachCategory categorySpecie : categories) {
        TextView categoryView = getCategoryTextView();
        // tagIndex began at the child count right after the "all" view was added, which is 1, so
        // each tag equals the view's child position.
        categoryView.setTag(tagIndex);
        categoryView.setText(categorySpecie.getTitle());

        // With 3 loaded categories the list holds 4 entries and tags run from 1 to 4, so tag 4 is
        // the last view and gets the wider right margin that ends the row.
        if (tagIndex == categories.size()) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) categoryView.getLayoutParams();
          layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_normal);
          categoryView.setLayoutParams(layoutParams);
        }

        categoryView.setOnClickListener(clickListener);
        categoriesContainer.addView(categoryView);

        tagIndex++;
      }
    }
  }

  @NonNull
  private TextView getCategoryTextView() {
    TextView categoryView = new TextView(getContext());

    // View.setForeground needs API 23, so older devices get no touch-feedback foreground.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TypedValue outValue = new TypedValue();
      getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
      categoryView.setForeground(DrawableUtils.getDrawable(getContext(), outValue.resourceId));
    }

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    int paddingX = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_large);
    int paddingY = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small);
    categoryView.setPadding(paddingX, paddingY, paddingX, paddingY);

    // The gap between items is the small padding dimension, used as a right margin.
    layoutParams.rightMargin = paddingY;
    categoryView.setLayoutParams(layoutParams);

    categoryView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.circular_bold));
    // setTextSize with a plain float is in scaled pixels.
    categoryView.setTextSize(20);

    categoryView.setBackgroundResource(R.drawable.bg_category_item_unselected);
    TextViewCompat.setTextAppearance(categoryView, R.style.CategoryItem_Unselected);
    return categoryView;
  }

  private void findViews() {
    titleView = findViewById(R.id.component_category_txt_title);
    categoriesContainer = findViewById(R.id.component_category_view_items);
  }

  @NonNull
  private TextView createAllCategoryView(View.OnClickListener clickListener) {
    TextView categoryView = getCategoryTextView();
    categoryView.setTag(0);
    categoryView.setText(getResources().getString(R.string.preaching_category_filter_hint_all));
    categoryView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.circular_bold));
    categoryView.setTextSize(20);

    categoryView.setBackgroundResource(R.drawable.bg_category_item_selected);
    TextViewCompat.setTextAppearance(categoryView, R.style.CategoryItem_Selected);

    // Reuses the params made in getCategoryTextView, so the small right margin stays and a left
    // margin is added to start the row.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) categoryView.getLayoutParams();
    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_normal);
    categoryView.setLayoutParams(layoutParams);

    categoryView.setOnClickListener(clickListener);
    return categoryView;
  }

  private void init() {
    // inflate attaches the layout to this view, so findViews can look up its children right away.
    inflate(getContext(), R.layout.component_category, this);
    findViews();

    loadCategories();
  }

  private boolean isDestroyed() {
    return destroyed;
  }

  @CallSuper
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    destroyed = true;

    CallCanceller.cancelCalls(categoriesCall);
  }

  @Override
  public void setClickable(boolean clickable) {
    // Kept in its own field because onCategoryClick reads this flag; the item views still receive
    // clicks and just return early while it is false.
    this.clickable = clickable;

    super.setClickable(clickable);
  }

  /**
   * Overload that takes a CategoryListener, separate from View's own setOnClickListener.
   */
  public void setOnClickListener(CategoryListener listener) {
    categoryListener = listener;
  }

  public void setOnStatusChangeListener(CategoryStatusListener listener) {
    statusListener = listener;
  }

  /**
   * Sends a new request through the same path as the first load.
   */
  public void reload() {
    loadCategories();
  }

  public void selectCategory(PreachCategory category) {
    int index = categories.indexOf(category);
    // A category that is not in the list gives index -1 and so clicks child 0, selecting all
    // categories; performClick goes through onCategoryClick, so the clickable flag and the
    // same-item check still apply.
    categoriesContainer.getChildAt(index + 1).performClick(); // child 0 is the "All categories" item
  }

  public void setTitle(int labelRes) {
    titleView.setText(labelRes);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public interface CategoryListener {
    void onCategorySelected(PreachCategory category, int position);

    void onAllCategoriesSelected();
  }

  public interface CategoryStatusListener {
    void onLoading();

    void onCategoriesLoaded(List<PreachCategory> categories);

    void onError();
  }
}

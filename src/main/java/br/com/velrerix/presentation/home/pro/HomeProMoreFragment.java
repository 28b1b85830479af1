/*
 * Shows the pro home's "more" tab: a vertical list of menu entries, each opening a screen, sharing
 * the app, or sending the user to a URL or another app. onViewCreated sets up the toolbar and
 * builds the list adapter. Every onResume or refresh then starts a live-events request whose
 * result toggles the live marker in that adapter. Taps come back from the adapter to
 * onMenuItemSelected, which checks the item id against the special ids before falling back to
 * starting the item's activity. The pending request is kept in a field so onDestroyView can cancel
 * it.
 */
package br.com.velrerix.presentation.home.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.CheckLiveEvent;
import br.com.velrerix.models.MenuItem;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity;
import br.com.velrerix.presentation.bible.BibleActivity;
import br.com.velrerix.presentation.contact.ContactActivity;
import br.com.velrerix.presentation.download.DownloadListActivity;
import br.com.velrerix.presentation.event.DiaryActivity;
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesActivity;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.presentation.prayer.PrayerRequestActivity;
import br.com.velrerix.presentation.reading.ReadingPlanListActivity;
import br.com.velrerix.presentation.utils.ShareHelper;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.utils.UrlOpener;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Fragment com lista de menus
 */
public class HomeProMoreFragment extends BaseFragment implements HomeProActivity.HomeNavigationFragment {

  @BindView(R.id.toolbar) protected Toolbar mToolbar;

  @BindView(R.id.home_more_rcv_items) protected RecyclerView mRcvItems;

  /**
   * Assigned only in setupRecyclerView, as a HomeProMoreListMenuAdapter; the live callback casts
   * it back to that type.
   */
  protected RecyclerView.Adapter<?> adapter;

  /**
   * Latest live-events request. Each load replaces it, and onDestroyView cancels whichever one is
   * stored.
   */
  protected Call<CheckLiveEvent> liveEventsCall;

  public static Fragment newInstance() {
    Bundle args = new Bundle();

    Fragment fragment = new HomeProMoreFragment();
    fragment.setArguments(args);
    return fragment;
  }

  protected void setupViews() {
    setupToolbar();
    setupRecyclerView();
  }

  /**
   * Runs on every resume and every tab refresh, so the live marker follows the server's current
   * answer.
   */
  protected void loadLiveEvents() {
    try {
      liveEventsCall = RetrofitClient.create(VelreRixApi.class)
          .checkLiveEvents();
      liveEventsCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<CheckLiveEvent>() {
        @Override
        public void onSuccess(Call<CheckLiveEvent> call, Response<CheckLiveEvent> response) {
          // The adapter check covers a response that arrives before the list is built. A failed
          // response or one with an empty body leaves the marker as it was.
          if (adapter != null && response.isSuccessful() && response.body() != null) {
            ((HomeProMoreListMenuAdapter) adapter).setLive(response.body().hasLive);
          }
        }

        @Override
        public void onFailure(Call<CheckLiveEvent> call, Throwable t) { }
      }, this));
    } catch (Exception e) {
      // Reached when creating or enqueuing the request throws; the error is logged instead of
      // crashing the tab.
      Timber.e("Error when retrieve live events today.");
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.home_navigation_option_five);
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void refresh() {
    loadLiveEvents();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_more_fragment);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the pending live request once the view is destroyed.
    CallCanceller.cancelCalls(liveEventsCall);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads each time the tab returns to the foreground, not only when it is first created.
    loadLiveEvents();
  }

  @Override
  public void onStart() {
    super.onStart();

    ScreenTracker.trackScreen(requireActivity(), "Mais opcoes");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  /**
   * The order here is the display order. Ids choose behavior in onMenuItemSelected. The share
   * entry uses getShareId(), so it opens the share sheet instead of its activity class. The
   * reading-plan and prayer entries both use 8, which matches no special id, so each still
   * launches its own activity.
   */
  public List<MenuItem> buildMenuItems() {
    List<MenuItem> items = new ArrayList<>();
    items.add(new MenuItem(1, R.drawable.ic_menu_bible, getString(R.string.home_menu_option_bible), BibleActivity.class));
    items.add(new MenuItem(8, R.drawable.ic_menu_reading_plan, getString(R.string.home_menu_option_reading_plan), ReadingPlanListActivity.class));
    items.add(new MenuItem(4, R.drawable.ic_menu_pages, getString(R.string.home_menu_option_pages), InstitutionalPagesActivity.class));
    items.add(new MenuItem(2, R.drawable.ic_menu_agenda, getString(R.string.home_menu_option_diary), DiaryActivity.class));
    items.add(new MenuItem(3, R.drawable.ic_menu_live, getString(R.string.live_home_title), LiveHomeActivity.class, 0, true));
    items.add(new MenuItem(8, R.drawable.ic_menu_prayer, getString(R.string.home_menu_option_prayer), PrayerRequestActivity.class));
    items.add(new MenuItem(5, R.drawable.ic_menu_downloads, getString(R.string.home_menu_option_downloads), DownloadListActivity.class));
    items.add(new MenuItem(getShareId(), R.drawable.ic_menu_share, getString(R.string.home_menu_option_share), SimpleWebViewActivity.class));
    items.add(new MenuItem(7, R.drawable.ic_menu_talk_to_us, getString(R.string.home_menu_option_talk_to_us), ContactActivity.class));
    return items;
  }

  /**
   * The special ids come from overridable getters, so buildMenuItems and onMenuItemSelected use
   * the same values.
   */
  public int getShareId() {
    return 6;
  }

  public int getKidsAppId() {
    return 19;
  }

  public int getBonusId() {
    return 20;
  }

  public int getSubscriptionId() {
    return 15;
  }

  /**
   * Checks the ids in a fixed order: share, bonus, subscription, then kids app. Only when none
   * matches does it start menuItem.classActivity, and an item with no activity class does nothing.
   */
  protected void onMenuItemSelected(MenuItem menuItem) {
    if (menuItem.id == getShareId()) {
      String websiteUrl = PreferencesWrapper.getInstance().getShareLink();
      ShareHelper.shareText(requireContext(), getString(R.string.share_app_subject), getString(R.string.share_app_text, websiteUrl), getString(R.string.share_app_title));
    } else if (menuItem.id == getBonusId()) {
      // A null bonus URL shows an unavailable notice instead of opening anything.
      String url = PreferencesWrapper.getInstance().getSubGroup().getBonusUrl();
      if (url != null) {
        UrlOpener.openUrl(requireActivity(), url, "");
      } else {
        ToastUtils.showInfo(requireActivity(), R.string.home_pro_unavailable_item);
      }
    } else if (menuItem.id == getSubscriptionId()) {
      String websiteUrl = PreferencesWrapper.getInstance().getSubGroup().getWebsiteUrl();
      // Null and empty both count as missing. Otherwise a fixed subscriptions path is appended: a
      // site value S becomes "S/assinaturas".
      if (websiteUrl == null || websiteUrl.isEmpty()) {
        ToastUtils.showErrorText(requireActivity(), getString(R.string.error_no_subscription_url_found));
      } else {
        websiteUrl += "/assinaturas";
        UrlOpener.openUrl(requireActivity(), websiteUrl, "");
      }
    } else if (menuItem.id == getKidsAppId()) {
      try {
        // Opens the installed app by its package name when the package manager returns a launch
        // intent, and otherwise opens its store listing. If either start fails, an error toast is
        // shown.
        Intent launchIntent = requireActivity().getPackageManager().
            getLaunchIntentForPackage("br.com.gileade.kidsfamilia");
        if (launchIntent != null) {
          startActivity(launchIntent);
        } else {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=br.com.gileade.kidsfamilia")));
        }
      } catch (Exception e) {
        ToastUtils.showError(requireActivity(), R.string.my_kids_app_not_found);
      }
    } else if (menuItem.classActivity != null) {
      Intent intent = new Intent(requireContext(), menuItem.classActivity);
      // Item params become extras. EXTRA_TITLE is filled from the item title only when the params
      // lack one, so a title in params wins.
      if (menuItem.params != null) {
        intent.putExtras(menuItem.params);
        if (!intent.hasExtra("EXTRA_TITLE")) {
          intent.putExtra("EXTRA_TITLE", menuItem.title);
        }
      } else {
        intent.putExtra("EXTRA_TITLE", menuItem.title);
      }
      startActivity(intent);
    }
  }

  /**
   * The adapter routes every row click back to onMenuItemSelected.
   */
  protected void setupRecyclerView() {
    adapter = new HomeProMoreListMenuAdapter(buildMenuItems(), this::onMenuItemSelected);
    mRcvItems.setHasFixedSize(false);
    mRcvItems.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
    mRcvItems.setLayoutManager(layoutManager);
    int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
    // Three decorations are stacked: tiny row spacing, small spacing and small edge padding. Their
    // offsets add up for each item.
    mRcvItems.addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_tiny), false));
    mRcvItems.addItemDecoration(new SpacingDecoration(spacing, true));
    mRcvItems.addItemDecoration(new GridEdgeDecoration(spacing, 0));
    mRcvItems.setAdapter(adapter);
  }

  protected void setupToolbar() {
    ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);
    requireActivity().setTitle(getTitle());
  }

  @Override
  public boolean handleBackPressed() {
    return false;
  }
}

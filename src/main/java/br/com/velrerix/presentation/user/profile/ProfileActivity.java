/*
 * Shows the signed-in user's profile header and a list of menu shortcuts, including an
 * unread-notification count. The menu and header are first built when the nomenclature LiveData
 * emits, because the cell-leader entry needs the group name taken from it. After that,
 * onActivityResult rebinds the header when the profile editor returns RESULT_OK, and passes that
 * result on to the caller. The unread count starts from saved state or the launching Intent, is
 * lowered by local broadcasts while the activity exists, is saved across recreation, and is pushed
 * into the menu adapter when the menu is built and in onResume.
 */
package br.com.velrerix.presentation.user.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.MenuItem;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.activity.BaseSplashActivity;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity;
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity;
import br.com.velrerix.presentation.home.pro.HomeProMoreListMenuAdapter;
import br.com.velrerix.presentation.membershipcard.MembershipCardListActivity;
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator;
import br.com.velrerix.presentation.notes.NotesActivity;
import br.com.velrerix.presentation.notification.NotificationListActivity;
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;
import br.com.velrerix.ui.menu.CellsMenuItem;
import br.com.velrerix.nomenclature.Phrase;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ProfileActivity extends BaseOldActivity {

  @BindView(R.id.profile_abl_toolbar_layout)
  protected AppBarLayout mToolbarLayout;
  @BindView(R.id.profile_img_profile)
  protected ImageView mImgProfile;
  @BindView(R.id.profile_txt_profile_name)
  protected TextView mTxtProfileName;
  @BindView(R.id.profile_rcv_items)
  protected RecyclerView mRcvItems;

  /**
   * Unread count for the notifications entry; it stays 0 when neither saved state nor the Intent
   * carries it.
   */
  protected int unreadNotificationCount;
  private HomeProMoreListMenuAdapter menuAdapter;
  /**
   * Null until the first nomenclature emission that carries a NomenclatureGroup;
   * observeNomenclature uses that null to decide whether to build the menu.
   */
  private String yourGroupName;

  /**
   * Koin lazy handle. groupLiveData below calls getValue on it during field initialization, so
   * this field must stay declared above it.
   */
  private Lazy<GetNomenclatureGroup> nomenclatureViewModelLazy = KoinJavaComponent.inject(GetNomenclatureGroup.class);

  private BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A read-all broadcast resets the count; any other broadcast on this action counts as one
      // notification read, e.g. 3 becomes 2. The new value reaches the adapter only on the next
      // onResume.
      if (intent.getBooleanExtra("PARAM_UPDATE_READ_ALL", false)) {
        unreadNotificationCount = 0;
      }
      else {
        unreadNotificationCount -= 1;
      }
    }
  };

  private LiveData<NomenclatureGroup> groupLiveData = nomenclatureViewModelLazy.getValue().getNomenclatureGroup();

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_profile;
  }

  @Override
  protected String getActivityTitle() {
    return "";
  }

  /**
   * Saved state wins over the launching Intent, so after recreation the count includes broadcasts
   * already applied rather than the original extra.
   */
  private void readUnreadCount(Bundle savedInstance) {
    Bundle bundle = savedInstance;

    if (bundle == null) {
      bundle = getIntent().getExtras();
    }

    if (bundle != null) {
      unreadNotificationCount = bundle.getInt("PARAM_TOTAL_UNREAD_NOTIFICATION", 0);
    }
  }

  private void registerUnreadReceiver() {
    // Registered on the application's LocalBroadcastManager; unregisterUnreadReceiver must use
    // that same instance, or the receiver stays registered.
    IntentFilter filter = new IntentFilter("br.com.velrerix.pibmontenegro.UPDATE_UNREAD_NOTIFICATION");
    LocalBroadcastManager
        .getInstance(getApplication())
        .registerReceiver(unreadReceiver, filter);
  }

  public static void start(Activity activity, int unreadNotificationCount) {
    Intent intent = new Intent(activity, ProfileActivity.class);
    intent.putExtra("PARAM_TOTAL_UNREAD_NOTIFICATION", unreadNotificationCount);
    // Started for a result, so the caller can learn through RESULT_OK that the profile was edited
    // from here.
    activity.startActivityForResult(intent, 10000);
  }

  private void unregisterUnreadReceiver() {
    LocalBroadcastManager
        .getInstance(getApplication())
        .unregisterReceiver(unreadReceiver);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.trackScreen(this, "Perfil");

    setupActionBar();

    readUnreadCount(savedInstanceState);
    registerUnreadReceiver();
    observeNomenclature();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Mirrors the registration in onCreate, so the receiver is live for the activity's whole
    // lifetime, not just while it is visible.
    unregisterUnreadReceiver();
  }

  private void observeNomenclature() {
    // Observed with this activity as the lifecycle owner, so emissions stop after destruction
    // without an explicit removeObserver.
    groupLiveData.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        // The menu is built only on the first emission
        boolean refreshMenu = ProfileActivity.this.yourGroupName == null;

        // An emission that is not a NomenclatureGroup leaves yourGroupName null. The menu is still
        // built, and it will be built again on the next emission.
        if (o instanceof NomenclatureGroup) {
          NomenclatureGroup group = (NomenclatureGroup) o;

          Phrase groupPhrase = group.getMyCellsPluralForm();
          // If the group has no plural form for its cells, the phrase from a CellsMenuItem built
          // with null is used instead.
          if (groupPhrase == null) {
            groupPhrase = new CellsMenuItem(null).toPhrase();
          }

          Phrase decorator = new NomenclatureDecorator(groupPhrase);
          // The decorator supplies the string resource and its format arguments for the final
          // label.
          ProfileActivity.this.yourGroupName = getString(decorator.getResId(), decorator.getParams());
        }

        if (refreshMenu) {
          refresh();
        }
      }
    });
  }

  private void openMenuItem(MenuItem menuItem) {
    Class classActivity = menuItem.classActivity;

    // Items with no target activity are ignored on click.
    if (classActivity != null) {
      startMenuActivity(menuItem, classActivity);
    }
  }

  private void onProfileImageClick(View view) {
    ProfileActivity.this.onEditProfilePressed();
  }

  @OnClick
  public void onEditProfilePressed() {
    Intent intent = new Intent(this, PersonalDataActivity.class);
    // Shares request code 10000 with start; onActivityResult here reacts to it when
    // PersonalDataActivity returns RESULT_OK.
    startActivityForResult(intent, 10000);
  }

  @OnClick
  public void onExitPressed() {
    VelreRixApp.logout();
    BaseSplashActivity.restartApp(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    
    // menuAdapter is null until the first nomenclature emission builds the menu, which then sets
    // the count itself.
    if (menuAdapter != null) {
      menuAdapter.setNotificationCount(unreadNotificationCount);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("PARAM_TOTAL_UNREAD_NOTIFICATION", unreadNotificationCount);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
      bindProfile();
      // Passes the edit on to whoever started this screen through start.
      setResult(Activity.RESULT_OK);
    }
  }

  /**
   * Launches an activity using menu item options.
   *
   * @param menuItem      {@link MenuItem}.
   * @param activityClass {@link Class} of the target Activity.
   */
  protected void startMenuActivity(MenuItem menuItem, Class activityClass) {
    Intent intent = buildMenuIntent(menuItem, activityClass);
    startActivity(intent);
  }

  protected void setupMenu() {
    List<br.com.velrerix.models.MenuItem> menuItems = createMenuItems();

    BasicUserPerson basicUserPerson = PreferencesWrapper.getInstance()
        .getBasicUserPerson();

    // Cell leaders get an extra entry at the top of the list: id 14, labelled with yourGroupName,
    // opening DashboardCellActivity.
    if (basicUserPerson != null && basicUserPerson.isCellLeader()) {
      menuItems.add(
          0,
          new br.com.velrerix.models.MenuItem(14, R.drawable.ic_menu_cells, yourGroupName,
              DashboardCellActivity.class));
    }

    menuAdapter = new HomeProMoreListMenuAdapter(menuItems, item -> openMenuItem(item));
    menuAdapter.setNotificationCount(unreadNotificationCount);

    mRcvItems.setLayoutManager(new LinearLayoutManager(this));
    // Dimensions are truncated to whole pixels for the item decorations.
    int defaultPadding = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
    int tinyPadding = (int) getResources().getDimension(R.dimen.padding_or_margin_tiny);

    mRcvItems.addItemDecoration(new RowSpacingDecoration(tinyPadding, false));
    mRcvItems.addItemDecoration(new SpacingDecoration(defaultPadding, true));
    mRcvItems.addItemDecoration(new GridEdgeDecoration(defaultPadding, 0));

    mRcvItems.setAdapter(menuAdapter);
  }

  protected void bindProfile() {
    // Tapping the profile image opens the editor, just as the edit button does.
    mImgProfile.setOnClickListener(view -> ProfileActivity.this.onProfileImageClick(view));

    BasicUserPerson basicUserPerson = PreferencesWrapper.getInstance()
        .getBasicUserPerson();

    if (basicUserPerson != null) {
      mTxtProfileName.setText(basicUserPerson.getFullName());

      // A non-empty photo URL is loaded with Glide into mImgProfile, with img_placeholder_profile
      // as the placeholder; otherwise the placeholder is shown tinted with on_background.
      if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getPhoto())) {
        GlideRequestsProvider.withActivity(this)
            .load(basicUserPerson.getPhoto())
            .placeholder(R.drawable.img_placeholder_profile)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .into(mImgProfile);
      }
      else {
        mImgProfile.setImageDrawable(
            DrawableUtils.getTintedDrawable(this, R.drawable.img_placeholder_profile, R.color.on_background));
      }
    }
    else {
      mImgProfile.setImageDrawable(
          DrawableUtils.getTintedDrawable(this, R.drawable.img_placeholder_profile, R.color.on_background));
      // With no stored user, the name is cleared as well rather than left over from an earlier
      // bind.
      mTxtProfileName.setText(null);
    }
  }

  /**
   * Rebuilds the menu from scratch, then binds the header; called from the nomenclature observer.
   */
  public void refresh() {
    setupMenu();
    bindProfile();
  }

  /**
   * Creates the menu intent.
   *
   * @param menuItem      {@link MenuItem}.
   * @param activityClass {@link Class} of the target Activity.
   * @return {@link Intent}.
   */
  protected Intent buildMenuIntent(MenuItem menuItem, Class activityClass) {
    Intent intent = new Intent(this, activityClass);
    Bundle params = menuItem.params;

    // Item params are copied first, so an EXTRA_TITLE inside them wins. For example, params
    // holding EXTRA_TITLE "A" with title "B" give "A", while params without it, or no params at
    // all, give "B".
    if (params != null) {
      intent.putExtras(params);

      if (!intent.hasExtra("EXTRA_TITLE")) {
        intent.putExtra("EXTRA_TITLE", menuItem.title);
      }
    }
    else {
      intent.putExtra("EXTRA_TITLE", menuItem.title);
    }

    return intent;
  }

  public List<br.com.velrerix.models.MenuItem> createMenuItems() {
    // Fixed order: notifications, groups, membership card, credit cards, notes; setupMenu may add
    // the cell entry in front.
    List<br.com.velrerix.models.MenuItem> menuItems = new ArrayList<>();

    menuItems.add(new br.com.velrerix.models.MenuItem(10, R.drawable.ic_menu_notification,
        getString(R.string.home_menu_option_notifications), NotificationListActivity.class));
    menuItems.add(new br.com.velrerix.models.MenuItem(8, R.drawable.ic_menu_group,
        getString(R.string.home_menu_option_groups), SmallGroupsActivity.class));
    menuItems.add(new br.com.velrerix.models.MenuItem(11, R.drawable.ic_menu_mebership_card,
        getString(R.string.home_menu_option_membership_card), MembershipCardListActivity.class));
    menuItems.add(new br.com.velrerix.models.MenuItem(11, R.drawable.ic_menu_card,
        getString(R.string.home_menu_option_credit_cards), ListCreditCardActivity.class));
    menuItems.add(new br.com.velrerix.models.MenuItem(5, R.drawable.ic_menu_notes,
        getString(R.string.home_menu_option_notes), NotesActivity.class));

    return menuItems;
  }
}

/*
 * Maps Android layout resource ids to generated data binding classes for views inflated from those
 * layouts. A static table turns each framework R.layout id into a small local id. getDataBinder
 * switches on that local id, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding, passing ids above 50 on to a second switch method.
 * getLayoutId works in the reverse direction: it parses a tag back to an R.layout id by reflection
 * and accepts it only if the table knows it. The table is filled once when the class loads and is
 * only read after that.
 */
package br.com.velrerix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import br.com.velrerix.databinding.ActivityBankAccountBindingImpl;
import br.com.velrerix.databinding.HomeActivityBindingImpl;
import br.com.velrerix.databinding.LiveDetailActivityBindingImpl;
import br.com.velrerix.databinding.MaterialCellDetailActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsFragmentBindingImpl;
import br.com.velrerix.databinding.ViewLoadBindingImpl;
import br.com.velrerix.databinding.HomeContentBinding;
import br.com.velrerix.databinding.LiveDetailAskForPrayerFragmentBindingImpl;
import br.com.velrerix.databinding.MaterialCellItemBindingImpl;
import br.com.velrerix.databinding.FragmentHomeProDonationsBinding;
import br.com.velrerix.databinding.DashboardCellActivityBindingImpl;
import br.com.velrerix.databinding.HomeMainFragmentBindingImpl;
import br.com.velrerix.databinding.HomeProActivityBindingImpl;
import br.com.velrerix.databinding.HomeProFragmentBindingImpl;
import br.com.velrerix.databinding.HomeProGridNewsItemBindingImpl;
import br.com.velrerix.databinding.HomeProHorizontalNewsItemBindingImpl;
import br.com.velrerix.databinding.HomeProHorizontalNewsSeeMoreItemBindingImpl;
import br.com.velrerix.databinding.HomeProLiveFragmentBindingImpl;
import br.com.velrerix.databinding.HomeProRadioFragmentBindingImpl;
import br.com.velrerix.databinding.ItemBankAccountBindingImpl;
import br.com.velrerix.databinding.LiveDetailAcceptJesusFragmentBindingImpl;
import br.com.velrerix.databinding.LiveDetailDonationOptionsFragmentBindingImpl;
import br.com.velrerix.databinding.LiveDetailDonationFragmentBindingImpl;
import br.com.velrerix.databinding.LiveDetailDonationPaymentFragmentBindingImpl;
import br.com.velrerix.databinding.LiveDetailDonationTypeItemBindingImpl;
import br.com.velrerix.databinding.LiveDetailHomeFragmentBindingImpl;
import br.com.velrerix.databinding.LiveDetailReactionItemBindingImpl;
import br.com.velrerix.databinding.LiveDetailVideoControlsBindingImpl;
import br.com.velrerix.databinding.LiveHomeChannelItemBindingImpl;
import br.com.velrerix.databinding.LiveHomeFragmentBindingImpl;
import br.com.velrerix.databinding.LiveHomeTransmissionItemBindingImpl;
import br.com.velrerix.databinding.MaterialCellActivityBindingImpl;
import br.com.velrerix.databinding.NewsItemBindingImpl;
import br.com.velrerix.databinding.PageStateItemBindingImpl;
import br.com.velrerix.databinding.ProfileFragmentBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingCancelActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingDetailActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingDetailParticipantsVisitorsItemBinding;
import br.com.velrerix.databinding.ReportCellMeetingItemBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterAddMemberActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterObservationFragmentBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsVisitorsItemBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterSearchMemberActivityBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterSearchMemberItemBindingImpl;
import br.com.velrerix.databinding.ReportCellMeetingRegisterVisitorsFragmentBindingImpl;
import br.com.velrerix.databinding.StepperItemBindingImpl;
import br.com.velrerix.databinding.StepperItem2BindingImpl;
import br.com.velrerix.databinding.ToolbarDefaultBindingImpl;
import br.com.velrerix.databinding.ViewEmptyBindingImpl;
import br.com.velrerix.databinding.ViewEmptyCentralizedBindingImpl;
import br.com.velrerix.databinding.ViewErrorBindingImpl;
import br.com.velrerix.databinding.ViewErrorBindingBindingImpl;
import br.com.velrerix.databinding.DashboardCellItemBindingImpl;
import br.com.velrerix.databinding.DonationCreditCardHeaderItemBindingImpl;
import br.com.velrerix.databinding.DonationCreditCardItemBindingImpl;
import br.com.velrerix.databinding.FragmentDonationInfoBindingImpl;
import br.com.velrerix.databinding.FragmentDonationPaymentOptionsBindingImpl;
import br.com.velrerix.databinding.FragmentDonationValueBindingImpl;
import br.com.velrerix.databinding.FragmentDonationsBinding;
import br.com.velrerix.databinding.FragmentHomePrayerRequestBindingImpl;
import br.com.velrerix.databinding.FragmentHomeProDonationsBindingImpl;
import br.com.velrerix.databinding.FragmentNewsBindingImpl;
import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each binder lookup starts by translating through layoutIds, so a layout that is missing from the
 * table produces null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are framework R.layout ids and values are local ids from 1 to 66, used as switch labels.
   * SparseIntArray.get returns 0 for an absent key, which is why callers test for a value above 0.
   * An initial capacity of 66 matches the highest local id, so the static block fills the array
   * without it growing.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
    // Filled once during class initialisation. A layout added here also needs a case with the same
    // local id in getDataBinder or createSecondGroupBinding. Without that case, lookups for it end
    // in a null return instead of a binding.
    layoutIds.put(R.layout.activity_bank_account, 1);
    // Local id 2 is built in the first switch through a fully qualified class name instead of an
    // import; matching and throwing work as in the neighbouring cases.
    layoutIds.put(R.layout.base_layout, 2);
    layoutIds.put(R.layout.dashboard_cell_activity, 3);
    layoutIds.put(R.layout.dashboard_cell_item, 4);
    layoutIds.put(R.layout.donation_credit_card_header_item, 5);
    layoutIds.put(R.layout.donation_credit_card_item, 6);
    layoutIds.put(R.layout.fragment_donation_info, 7);
    layoutIds.put(R.layout.fragment_donation_payment_options, 8);
    layoutIds.put(R.layout.fragment_donation_value, 9);
    layoutIds.put(R.layout.fragment_donations, 10);
    layoutIds.put(R.layout.fragment_home_prayer_request, 11);
    layoutIds.put(R.layout.fragment_home_pro_donations, 12);
    layoutIds.put(R.layout.fragment_news, 13);
    layoutIds.put(R.layout.home_activity, 14);
    layoutIds.put(R.layout.home_content, 15);
    layoutIds.put(R.layout.home_main_fragment, 16);
    layoutIds.put(R.layout.home_pro_activity, 17);
    layoutIds.put(R.layout.home_pro_fragment, 18);
    layoutIds.put(R.layout.home_pro_grid_news_item, 19);
    layoutIds.put(R.layout.home_pro_horizontal_news_item, 20);
    layoutIds.put(R.layout.home_pro_horizontal_news_see_more_item, 21);
    layoutIds.put(R.layout.home_pro_live_fragment, 22);
    layoutIds.put(R.layout.home_pro_radio_fragment, 24);
    layoutIds.put(R.layout.item_bank_account, 25);
    layoutIds.put(R.layout.live_detail_accept_jesus_fragment, 26);
    layoutIds.put(R.layout.live_detail_activity, 27);
    layoutIds.put(R.layout.live_detail_ask_for_prayer_fragment, 28);
    layoutIds.put(R.layout.live_detail_donation_fragment, 29);
    layoutIds.put(R.layout.live_detail_donation_options_fragment, 30);
    layoutIds.put(R.layout.live_detail_donation_payment_fragment, 31);
    layoutIds.put(R.layout.live_detail_donation_type_item, 32);
    layoutIds.put(R.layout.live_detail_home_fragment, 33);
    layoutIds.put(R.layout.live_detail_reaction_item, 34);
    layoutIds.put(R.layout.live_detail_video_controls, 35);
    layoutIds.put(R.layout.live_home_channel_item, 36);
    layoutIds.put(R.layout.live_home_fragment, 37);
    layoutIds.put(R.layout.live_home_transmission_item, 38);
    // Local ids 39 to 41 belong to three separate layouts, and each one is checked against its own
    // exact tag string in the switch.
    layoutIds.put(R.layout.material_cell_activity, 39);
    layoutIds.put(R.layout.material_cell_detail_activity, 40);
    layoutIds.put(R.layout.material_cell_item, 41);
    layoutIds.put(R.layout.news_item, 42);
    layoutIds.put(R.layout.page_state_item, 43);
    layoutIds.put(R.layout.profile_fragment, 44);
    layoutIds.put(R.layout.report_cell_meeting_activity, 45);
    layoutIds.put(R.layout.report_cell_meeting_cancel_activity, 46);
    layoutIds.put(R.layout.report_cell_meeting_detail_activity, 47);
    layoutIds.put(R.layout.report_cell_meeting_detail_participants_visitors_item, 48);
    layoutIds.put(R.layout.report_cell_meeting_item, 49);
    // Local id 50 is the last one the first switch handles; ids from 51 on reach
    // createSecondGroupBinding through the group test.
    layoutIds.put(R.layout.report_cell_meeting_register_activity, 50);
    // Local id 51 is the first id in the second group: (51 - 1) / 50 = 1, so getDataBinder
    // delegates it.
    layoutIds.put(R.layout.report_cell_meeting_register_add_member_activity, 51);
    layoutIds.put(R.layout.report_cell_meeting_register_observation_fragment, 52);
    layoutIds.put(R.layout.report_cell_meeting_register_participants_fragment, 53);
    layoutIds.put(R.layout.report_cell_meeting_register_participants_visitors_accept_jesus_item, 54);
    layoutIds.put(R.layout.report_cell_meeting_register_participants_visitors_item, 55);
    layoutIds.put(R.layout.report_cell_meeting_register_search_member_activity, 56);
    layoutIds.put(R.layout.report_cell_meeting_register_search_member_item, 57);
    layoutIds.put(R.layout.report_cell_meeting_register_visitors_fragment, 58);
    layoutIds.put(R.layout.stepper_item, 59);
    layoutIds.put(R.layout.stepper_item_2, 60);
    layoutIds.put(R.layout.toolbar_default, 61);
    layoutIds.put(R.layout.view_empty, 62);
    layoutIds.put(R.layout.view_empty_centralized, 63);
    layoutIds.put(R.layout.view_error, 64);
    layoutIds.put(R.layout.view_error_binding, 65);
    // Local id 66 is the highest in the table; (66 - 1) / 50 = 65 / 50 = 1 in integer division, so
    // it is also served by the second switch.
    layoutIds.put(R.layout.view_load, 66);
  }

  /**
   * Lists the mappers this one depends on, here only the data binding base adapters mapper, so
   * lookups this class cannot answer can be tried there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency is added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The framework layout id is translated to a local
   * id, the view's tag is validated against the name expected for that layout, and the matching
   * binding class is constructed with the given component. Returns null when the layout is not in
   * layoutIds. Throws when the tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray, so they skip the tag checks and reach
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views of layouts outside
      // the table are never required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so no case has to deal with it; this message
      // does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local ids 1 to 50 have labels here. Any other id leaves the switch without returning
      // and is routed by the group test below.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is on the left of equals, so a tag that is not a String, or a String
          // naming another layout, simply fails the match and falls to the throw.
          if ("layout/activity_bank_account_0".equals(tag)) {
            return new ActivityBankAccountBindingImpl(bindingComponent, view);
          }
          // The case ends in a throw, so a recognised layout with a mismatched tag never yields
          // null. The message names the expected layout and echoes the received tag.
          throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/base_layout_0".equals(tag)) {
            // Constructed through its fully qualified name; the tag rule is the same
            // "layout/<name>_0" form as every other case in this switch.
            return new br.com.velrerix.databinding.BaseLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dashboard_cell_activity_0".equals(tag)) {
            return new DashboardCellActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_cell_activity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dashboard_cell_item_0".equals(tag)) {
            return new DashboardCellItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_cell_item is invalid. Received: " + tag);
        }
        case  5: {
          // The expected tag is the layout name between the "layout/" prefix and a "_0" suffix,
          // here "donation_credit_card_header_item".
          if ("layout/donation_credit_card_header_item_0".equals(tag)) {
            return new DonationCreditCardHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for donation_credit_card_header_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/donation_credit_card_item_0".equals(tag)) {
            return new DonationCreditCardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for donation_credit_card_item is invalid. Received: " + tag);
        }
        case  7: {
          // Paired with R.layout.fragment_donation_info through local id 7 in the static table;
          // changing either number alone breaks the pairing.
          if ("layout/fragment_donation_info_0".equals(tag)) {
            return new FragmentDonationInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donation_info is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_donation_payment_options_0".equals(tag)) {
            return new FragmentDonationPaymentOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donation_payment_options is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_donation_value_0".equals(tag)) {
            return new FragmentDonationValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donation_value is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_donations_0".equals(tag)) {
            return new FragmentDonationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donations is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_home_prayer_request_0".equals(tag)) {
            return new FragmentHomePrayerRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_prayer_request is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_home_pro_donations_0".equals(tag)) {
            return new FragmentHomeProDonationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_pro_donations is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  14: {
          // Local id 14 is reached only when the caller passes R.layout.home_activity, because the
          // static table maps that resource id to 14.
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/home_content_0".equals(tag)) {
            return new HomeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_content is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/home_main_fragment_0".equals(tag)) {
            return new HomeMainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_main_fragment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/home_pro_activity_0".equals(tag)) {
            return new HomeProActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_activity is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/home_pro_fragment_0".equals(tag)) {
            return new HomeProFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_fragment is invalid. Received: " + tag);
        }
        case  19: {
          // Tags must match in full, so a grid news item tag does not satisfy the horizontal news
          // item case below even though the names share a prefix.
          if ("layout/home_pro_grid_news_item_0".equals(tag)) {
            return new HomeProGridNewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_grid_news_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/home_pro_horizontal_news_item_0".equals(tag)) {
            return new HomeProHorizontalNewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_horizontal_news_item is invalid. Received: " + tag);
        }
        case  21: {
          // Longer layout names still follow the same pattern; the tag must end with "_0" right
          // after the full name.
          if ("layout/home_pro_horizontal_news_see_more_item_0".equals(tag)) {
            return new HomeProHorizontalNewsSeeMoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_horizontal_news_see_more_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/home_pro_live_fragment_0".equals(tag)) {
            return new HomeProLiveFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_live_fragment is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/home_pro_radio_fragment_0".equals(tag)) {
            return new HomeProRadioFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_pro_radio_fragment is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_bank_account_0".equals(tag)) {
            return new ItemBankAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_account is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/live_detail_accept_jesus_fragment_0".equals(tag)) {
            return new LiveDetailAcceptJesusFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_accept_jesus_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/live_detail_activity_0".equals(tag)) {
            return new LiveDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_activity is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/live_detail_ask_for_prayer_fragment_0".equals(tag)) {
            return new LiveDetailAskForPrayerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_ask_for_prayer_fragment is invalid. Received: " + tag);
        }
        case  29: {
          // Local ids 29 to 31 are three separate donation layouts under live detail, and each one
          // checks its own tag.
          if ("layout/live_detail_donation_fragment_0".equals(tag)) {
            return new LiveDetailDonationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_donation_fragment is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/live_detail_donation_options_fragment_0".equals(tag)) {
            return new LiveDetailDonationOptionsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_donation_options_fragment is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/live_detail_donation_payment_fragment_0".equals(tag)) {
            return new LiveDetailDonationPaymentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_donation_payment_fragment is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/live_detail_donation_type_item_0".equals(tag)) {
            return new LiveDetailDonationTypeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_donation_type_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/live_detail_home_fragment_0".equals(tag)) {
            return new LiveDetailHomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_home_fragment is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/live_detail_reaction_item_0".equals(tag)) {
            return new LiveDetailReactionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_reaction_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/live_detail_video_controls_0".equals(tag)) {
            return new LiveDetailVideoControlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_video_controls is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/live_home_channel_item_0".equals(tag)) {
            return new LiveHomeChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_home_channel_item is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/live_home_fragment_0".equals(tag)) {
            return new LiveHomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_home_fragment is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/live_home_transmission_item_0".equals(tag)) {
            return new LiveHomeTransmissionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_home_transmission_item is invalid. Received: " + tag);
        }
        case  39: {
          // A material cell activity view must carry exactly this tag; a detail activity tag
          // throws here instead of falling through to local id 40.
          if ("layout/material_cell_activity_0".equals(tag)) {
            return new MaterialCellActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_cell_activity is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/material_cell_detail_activity_0".equals(tag)) {
            return new MaterialCellDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_cell_detail_activity is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/material_cell_item_0".equals(tag)) {
            return new MaterialCellItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_cell_item is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/news_item_0".equals(tag)) {
            return new NewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/page_state_item_0".equals(tag)) {
            return new PageStateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_state_item is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  45: {
          // From local id 45 onward the report cell meeting layouts are grouped together, but the
          // ones with ids above 50 are served by the second switch.
          if ("layout/report_cell_meeting_activity_0".equals(tag)) {
            return new ReportCellMeetingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_activity is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/report_cell_meeting_cancel_activity_0".equals(tag)) {
            return new ReportCellMeetingCancelActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_cancel_activity is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/report_cell_meeting_detail_activity_0".equals(tag)) {
            return new ReportCellMeetingDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_detail_activity is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/report_cell_meeting_detail_participants_visitors_item_0".equals(tag)) {
            return new ReportCellMeetingDetailParticipantsVisitorsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_detail_participants_visitors_item is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/report_cell_meeting_item_0".equals(tag)) {
            return new ReportCellMeetingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_item is invalid. Received: " + tag);
        }
        case  50: {
          // Last label in this switch. On a tag mismatch for id 50, the throw fires before the
          // group test is ever reached.
          if ("layout/report_cell_meeting_register_activity_0".equals(tag)) {
            return new ReportCellMeetingRegisterActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_cell_meeting_register_activity is invalid. Received: " + tag);
        }
      }
      // Layout ids are handled in groups of 50; the second group lives in its own method.
      if ((localizedLayoutId - 1) / 50 == 1) {
        // The tag already read and null-checked above is passed along, and whatever the second
        // switch returns, including null, is returned unchanged.
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is absent from layoutIds, or when a known local id has no label
    // in either switch.
    return null;
  }

  /**
   * Second half of the dispatch. It is called only from getDataBinder, with a local id where (id -
   * 1) / 50 equals 1 and a tag already checked to be non-null. It applies the same match-or-throw
   * rule as the first switch to local ids 51 to 66.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Labels 51 to 66 are covered here. An id from 67 to 100 would pass the group test but find no
    // label and return null below.
    switch(localizedLayoutId) {
      case  51: {
        // The tag must be the full "layout/report_cell_meeting_register_add_member_activity_0";
        // any shorter or different tag goes to the throw.
        if ("layout/report_cell_meeting_register_add_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterAddMemberActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_add_member_activity is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/report_cell_meeting_register_observation_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterObservationFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_observation_fragment is invalid. Received: " + tag);
      }
      case  53: {
        // Local ids 53 to 55 are three separate participants layouts, each checked against its own
        // full tag string.
        if ("layout/report_cell_meeting_register_participants_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_fragment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/report_cell_meeting_register_participants_visitors_accept_jesus_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_accept_jesus_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/report_cell_meeting_register_participants_visitors_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsVisitorsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_item is invalid. Received: " + tag);
      }
      case  56: {
        // Search member activity and search member item differ only in their suffix, so this exact
        // comparison is what keeps the two bindings apart.
        if ("layout/report_cell_meeting_register_search_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterSearchMemberActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_activity is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/report_cell_meeting_register_search_member_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterSearchMemberItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_item is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/report_cell_meeting_register_visitors_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterVisitorsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_visitors_fragment is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/stepper_item_0".equals(tag)) {
          return new StepperItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item is invalid. Received: " + tag);
      }
      case  60: {
        // The expected tag keeps the layout's own trailing "_2" before the "_0" suffix. Only the
        // final underscore separates the name from the suffix, which is what getLayoutId relies on
        // when parsing.
        if ("layout/stepper_item_2_0".equals(tag)) {
          return new StepperItem2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item_2 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return new ToolbarDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      case  62: {
        // Paired with R.layout.view_empty through local id 62; the centralized variant has its own
        // id and tag in the next case.
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/view_empty_centralized_0".equals(tag)) {
          return new ViewEmptyCentralizedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_centralized is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/view_error_0".equals(tag)) {
          return new ViewErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      case  65: {
        // view_error_binding is a different layout from view_error at local id 64. Tags must match
        // in full, so "layout/view_error_0" does not satisfy this case.
        if ("layout/view_error_binding_0".equals(tag)) {
          return new ViewErrorBindingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error_binding is invalid. Received: " + tag);
      }
      case  66: {
        // Local id 66, the highest in the table, so it is the last label this switch needs.
        if ("layout/view_load_0".equals(tag)) {
          return new ViewLoadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_load is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id that has no label in this switch.
    return null;
  }

  /** Reads the layout name from a root tag such as "layout/view_load_0". */
  @Override
  public int getLayoutId(String tag) {
    // Rejects a null tag, a tag without the "layout/" prefix, and a tag whose last underscore
    // falls inside that prefix. The prefix occupies indices 0 to 6, so the name must start at
    // index 7.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // Worked example: for "layout/stepper_item_2_0" the last underscore is at index 21, so
      // substring(7, 21) yields "stepper_item_2". The static int field of that name on R.layout is
      // then read with getInt(null), which needs no instance because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // R.layout can hold fields for layouts this mapper has no binding for. Such ids are turned
      // into 0 because layoutIds returns 0 for them.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Translates a BR field id to its name. BR._all is the only id known here, and any other id
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

/*
 * Maps Android layout resource ids and view tags to the data binding class for each of 55 layouts,
 * and answers the reverse question of which layout a tag belongs to. The path from resource id to
 * binding runs in three steps. getDataBinder translates the resource id into a dense internal
 * number from 1 to 55 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch methods
 * by that number's group of 50. Each switch checks the view's tag against the exact expected
 * string before building the binding. getLayoutId runs the other way, from tag string to resource
 * id, using InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup; all three tables are
 * filled only in static initializers and only read afterwards.
 */
package fenbenor.honeyasia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenbenor.honeyasia.databinding.ActivityAccountBindingImpl;
import fenbenor.honeyasia.databinding.ActivityBuyCreditBindingImpl;
import fenbenor.honeyasia.databinding.ActivityBuySuperLikeBindingImpl;
import fenbenor.honeyasia.databinding.ActivityBuyVipBindingImpl;
import fenbenor.honeyasia.databinding.ActivityCallBindingImpl;
import fenbenor.honeyasia.databinding.ActivityChatDetailsBindingImpl;
import fenbenor.honeyasia.databinding.ActivityEditProfileBindingImpl;
import fenbenor.honeyasia.databinding.ActivityGuideBindingImpl;
import fenbenor.honeyasia.databinding.ActivityHoneyDetailsBindingImpl;
import fenbenor.honeyasia.databinding.ActivityLoginBindingImpl;
import fenbenor.honeyasia.databinding.ActivityMainBindingImpl;
import fenbenor.honeyasia.databinding.ActivityNotificationsBindingImpl;
import fenbenor.honeyasia.databinding.ActivityPrivacyBindingImpl;
import fenbenor.honeyasia.databinding.ActivityReportBindingImpl;
import fenbenor.honeyasia.databinding.ActivitySettingsBindingImpl;
import fenbenor.honeyasia.databinding.ActivitySetupProfileBindingImpl;
import fenbenor.honeyasia.databinding.ActivitySplashBindingImpl;
import fenbenor.honeyasia.databinding.ActivityTermBindingImpl;
import fenbenor.honeyasia.databinding.ContentScrollingHoneyDetailsBindingImpl;
import fenbenor.honeyasia.databinding.DialogAlertAgeBindingImpl;
import fenbenor.honeyasia.databinding.DialogAlertReLoginBindingImpl;
import fenbenor.honeyasia.databinding.DialogBecomeVipBindingImpl;
import fenbenor.honeyasia.databinding.DialogEnterPromotionCodeBindingImpl;
import fenbenor.honeyasia.databinding.DialogEnterReferralCodeBindingImpl;
import fenbenor.honeyasia.databinding.DialogFullscreenPreviewBindingImpl;
import fenbenor.honeyasia.databinding.DialogGuideMatchedBindingImpl;
import fenbenor.honeyasia.databinding.DialogGuideWillMatchBindingImpl;
import fenbenor.honeyasia.databinding.DialogOutOfCreditBindingImpl;
import fenbenor.honeyasia.databinding.DialogOutOfSuperlikeBindingImpl;
import fenbenor.honeyasia.databinding.DialogPhotoRequestPermissionBindingImpl;
import fenbenor.honeyasia.databinding.DialogVideoRequestPermissionBindingImpl;
import fenbenor.honeyasia.databinding.FragmentCardBindingImpl;
import fenbenor.honeyasia.databinding.FragmentChatBindingImpl;
import fenbenor.honeyasia.databinding.FragmentChatEmptyBindingImpl;
import fenbenor.honeyasia.databinding.FragmentListBindingImpl;
import fenbenor.honeyasia.databinding.FragmentProfileBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuyCreditBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuyCreditHeaderBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuySuperLikeBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuySuperLikeHeaderBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuyVipBindingImpl;
import fenbenor.honeyasia.databinding.ItemBuyVipHeaderBindingImpl;
import fenbenor.honeyasia.databinding.ItemConversationBindingImpl;
import fenbenor.honeyasia.databinding.ItemGiftInListBindingImpl;
import fenbenor.honeyasia.databinding.ItemHoneyDetailsPhotoBindingImpl;
import fenbenor.honeyasia.databinding.ItemHoneyInListBindingImpl;
import fenbenor.honeyasia.databinding.ItemImageDetailHeaderBindingImpl;
import fenbenor.honeyasia.databinding.ItemMessageBindingImpl;
import fenbenor.honeyasia.databinding.ItemMessageCallLogBindingImpl;
import fenbenor.honeyasia.databinding.ItemMessageLatestStatusBindingImpl;
import fenbenor.honeyasia.databinding.ItemMessageReceivedBindingImpl;
import fenbenor.honeyasia.databinding.ItemMessageTimeBlockBindingImpl;
import fenbenor.honeyasia.databinding.ItemProfilePhotoBindingImpl;
import fenbenor.honeyasia.databinding.ItemReportReasonBindingImpl;
import fenbenor.honeyasia.databinding.ItemStickerInListBindingImpl;

/**
 * Binding mapper for this module's own layouts; layouts it does not know are answered with null,
 * and collectDependencies names one further mapper alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 55, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any id that is not positive as "not one of ours";
   * numbering from 0 would make the first layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYBUYCREDIT = 2;

  private static final int LAYOUT_ACTIVITYBUYSUPERLIKE = 3;

  private static final int LAYOUT_ACTIVITYBUYVIP = 4;

  private static final int LAYOUT_ACTIVITYCALL = 5;

  private static final int LAYOUT_ACTIVITYCHATDETAILS = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  private static final int LAYOUT_ACTIVITYGUIDE = 8;

  private static final int LAYOUT_ACTIVITYHONEYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 12;

  private static final int LAYOUT_ACTIVITYPRIVACY = 13;

  private static final int LAYOUT_ACTIVITYREPORT = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSETUPPROFILE = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYTERM = 18;

  /**
   * Number 19 lies in the first group of 50: (19 - 1) / 50 = 0, so its binding is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CONTENTSCROLLINGHONEYDETAILS = 19;

  /**
   * The numbering follows the alphabetical order of the layout names, so a new layout inserted in
   * the middle would shift every later constant, and each switch case and lookup entry that uses
   * those constants.
   */
  private static final int LAYOUT_DIALOGALERTAGE = 20;

  private static final int LAYOUT_DIALOGALERTRELOGIN = 21;

  private static final int LAYOUT_DIALOGBECOMEVIP = 22;

  private static final int LAYOUT_DIALOGENTERPROMOTIONCODE = 23;

  private static final int LAYOUT_DIALOGENTERREFERRALCODE = 24;

  private static final int LAYOUT_DIALOGFULLSCREENPREVIEW = 25;

  private static final int LAYOUT_DIALOGGUIDEMATCHED = 26;

  private static final int LAYOUT_DIALOGGUIDEWILLMATCH = 27;

  private static final int LAYOUT_DIALOGOUTOFCREDIT = 28;

  private static final int LAYOUT_DIALOGOUTOFSUPERLIKE = 29;

  private static final int LAYOUT_DIALOGPHOTOREQUESTPERMISSION = 30;

  private static final int LAYOUT_DIALOGVIDEOREQUESTPERMISSION = 31;

  /**
   * Number 32: (32 - 1) / 50 = 0, still the first group; every constant up to and including 50
   * stays in that group.
   */
  private static final int LAYOUT_FRAGMENTCARD = 32;

  private static final int LAYOUT_FRAGMENTCHAT = 33;

  private static final int LAYOUT_FRAGMENTCHATEMPTY = 34;

  private static final int LAYOUT_FRAGMENTLIST = 35;

  private static final int LAYOUT_FRAGMENTPROFILE = 36;

  /**
   * Row layouts start here at 37; like the rest they are plain int keys, and their values only
   * matter through the lookup table and the switch cases that share them.
   */
  private static final int LAYOUT_ITEMBUYCREDIT = 37;

  private static final int LAYOUT_ITEMBUYCREDITHEADER = 38;

  private static final int LAYOUT_ITEMBUYSUPERLIKE = 39;

  private static final int LAYOUT_ITEMBUYSUPERLIKEHEADER = 40;

  private static final int LAYOUT_ITEMBUYVIP = 41;

  private static final int LAYOUT_ITEMBUYVIPHEADER = 42;

  private static final int LAYOUT_ITEMCONVERSATION = 43;

  private static final int LAYOUT_ITEMGIFTINLIST = 44;

  private static final int LAYOUT_ITEMHONEYDETAILSPHOTO = 45;

  private static final int LAYOUT_ITEMHONEYINLIST = 46;

  private static final int LAYOUT_ITEMIMAGEDETAILHEADER = 47;

  private static final int LAYOUT_ITEMMESSAGE = 48;

  private static final int LAYOUT_ITEMMESSAGECALLLOG = 49;

  /**
   * Number 50 is the last id in the first group, since (50 - 1) / 50 = 0; it is the final case of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMMESSAGELATESTSTATUS = 50;

  /**
   * Number 51 is the first id in the second group: (51 - 1) / 50 = 1, so it is handled by
   * internalGetViewDataBinding1 rather than the first switch.
   */
  private static final int LAYOUT_ITEMMESSAGERECEIVED = 51;

  private static final int LAYOUT_ITEMMESSAGETIMEBLOCK = 52;

  private static final int LAYOUT_ITEMPROFILEPHOTO = 53;

  private static final int LAYOUT_ITEMREPORTREASON = 54;

  /**
   * 55 is the highest internal id and equals the number of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMSTICKERINLIST = 55;

  /**
   * Keys are R.layout resource ids, arbitrary ints from the resource table; values are the dense
   * internal ids above. A capacity of 55 holds every entry without growing the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // The static block runs once when the class is initialized, so the table is complete before
    // any getDataBinder call reads it. Adding a layout means a new constant, an entry here, a case
    // in one of the switch methods, and a tag entry in InnerLayoutIdLookup; missing any one makes
    // that layout return null or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_buy_credit, LAYOUT_ACTIVITYBUYCREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_buy_super_like, LAYOUT_ACTIVITYBUYSUPERLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_chat_details, LAYOUT_ACTIVITYCHATDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_honey_details, LAYOUT_ACTIVITYHONEYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_setup_profile, LAYOUT_ACTIVITYSETUPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.activity_term, LAYOUT_ACTIVITYTERM);
        // A resource id that is put twice would keep only the later value, since
        // SparseIntArray.put replaces an existing key; each resource id here appears once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.content_scrolling_honey_details, LAYOUT_CONTENTSCROLLINGHONEYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_alert_age, LAYOUT_DIALOGALERTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_alert_re_login, LAYOUT_DIALOGALERTRELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_become_vip, LAYOUT_DIALOGBECOMEVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_enter_promotion_code, LAYOUT_DIALOGENTERPROMOTIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_enter_referral_code, LAYOUT_DIALOGENTERREFERRALCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_fullscreen_preview, LAYOUT_DIALOGFULLSCREENPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_guide_matched, LAYOUT_DIALOGGUIDEMATCHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_guide_will_match, LAYOUT_DIALOGGUIDEWILLMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_out_of_credit, LAYOUT_DIALOGOUTOFCREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_out_of_superlike, LAYOUT_DIALOGOUTOFSUPERLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_photo_request_permission, LAYOUT_DIALOGPHOTOREQUESTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.dialog_video_request_permission, LAYOUT_DIALOGVIDEOREQUESTPERMISSION);
        // Example: R.layout.fragment_card maps to 32, which getDataBinder routes to the first
        // switch method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.fragment_chat_empty, LAYOUT_FRAGMENTCHATEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        // From here on the entries map list-row layouts; R.layout.item_buy_credit yields 37.
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_credit, LAYOUT_ITEMBUYCREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_credit_header, LAYOUT_ITEMBUYCREDITHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_super_like, LAYOUT_ITEMBUYSUPERLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_super_like_header, LAYOUT_ITEMBUYSUPERLIKEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_buy_vip_header, LAYOUT_ITEMBUYVIPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_gift_in_list, LAYOUT_ITEMGIFTINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_honey_details_photo, LAYOUT_ITEMHONEYDETAILSPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_honey_in_list, LAYOUT_ITEMHONEYINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_image_detail_header, LAYOUT_ITEMIMAGEDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_message_call_log, LAYOUT_ITEMMESSAGECALLLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_message_latest_status, LAYOUT_ITEMMESSAGELATESTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_message_time_block, LAYOUT_ITEMMESSAGETIMEBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_profile_photo, LAYOUT_ITEMPROFILEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_report_reason, LAYOUT_ITEMREPORTREASON);
        // The last entry maps R.layout.item_sticker_in_list to 55, which reaches
        // internalGetViewDataBinding1 because (55 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(fenbenor.honeyasia.R.layout.item_sticker_in_list, LAYOUT_ITEMSTICKERINLIST);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string and
   * constructs the matching binding class from the component and the view. A wrong tag throws
   * IllegalArgumentException naming the layout and the tag received. An id with no case here falls
   * through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch keys on the dense internal id, not on the resource id, which is why getDataBinder
    // translates first.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNT: {
        // equals is called on the string literal, so any tag object that is not an equal String
        // simply fails the match instead of throwing here. The expected text is the same key
        // InnerLayoutIdLookup uses for this layout.
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        // Example: a view from activity_account whose tag is "foo" fails here with the message
        // "The tag for activity_account is invalid. Received: foo".
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCREDIT: {
        if ("layout/activity_buy_credit_0".equals(tag)) {
          return new ActivityBuyCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYSUPERLIKE: {
        if ("layout/activity_buy_super_like_0".equals(tag)) {
          return new ActivityBuySuperLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_super_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYVIP: {
        if ("layout/activity_buy_vip_0".equals(tag)) {
          return new ActivityBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATDETAILS: {
        if ("layout/activity_chat_details_0".equals(tag)) {
          return new ActivityChatDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHONEYDETAILS: {
        if ("layout/activity_honey_details_0".equals(tag)) {
          return new ActivityHoneyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_honey_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // For R.layout.activity_main the lookup yields 11, and (11 - 1) / 50 = 0 sends the call
      // here; the binding is built only when the tag is exactly the activity_main string.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPPROFILE: {
        if ("layout/activity_setup_profile_0".equals(tag)) {
          return new ActivitySetupProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERM: {
        if ("layout/activity_term_0".equals(tag)) {
          return new ActivityTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
      }
      // This layout's tag starts with "layout/content_", not "layout/activity_", so the check
      // compares the whole string and no prefix match is used.
      case  LAYOUT_CONTENTSCROLLINGHONEYDETAILS: {
        if ("layout/content_scrolling_honey_details_0".equals(tag)) {
          return new ContentScrollingHoneyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_scrolling_honey_details is invalid. Received: " + tag);
      }
      // Dialog layouts use the same tag rule as the screen layouts above: the text after "layout/"
      // is the layout name.
      case  LAYOUT_DIALOGALERTAGE: {
        if ("layout/dialog_alert_age_0".equals(tag)) {
          return new DialogAlertAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTRELOGIN: {
        if ("layout/dialog_alert_re_login_0".equals(tag)) {
          return new DialogAlertReLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_re_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBECOMEVIP: {
        if ("layout/dialog_become_vip_0".equals(tag)) {
          return new DialogBecomeVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_become_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENTERPROMOTIONCODE: {
        if ("layout/dialog_enter_promotion_code_0".equals(tag)) {
          return new DialogEnterPromotionCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_promotion_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENTERREFERRALCODE: {
        if ("layout/dialog_enter_referral_code_0".equals(tag)) {
          return new DialogEnterReferralCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_referral_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLSCREENPREVIEW: {
        if ("layout/dialog_fullscreen_preview_0".equals(tag)) {
          return new DialogFullscreenPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fullscreen_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIDEMATCHED: {
        if ("layout/dialog_guide_matched_0".equals(tag)) {
          return new DialogGuideMatchedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_matched is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIDEWILLMATCH: {
        if ("layout/dialog_guide_will_match_0".equals(tag)) {
          return new DialogGuideWillMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_will_match is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOUTOFCREDIT: {
        if ("layout/dialog_out_of_credit_0".equals(tag)) {
          return new DialogOutOfCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_of_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOUTOFSUPERLIKE: {
        if ("layout/dialog_out_of_superlike_0".equals(tag)) {
          return new DialogOutOfSuperlikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_of_superlike is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOREQUESTPERMISSION: {
        if ("layout/dialog_photo_request_permission_0".equals(tag)) {
          return new DialogPhotoRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOREQUESTPERMISSION: {
        if ("layout/dialog_video_request_permission_0".equals(tag)) {
          return new DialogVideoRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_request_permission is invalid. Received: " + tag);
      }
      // Fragment layouts 32 to 36 all resolve in this first switch.
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATEMPTY: {
        if ("layout/fragment_chat_empty_0".equals(tag)) {
          return new FragmentChatEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Row layouts 37 to 50 resolve in this first switch; the remaining rows, 51 to 55, are in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMBUYCREDIT: {
        if ("layout/item_buy_credit_0".equals(tag)) {
          return new ItemBuyCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYCREDITHEADER: {
        if ("layout/item_buy_credit_header_0".equals(tag)) {
          return new ItemBuyCreditHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_credit_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYSUPERLIKE: {
        if ("layout/item_buy_super_like_0".equals(tag)) {
          return new ItemBuySuperLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_super_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYSUPERLIKEHEADER: {
        if ("layout/item_buy_super_like_header_0".equals(tag)) {
          return new ItemBuySuperLikeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_super_like_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYVIP: {
        if ("layout/item_buy_vip_0".equals(tag)) {
          return new ItemBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYVIPHEADER: {
        if ("layout/item_buy_vip_header_0".equals(tag)) {
          return new ItemBuyVipHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_vip_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTINLIST: {
        if ("layout/item_gift_in_list_0".equals(tag)) {
          return new ItemGiftInListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_in_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHONEYDETAILSPHOTO: {
        if ("layout/item_honey_details_photo_0".equals(tag)) {
          return new ItemHoneyDetailsPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_honey_details_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHONEYINLIST: {
        if ("layout/item_honey_in_list_0".equals(tag)) {
          return new ItemHoneyInListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_honey_in_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEDETAILHEADER: {
        if ("layout/item_image_detail_header_0".equals(tag)) {
          return new ItemImageDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_detail_header is invalid. Received: " + tag);
      }
      // item_message is number 48, and its tag must not be confused with the longer item_message_*
      // tags; exact equality keeps them apart.
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECALLLOG: {
        if ("layout/item_message_call_log_0".equals(tag)) {
          return new ItemMessageCallLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_call_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELATESTSTATUS: {
        if ("layout/item_message_latest_status_0".equals(tag)) {
          return new ItemMessageLatestStatusBindingImpl(component, view);
        }
        // Number 50 is the last case this method handles; its tag must equal the
        // item_message_latest_status string exactly.
        throw new IllegalArgumentException("The tag for item_message_latest_status is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case in this switch; getDataBinder passes this method
    // only ids whose (id - 1) / 50 is 0.
    return null;
  }

  /**
   * Same tag-check-then-construct pattern as internalGetViewDataBinding0, for internal ids 51 to
   * 55 only.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51: (51 - 1) / 50 = 1 is the smallest id that lands in this method.
      case  LAYOUT_ITEMMESSAGERECEIVED: {
        if ("layout/item_message_received_0".equals(tag)) {
          return new ItemMessageReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETIMEBLOCK: {
        if ("layout/item_message_time_block_0".equals(tag)) {
          return new ItemMessageTimeBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_time_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEPHOTO: {
        if ("layout/item_profile_photo_0".equals(tag)) {
          return new ItemProfilePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTREASON: {
        if ("layout/item_report_reason_0".equals(tag)) {
          return new ItemReportReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_reason is invalid. Received: " + tag);
      }
      // Number 55, the highest internal id, is the last case in either switch.
      case  LAYOUT_ITEMSTICKERINLIST: {
        if ("layout/item_sticker_in_list_0".equals(tag)) {
          return new ItemStickerInListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_in_list is invalid. Received: " + tag);
      }
    }
    // Returned for any id without a case here, for example an id of 50 or below if it were passed
    // in directly.
    return null;
  }

  /**
   * Resolves a binding for a single root view inflated from layoutId. It returns null when the
   * resource id is not in this mapper's table, throws when the view has no tag, and otherwise
   * delegates the tag check and construction to the switch method for the id's group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any resource id not in the table, which the next test
    // relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts proceed; an unknown layoutId skips straight to the final null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The null tag is rejected here, before dispatch, so each case in the switch methods only
      // ever compares a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a group number with no case; with ids capped at 55 the
    // group is always 0 or 1.
    return null;
  }

  /**
   * Variant for a layout whose binding is built from several root views. A null or empty array
   * returns null before any lookup. Only the first view's tag is checked, and a missing tag still
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length here guards the views[0] access below against an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation to an internal id as the single-view method; unknown layouts yield 0
    // and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every call that passes the tag check falls through to
      // the null below, whatever the group number.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its R.layout resource id. A null tag and any tag
   * not in the table both give 0. Example: "layout/fragment_card_0" returns
   * R.layout.fragment_card.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null test returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, which triggers its static
    // initializer on that first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing matters: returning tmpVal directly for an absent key would
    // throw a NullPointerException during auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name. SparseArray.get returns null for a missing key, so
   * id 0 gives "_all" and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one. Each call builds a new list holding one
   * new instance of the base adapters mapper, sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for property-id names; its table is built the first time sKeys is read, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2 with a single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only entry, so convertBrIdToString answers for id 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource map; like InnerBrLookup, its static block runs on first
   * access to sKeys, here from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 55 entries, one per layout, keyed by the same tag strings the switch cases in getDataBinder
     * expect.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key matches the string tested in the corresponding switch case, so a tag that
      // getLayoutId resolves to a resource id is also the tag getDataBinder accepts for that id.
      sKeys.put("layout/activity_account_0", fenbenor.honeyasia.R.layout.activity_account);
      sKeys.put("layout/activity_buy_credit_0", fenbenor.honeyasia.R.layout.activity_buy_credit);
      sKeys.put("layout/activity_buy_super_like_0", fenbenor.honeyasia.R.layout.activity_buy_super_like);
      sKeys.put("layout/activity_buy_vip_0", fenbenor.honeyasia.R.layout.activity_buy_vip);
      sKeys.put("layout/activity_call_0", fenbenor.honeyasia.R.layout.activity_call);
      sKeys.put("layout/activity_chat_details_0", fenbenor.honeyasia.R.layout.activity_chat_details);
      sKeys.put("layout/activity_edit_profile_0", fenbenor.honeyasia.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_guide_0", fenbenor.honeyasia.R.layout.activity_guide);
      sKeys.put("layout/activity_honey_details_0", fenbenor.honeyasia.R.layout.activity_honey_details);
      sKeys.put("layout/activity_login_0", fenbenor.honeyasia.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", fenbenor.honeyasia.R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", fenbenor.honeyasia.R.layout.activity_notifications);
      sKeys.put("layout/activity_privacy_0", fenbenor.honeyasia.R.layout.activity_privacy);
      sKeys.put("layout/activity_report_0", fenbenor.honeyasia.R.layout.activity_report);
      sKeys.put("layout/activity_settings_0", fenbenor.honeyasia.R.layout.activity_settings);
      sKeys.put("layout/activity_setup_profile_0", fenbenor.honeyasia.R.layout.activity_setup_profile);
      sKeys.put("layout/activity_splash_0", fenbenor.honeyasia.R.layout.activity_splash);
      sKeys.put("layout/activity_term_0", fenbenor.honeyasia.R.layout.activity_term);
      // Keys are whole strings with no prefix matching, so
      // "layout/content_scrolling_honey_details" without the "_0" suffix would give 0 from
      // getLayoutId.
      sKeys.put("layout/content_scrolling_honey_details_0", fenbenor.honeyasia.R.layout.content_scrolling_honey_details);
      sKeys.put("layout/dialog_alert_age_0", fenbenor.honeyasia.R.layout.dialog_alert_age);
      sKeys.put("layout/dialog_alert_re_login_0", fenbenor.honeyasia.R.layout.dialog_alert_re_login);
      sKeys.put("layout/dialog_become_vip_0", fenbenor.honeyasia.R.layout.dialog_become_vip);
      sKeys.put("layout/dialog_enter_promotion_code_0", fenbenor.honeyasia.R.layout.dialog_enter_promotion_code);
      sKeys.put("layout/dialog_enter_referral_code_0", fenbenor.honeyasia.R.layout.dialog_enter_referral_code);
      sKeys.put("layout/dialog_fullscreen_preview_0", fenbenor.honeyasia.R.layout.dialog_fullscreen_preview);
      sKeys.put("layout/dialog_guide_matched_0", fenbenor.honeyasia.R.layout.dialog_guide_matched);
      sKeys.put("layout/dialog_guide_will_match_0", fenbenor.honeyasia.R.layout.dialog_guide_will_match);
      sKeys.put("layout/dialog_out_of_credit_0", fenbenor.honeyasia.R.layout.dialog_out_of_credit);
      sKeys.put("layout/dialog_out_of_superlike_0", fenbenor.honeyasia.R.layout.dialog_out_of_superlike);
      sKeys.put("layout/dialog_photo_request_permission_0", fenbenor.honeyasia.R.layout.dialog_photo_request_permission);
      sKeys.put("layout/dialog_video_request_permission_0", fenbenor.honeyasia.R.layout.dialog_video_request_permission);
      sKeys.put("layout/fragment_card_0", fenbenor.honeyasia.R.layout.fragment_card);
      sKeys.put("layout/fragment_chat_0", fenbenor.honeyasia.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_empty_0", fenbenor.honeyasia.R.layout.fragment_chat_empty);
      sKeys.put("layout/fragment_list_0", fenbenor.honeyasia.R.layout.fragment_list);
      sKeys.put("layout/fragment_profile_0", fenbenor.honeyasia.R.layout.fragment_profile);
      sKeys.put("layout/item_buy_credit_0", fenbenor.honeyasia.R.layout.item_buy_credit);
      sKeys.put("layout/item_buy_credit_header_0", fenbenor.honeyasia.R.layout.item_buy_credit_header);
      sKeys.put("layout/item_buy_super_like_0", fenbenor.honeyasia.R.layout.item_buy_super_like);
      sKeys.put("layout/item_buy_super_like_header_0", fenbenor.honeyasia.R.layout.item_buy_super_like_header);
      sKeys.put("layout/item_buy_vip_0", fenbenor.honeyasia.R.layout.item_buy_vip);
      sKeys.put("layout/item_buy_vip_header_0", fenbenor.honeyasia.R.layout.item_buy_vip_header);
      sKeys.put("layout/item_conversation_0", fenbenor.honeyasia.R.layout.item_conversation);
      sKeys.put("layout/item_gift_in_list_0", fenbenor.honeyasia.R.layout.item_gift_in_list);
      sKeys.put("layout/item_honey_details_photo_0", fenbenor.honeyasia.R.layout.item_honey_details_photo);
      sKeys.put("layout/item_honey_in_list_0", fenbenor.honeyasia.R.layout.item_honey_in_list);
      sKeys.put("layout/item_image_detail_header_0", fenbenor.honeyasia.R.layout.item_image_detail_header);
      // The tag for item_message is a prefix of the tags that follow, and HashMap lookup uses
      // full-string equality, so each resolves to its own resource id.
      sKeys.put("layout/item_message_0", fenbenor.honeyasia.R.layout.item_message);
      sKeys.put("layout/item_message_call_log_0", fenbenor.honeyasia.R.layout.item_message_call_log);
      sKeys.put("layout/item_message_latest_status_0", fenbenor.honeyasia.R.layout.item_message_latest_status);
      sKeys.put("layout/item_message_received_0", fenbenor.honeyasia.R.layout.item_message_received);
      sKeys.put("layout/item_message_time_block_0", fenbenor.honeyasia.R.layout.item_message_time_block);
      sKeys.put("layout/item_profile_photo_0", fenbenor.honeyasia.R.layout.item_profile_photo);
      sKeys.put("layout/item_report_reason_0", fenbenor.honeyasia.R.layout.item_report_reason);
      // Last of the 55 entries; the count matches INTERNAL_LAYOUT_ID_LOOKUP, which holds the same
      // layouts from the resource-id side.
      sKeys.put("layout/item_sticker_in_list_0", fenbenor.honeyasia.R.layout.item_sticker_in_list);
    }
  }
}

/*
 * Maps this module's layout resources to their generated data binding classes for the androidx
 * data binding library. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag against the
 * single string expected for that layout and builds the matching binding. getLayoutId works in the
 * other direction, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. Layouts that are not in
 * the tables yield null or 0, and collectDependencies returns the mappers of other modules and
 * libraries.
 */
package com.cloud.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.databinding.ActivityGameDetailBindingImpl;
import com.cloud.mobile.databinding.ActivityMineBindingImpl;
import com.cloud.mobile.databinding.ActivityPermissionBindingImpl;
import com.cloud.mobile.databinding.DialogAppExitBindingImpl;
import com.cloud.mobile.databinding.DialogOnlineCustomerServiceBindingImpl;
import com.cloud.mobile.databinding.DialogPadProductionDetailBindingImpl;
import com.cloud.mobile.databinding.FragmentGameDetailBindingImpl;
import com.cloud.mobile.databinding.FragmentGameListPageBindingImpl;
import com.cloud.mobile.databinding.ItemBigBannerBindingImpl;
import com.cloud.mobile.databinding.ItemBigCardBindingImpl;
import com.cloud.mobile.databinding.ItemBigIconBindingImpl;
import com.cloud.mobile.databinding.ItemEmptyViewBindingImpl;
import com.cloud.mobile.databinding.ItemHorizontalListHBindingImpl;
import com.cloud.mobilecloud.databinding.ItemHorizontalListHGameBindingImpl;
import com.cloud.mobilecloud.databinding.ItemHorizontalListVBindingImpl;
import com.cloud.mobilecloud.databinding.ItemHorizontalListVGameBindingImpl;
import com.cloud.mobilecloud.databinding.ItemRecentlyPlayBindingImpl;
import com.cloud.mobile.databinding.ItemRecentlyPlayGameBindingImpl;
import com.cloud.mobile.databinding.ItemSmallIconBindingImpl;
import com.cloud.mobile.databinding.ItemTitleBindingImpl;
import com.cloud.mobile.databinding.ItemVerticalListBindingImpl;
import com.cloud.mobile.databinding.PadFragmentGameListPageBindingImpl;
import com.cloud.mobile.databinding.PadItemBigCardBindingImpl;
import com.cloud.mobile.databinding.PadItemHorizontalBigcardBindingImpl;
import com.cloud.mobile.databinding.PadItemHorizontalBigcardGameBindingImpl;
import com.cloud.mobile.databinding.PadItemRecentlyPlayBindingImpl;
import com.cloud.mobile.databinding.PadItemRecentlyPlayGameBindingImpl;
import com.cloud.mobile.databinding.PadItemSmallIconBindingImpl;
import com.cloud.mobile.databinding.PadItemTitleBindingImpl;
import com.cloud.mobile.databinding.PadItemVerticalListBindingImpl;
import com.cloud.mobile.databinding.PadViewIntroductionFreeTimeBindingImpl;
import com.cloud.mobile.databinding.ViewIntroductionFreeTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that are filled once when the class loads and are only read
 * afterwards, so instances carry no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run to 32 with no gaps. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMINE = 2;

  private static final int LAYOUT_ACTIVITYPERMISSION = 3;

  private static final int LAYOUT_DIALOGAPPEXIT = 4;

  private static final int LAYOUT_DIALOGONLINECUSTOMERSERVICE = 5;

  private static final int LAYOUT_DIALOGPADPRODUCTIONDETAIL = 6;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTGAMELISTPAGE = 8;

  private static final int LAYOUT_ITEMBIGBANNER = 9;

  private static final int LAYOUT_ITEMBIGCARD = 10;

  private static final int LAYOUT_ITEMBIGICON = 11;

  private static final int LAYOUT_ITEMEMPTYVIEW = 12;

  private static final int LAYOUT_ITEMHORIZONTALLISTH = 13;

  private static final int LAYOUT_ITEMHORIZONTALLISTHGAME = 14;

  private static final int LAYOUT_ITEMHORIZONTALLISTV = 15;

  private static final int LAYOUT_ITEMHORIZONTALLISTVGAME = 16;

  private static final int LAYOUT_ITEMRECENTLYPLAY = 17;

  private static final int LAYOUT_ITEMRECENTLYPLAYGAME = 18;

  private static final int LAYOUT_ITEMSMALLICON = 19;

  private static final int LAYOUT_ITEMTITLE = 20;

  private static final int LAYOUT_ITEMVERTICALLIST = 21;

  /**
   * The pad-prefixed layouts take numbers 22 to 31. Each has its own number, case and binding
   * class, separate from the non-pad layout with the similar name.
   */
  private static final int LAYOUT_PADFRAGMENTGAMELISTPAGE = 22;

  private static final int LAYOUT_PADITEMBIGCARD = 23;

  private static final int LAYOUT_PADITEMHORIZONTALBIGCARD = 24;

  private static final int LAYOUT_PADITEMHORIZONTALBIGCARDGAME = 25;

  private static final int LAYOUT_PADITEMRECENTLYPLAY = 26;

  private static final int LAYOUT_PADITEMRECENTLYPLAYGAME = 27;

  private static final int LAYOUT_PADITEMSMALLICON = 28;

  private static final int LAYOUT_PADITEMTITLE = 29;

  private static final int LAYOUT_PADITEMVERTICALLIST = 30;

  private static final int LAYOUT_PADVIEWINTRODUCTIONFREETIME = 31;

  /**
   * Highest local number. A new layout would take 33 and needs an entry in both lookup tables plus
   * a case in the switch.
   */
  private static final int LAYOUT_VIEWINTRODUCTIONFREETIME = 32;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 32 equals the number of entries put in below. The field is initialized before the static block
   * runs because it appears earlier in the class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout must get its own distinct number. If two layouts shared one, both would reach
    // the same case, and one of them would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_exit, LAYOUT_DIALOGAPPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_customer_service, LAYOUT_DIALOGONLINECUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pad_production_detail, LAYOUT_DIALOGPADPRODUCTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list_page, LAYOUT_FRAGMENTGAMELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_banner, LAYOUT_ITEMBIGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_card, LAYOUT_ITEMBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_icon, LAYOUT_ITEMBIGICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_view, LAYOUT_ITEMEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_list_h, LAYOUT_ITEMHORIZONTALLISTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_list_h_game, LAYOUT_ITEMHORIZONTALLISTHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_list_v, LAYOUT_ITEMHORIZONTALLISTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_list_v_game, LAYOUT_ITEMHORIZONTALLISTVGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_play, LAYOUT_ITEMRECENTLYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_play_game, LAYOUT_ITEMRECENTLYPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_icon, LAYOUT_ITEMSMALLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_list, LAYOUT_ITEMVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_fragment_game_list_page, LAYOUT_PADFRAGMENTGAMELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_big_card, LAYOUT_PADITEMBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_horizontal_bigcard, LAYOUT_PADITEMHORIZONTALBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_horizontal_bigcard_game, LAYOUT_PADITEMHORIZONTALBIGCARDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_recently_play, LAYOUT_PADITEMRECENTLYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_recently_play_game, LAYOUT_PADITEMRECENTLYPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_small_icon, LAYOUT_PADITEMSMALLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_title, LAYOUT_PADITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_item_vertical_list, LAYOUT_PADITEMVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_view_introduction_free_time, LAYOUT_PADVIEWINTRODUCTIONFREETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_introduction_free_time, LAYOUT_VIEWINTRODUCTIONFREETIME);
  }

  /**
   * Resolves a layout with a single root view: it looks up the resource id, requires a tag on the
   * root view, and lets the case for that local number compare the tag with its expected string.
   * Example: R.layout.item_title maps to 20, the LAYOUT_ITEMTITLE case accepts the tag
   * "layout/item_title_0", and it returns a new ItemTitleBindingImpl built from component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id does not belong to this module, and the method falls
    // through to return null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of
      // layouts this mapper does not know are not checked for a tag here.
      final Object tag = view.getTag();
      // Any known layout whose root view has no tag fails here with a RuntimeException before any
      // case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag string. Any other non-null tag, including one
      // that belongs to a different layout, ends in an IllegalArgumentException that reports the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          // equals is called on the constant string, so a tag that is not a String simply fails
          // the test instead of causing a cast error.
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPEXIT: {
          if ("layout/dialog_app_exit_0".equals(tag)) {
            return new DialogAppExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINECUSTOMERSERVICE: {
          if ("layout/dialog_online_customer_service_0".equals(tag)) {
            return new DialogOnlineCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPADPRODUCTIONDETAIL: {
          if ("layout/dialog_pad_production_detail_0".equals(tag)) {
            return new DialogPadProductionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pad_production_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELISTPAGE: {
          if ("layout/fragment_game_list_page_0".equals(tag)) {
            return new FragmentGameListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGBANNER: {
          if ("layout/item_big_banner_0".equals(tag)) {
            return new ItemBigBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGCARD: {
          if ("layout/item_big_card_0".equals(tag)) {
            return new ItemBigCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGICON: {
          if ("layout/item_big_icon_0".equals(tag)) {
            return new ItemBigIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYVIEW: {
          if ("layout/item_empty_view_0".equals(tag)) {
            return new ItemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALLISTH: {
          if ("layout/item_horizontal_list_h_0".equals(tag)) {
            return new ItemHorizontalListHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list_h is invalid. Received: " + tag);
        }
        // This class and the bindings for item_horizontal_list_v, item_horizontal_list_v_game and
        // item_recently_play are imported from com.cloud.mobilecloud.databinding. Every other
        // binding class here comes from com.cloud.mobile.databinding.
        case  LAYOUT_ITEMHORIZONTALLISTHGAME: {
          if ("layout/item_horizontal_list_h_game_0".equals(tag)) {
            return new ItemHorizontalListHGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list_h_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALLISTV: {
          if ("layout/item_horizontal_list_v_0".equals(tag)) {
            return new ItemHorizontalListVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALLISTVGAME: {
          if ("layout/item_horizontal_list_v_game_0".equals(tag)) {
            return new ItemHorizontalListVGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list_v_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLYPLAY: {
          if ("layout/item_recently_play_0".equals(tag)) {
            return new ItemRecentlyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLYPLAYGAME: {
          if ("layout/item_recently_play_game_0".equals(tag)) {
            return new ItemRecentlyPlayGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_play_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLICON: {
          if ("layout/item_small_icon_0".equals(tag)) {
            return new ItemSmallIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALLIST: {
          if ("layout/item_vertical_list_0".equals(tag)) {
            return new ItemVerticalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_list is invalid. Received: " + tag);
        }
        // The remaining cases cover the pad layouts and follow the same pattern: one expected tag
        // and one binding class per case.
        case  LAYOUT_PADFRAGMENTGAMELISTPAGE: {
          if ("layout/pad_fragment_game_list_page_0".equals(tag)) {
            return new PadFragmentGameListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_fragment_game_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMBIGCARD: {
          if ("layout/pad_item_big_card_0".equals(tag)) {
            return new PadItemBigCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_big_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMHORIZONTALBIGCARD: {
          if ("layout/pad_item_horizontal_bigcard_0".equals(tag)) {
            return new PadItemHorizontalBigcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_horizontal_bigcard is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMHORIZONTALBIGCARDGAME: {
          if ("layout/pad_item_horizontal_bigcard_game_0".equals(tag)) {
            return new PadItemHorizontalBigcardGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_horizontal_bigcard_game is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMRECENTLYPLAY: {
          if ("layout/pad_item_recently_play_0".equals(tag)) {
            return new PadItemRecentlyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_recently_play is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMRECENTLYPLAYGAME: {
          if ("layout/pad_item_recently_play_game_0".equals(tag)) {
            return new PadItemRecentlyPlayGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_recently_play_game is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMSMALLICON: {
          if ("layout/pad_item_small_icon_0".equals(tag)) {
            return new PadItemSmallIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_small_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMTITLE: {
          if ("layout/pad_item_title_0".equals(tag)) {
            return new PadItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PADITEMVERTICALLIST: {
          if ("layout/pad_item_vertical_list_0".equals(tag)) {
            return new PadItemVerticalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_item_vertical_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PADVIEWINTRODUCTIONFREETIME: {
          if ("layout/pad_view_introduction_free_time_0".equals(tag)) {
            return new PadViewIntroductionFreeTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pad_view_introduction_free_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINTRODUCTIONFREETIME: {
          if ("layout/view_introduction_free_time_0".equals(tag)) {
            return new ViewIntroductionFreeTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_introduction_free_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local number. The switch covers all 32 values, and
    // each case either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array gives null, and for a known
   * layout the first view must carry a tag. No case here builds a binding from several views, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unknown layout skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. Example: "layout/item_title_0"
   * gives R.layout.item_title, while a null tag or an unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked for null first, so a missing key returns 0 instead of failing when the
    // Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Only id 0 has a name ("_all"), so
    // every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for the six mappers added below. Each entry is a mapper
   * class from another package, added in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cloud.mobile.common.DataBinderMapperImpl());
    result.add(new com.cloud.mobilecloud.DataBinderMapperImpl());
    result.add(new com.zennorio.webview.DataBinderMapperImpl());
    result.add(new com.welbenia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variable ids. It holds one entry, id 0 named "_all", and its capacity of 1
   * matches that single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its layout resource id. Its 32 keys are exactly the strings the switch
   * in getDataBinder accepts, so getLayoutId and getDataBinder agree on which tags are valid. A
   * new layout needs its tag added here as well as in INTERNAL_LAYOUT_ID_LOOKUP and the switch.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every key ends in "_0", and every value is the resource named inside the key. A tag
      // resolved here and passed back to getDataBinder as a layout id reaches the case that checks
      // that same string.
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/dialog_app_exit_0", R.layout.dialog_app_exit);
      sKeys.put("layout/dialog_online_customer_service_0", R.layout.dialog_online_customer_service);
      sKeys.put("layout/dialog_pad_production_detail_0", R.layout.dialog_pad_production_detail);
      sKeys.put("layout/fragment_game_detail_0", R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_game_list_page_0", R.layout.fragment_game_list_page);
      sKeys.put("layout/item_big_banner_0", R.layout.item_big_banner);
      sKeys.put("layout/item_big_card_0", R.layout.item_big_card);
      sKeys.put("layout/item_big_icon_0", R.layout.item_big_icon);
      sKeys.put("layout/item_empty_view_0", R.layout.item_empty_view);
      sKeys.put("layout/item_horizontal_list_h_0", R.layout.item_horizontal_list_h);
      sKeys.put("layout/item_horizontal_list_h_game_0", R.layout.item_horizontal_list_h_game);
      sKeys.put("layout/item_horizontal_list_v_0", R.layout.item_horizontal_list_v);
      sKeys.put("layout/item_horizontal_list_v_game_0", R.layout.item_horizontal_list_v_game);
      sKeys.put("layout/item_recently_play_0", R.layout.item_recently_play);
      sKeys.put("layout/item_recently_play_game_0", R.layout.item_recently_play_game);
      sKeys.put("layout/item_small_icon_0", R.layout.item_small_icon);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_vertical_list_0", R.layout.item_vertical_list);
      sKeys.put("layout/pad_fragment_game_list_page_0", R.layout.pad_fragment_game_list_page);
      sKeys.put("layout/pad_item_big_card_0", R.layout.pad_item_big_card);
      sKeys.put("layout/pad_item_horizontal_bigcard_0", R.layout.pad_item_horizontal_bigcard);
      sKeys.put("layout/pad_item_horizontal_bigcard_game_0", R.layout.pad_item_horizontal_bigcard_game);
      sKeys.put("layout/pad_item_recently_play_0", R.layout.pad_item_recently_play);
      sKeys.put("layout/pad_item_recently_play_game_0", R.layout.pad_item_recently_play_game);
      sKeys.put("layout/pad_item_small_icon_0", R.layout.pad_item_small_icon);
      sKeys.put("layout/pad_item_title_0", R.layout.pad_item_title);
      sKeys.put("layout/pad_item_vertical_list_0", R.layout.pad_item_vertical_list);
      sKeys.put("layout/pad_view_introduction_free_time_0", R.layout.pad_view_introduction_free_time);
      sKeys.put("layout/view_introduction_free_time_0", R.layout.view_introduction_free_time);
    }
  }
}

/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for the
 * layouts of this package. A static table first turns the resource id into a small local index
 * from 1 to 30. The root view's tag string then picks between the plain and the sw600dp variant of
 * that layout before the binding class is constructed. getLayoutId does the reverse trip, from tag
 * string to resource id, through a second static table. collectDependencies names two further
 * mappers, which are consulted for layouts this class returns null for. All lookup tables are
 * filled once in static initializers and are only read afterwards.
 */
package com.tellatec.livenew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.databinding.ActivityLiveBootBindingImpl;
import com.tellatec.livenew.databinding.ActivityLiveMsgSettingBindingImpl;
import com.tellatec.livenew.databinding.DialogAnswerLayoutBindingImpl;
import com.tellatec.livenew.databinding.DialogExitRoomBindingImpl;
import com.tellatec.livenew.databinding.DialogInUnisonBindingImpl;
import com.tellatec.livenew.databinding.DialogMagicCoinBindingImpl;
import com.tellatec.livenew.databinding.DialogMagicCoinBindingSw600dpImpl;
import com.tellatec.livenew.databinding.DialogMagicCoinRankBindingImpl;
import com.tellatec.livenew.databinding.DialogMagicCoinRankBindingSw600dpImpl;
import com.tellatec.livenew.databinding.DialogMagicListBindingImpl;
import com.tellatec.livenew.databinding.DialogRankingRewardBindingImpl;
import com.tellatec.livenew.databinding.DialogRankingRewardBindingSw600dpImpl;
import com.tellatec.livenew.databinding.DialogSeatRewardBindingImpl;
import com.tellatec.livenew.databinding.DialogSelectRoleBindingImpl;
import com.tellatec.livenew.databinding.DialogSelectRoleBindingSw600dpImpl;
import com.tellatec.livenew.databinding.DialogSelectSeatBindingImpl;
import com.tellatec.livenew.databinding.DialogSignRewardBindingImpl;
import com.tellatec.livenew.databinding.FragmentLiveImBindingImpl;
import com.tellatec.livenew.databinding.FragmentLiveImInputViewBindingImpl;
import com.tellatec.livenew.databinding.FragmentLiveVideoBindingImpl;
import com.tellatec.livenew.databinding.FragmentLiveVideoBindingSw600dpImpl;
import com.tellatec.livenew.databinding.ItemSeatBindingImpl;
import com.tellatec.livenew.databinding.ItemStudentStageBindingImpl;
import com.tellatec.livenew.databinding.ItemStudentStageBindingSw600dpImpl;
import com.tellatec.livenew.databinding.LayoutCommonRewardBindingImpl;
import com.tellatec.livenew.databinding.LayoutLiveRtcConnectStateBindingImpl;
import com.tellatec.livenew.databinding.LayoutLiveStateBindingImpl;
import com.tellatec.livenew.databinding.LayoutLiveTopNavBindingImpl;
import com.tellatec.livenew.databinding.LayoutLiveTopNavBindingSw600dpImpl;
import com.tellatec.livenew.databinding.LayoutRaiseHandBindingImpl;
import com.tellatec.livenew.databinding.LayoutRaiseHandBindingSw600dpImpl;
import com.tellatec.livenew.databinding.LayoutToastCenterBindingImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingBindingImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingBindingSw600dpImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingLikeBindingImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingLikeBindingSw600dpImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingResultBindingImpl;
import com.tellatec.livenew.databinding.LayoutVoiceReadingResultBindingSw600dpImpl;
import com.tellatec.livenew.databinding.UikitChatMessageListBindingImpl;
import com.tellatec.livenew.databinding.UikitChatVoiceRecorderBindingImpl;
import com.tellatec.livenew.databinding.UikitItemSelectTextPopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three lookup methods report "not handled here" with null or 0 rather than throwing. They
 * throw only when a known layout arrives with a missing or unexpected tag. Returning null for an
 * unknown layout is what lets the caller move on to the mappers listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run 1 to 30 with no gaps, one per layout and not one per screen variant. 0
   * is left free on purpose: SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as an unknown layout. A new layout must take the next unused
   * positive number, get a put in the static block below and a case in each getDataBinder that
   * should handle it.
   */
  private static final int LAYOUT_ACTIVITYLIVEBOOT = 1;

  private static final int LAYOUT_ACTIVITYLIVEMSGSETTING = 2;

  private static final int LAYOUT_DIALOGANSWERLAYOUT = 3;

  private static final int LAYOUT_DIALOGEXITROOM = 4;

  private static final int LAYOUT_DIALOGINUNISON = 5;

  private static final int LAYOUT_DIALOGMAGICCOIN = 6;

  private static final int LAYOUT_DIALOGMAGICCOINRANK = 7;

  private static final int LAYOUT_DIALOGMAGICLIST = 8;

  private static final int LAYOUT_DIALOGRANKINGREWARD = 9;

  private static final int LAYOUT_DIALOGSEATREWARD = 10;

  private static final int LAYOUT_DIALOGSELECTROLE = 11;

  private static final int LAYOUT_DIALOGSELECTSEAT = 12;

  private static final int LAYOUT_DIALOGSIGNREWARD = 13;

  private static final int LAYOUT_FRAGMENTLIVEIM = 14;

  private static final int LAYOUT_FRAGMENTLIVEIMINPUTVIEW = 15;

  private static final int LAYOUT_FRAGMENTLIVEVIDEO = 16;

  private static final int LAYOUT_ITEMSEAT = 17;

  private static final int LAYOUT_ITEMSTUDENTSTAGE = 18;

  private static final int LAYOUT_LAYOUTCOMMONREWARD = 19;

  private static final int LAYOUT_LAYOUTLIVERTCCONNECTSTATE = 20;

  private static final int LAYOUT_LAYOUTLIVESTATE = 21;

  private static final int LAYOUT_LAYOUTLIVETOPNAV = 22;

  private static final int LAYOUT_LAYOUTRAISEHAND = 23;

  private static final int LAYOUT_LAYOUTTOASTCENTER = 24;

  private static final int LAYOUT_LAYOUTVOICEREADING = 25;

  private static final int LAYOUT_LAYOUTVOICEREADINGLIKE = 26;

  private static final int LAYOUT_LAYOUTVOICEREADINGRESULT = 27;

  private static final int LAYOUT_UIKITCHATMESSAGELIST = 28;

  private static final int LAYOUT_UIKITCHATVOICERECORDER = 29;

  private static final int LAYOUT_UIKITITEMSELECTTEXTPOP = 30;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The initial
   * capacity of 30 equals the number of entries, so the static block fills it without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout resource is put exactly once. A plain layout and its sw600dp variant share one
    // R.layout id, so a single entry serves both, and the tag check later tells them apart. For
    // example, R.layout.dialog_magic_coin maps to 6 here, whichever variant was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_boot, LAYOUT_ACTIVITYLIVEBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_msg_setting, LAYOUT_ACTIVITYLIVEMSGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_layout, LAYOUT_DIALOGANSWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_room, LAYOUT_DIALOGEXITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_unison, LAYOUT_DIALOGINUNISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_magic_coin, LAYOUT_DIALOGMAGICCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_magic_coin_rank, LAYOUT_DIALOGMAGICCOINRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_magic_list, LAYOUT_DIALOGMAGICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ranking_reward, LAYOUT_DIALOGRANKINGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seat_reward, LAYOUT_DIALOGSEATREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_role, LAYOUT_DIALOGSELECTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_seat, LAYOUT_DIALOGSELECTSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_im, LAYOUT_FRAGMENTLIVEIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_im_input_view, LAYOUT_FRAGMENTLIVEIMINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_video, LAYOUT_FRAGMENTLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat, LAYOUT_ITEMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_stage, LAYOUT_ITEMSTUDENTSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_reward, LAYOUT_LAYOUTCOMMONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_rtc_connect_state, LAYOUT_LAYOUTLIVERTCCONNECTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_state, LAYOUT_LAYOUTLIVESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_top_nav, LAYOUT_LAYOUTLIVETOPNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_raise_hand, LAYOUT_LAYOUTRAISEHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast_center, LAYOUT_LAYOUTTOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_reading, LAYOUT_LAYOUTVOICEREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_reading_like, LAYOUT_LAYOUTVOICEREADINGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_reading_result, LAYOUT_LAYOUTVOICEREADINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_chat_message_list, LAYOUT_UIKITCHATMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_chat_voice_recorder, LAYOUT_UIKITCHATVOICERECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_item_select_text_pop, LAYOUT_UIKITITEMSELECTTEXTPOP);
  }

  /**
   * Each call builds a new list holding two new mapper instances. Nothing is cached, so callers
   * that need the list again should keep the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first and the uicomponent module's mapper second;
    // the order they are consulted in is up to the caller.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tellatec.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view in three steps. The resource id is looked up, the root
   * view's tag is read and compared against the one or two tag strings accepted for that layout,
   * and the matching binding class is constructed. For example, layoutId
   * R.layout.dialog_magic_coin gives 6, and a tag "layout-sw600dp/dialog_magic_coin_0" takes the
   * second branch of case 6 and returns a DialogMagicCoinBindingSw600dpImpl. An id missing from
   * the table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0 here, which skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. Views of other
      // modules' layouts are therefore never checked here.
      final Object tag = view.getTag();
      // For a layout this class does handle, a tagless root view is a hard error and not a null
      // result. The caller learns that the view was not inflated from a bound layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every known index from 1 to 30 has a case, so inside this switch the result is always a
      // binding or an exception. Each case compares the tag only against its own layout's strings.
      // A tag that belongs to a different layout, for example "layout/item_seat_0" sent with
      // R.layout.dialog_exit_room, falls through to that case's IllegalArgumentException, whose
      // message includes the received tag.
      switch(localizedLayoutId) {
        // Most cases accept a single plain tag. Only the eleven layouts that also have an sw600dp
        // variant accept two tags.
        case  LAYOUT_ACTIVITYLIVEBOOT: {
          // The constant string goes on the left of equals, so a tag that is not a String simply
          // fails the match instead of causing a cast problem.
          if ("layout/activity_live_boot_0".equals(tag)) {
            return new ActivityLiveBootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_boot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEMSGSETTING: {
          if ("layout/activity_live_msg_setting_0".equals(tag)) {
            return new ActivityLiveMsgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_msg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERLAYOUT: {
          if ("layout/dialog_answer_layout_0".equals(tag)) {
            return new DialogAnswerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITROOM: {
          if ("layout/dialog_exit_room_0".equals(tag)) {
            return new DialogExitRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINUNISON: {
          if ("layout/dialog_in_unison_0".equals(tag)) {
            return new DialogInUnisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_unison is invalid. Received: " + tag);
        }
        // Case 6 is a two-variant layout: the plain tag builds the default binding and the sw600dp
        // tag builds the wide-screen binding class.
        case  LAYOUT_DIALOGMAGICCOIN: {
          if ("layout/dialog_magic_coin_0".equals(tag)) {
            return new DialogMagicCoinBindingImpl(component, view);
          }
          // The order of the two checks carries no meaning, since the two strings can never both
          // equal the same tag. Some cases below test the sw600dp tag first and others second.
          if ("layout-sw600dp/dialog_magic_coin_0".equals(tag)) {
            return new DialogMagicCoinBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_magic_coin is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested first. A tag matching neither string throws, just as in
        // the single-tag cases.
        case  LAYOUT_DIALOGMAGICCOINRANK: {
          if ("layout-sw600dp/dialog_magic_coin_rank_0".equals(tag)) {
            return new DialogMagicCoinRankBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_magic_coin_rank_0".equals(tag)) {
            return new DialogMagicCoinRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_magic_coin_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAGICLIST: {
          if ("layout/dialog_magic_list_0".equals(tag)) {
            return new DialogMagicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_magic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANKINGREWARD: {
          if ("layout-sw600dp/dialog_ranking_reward_0".equals(tag)) {
            return new DialogRankingRewardBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_ranking_reward_0".equals(tag)) {
            return new DialogRankingRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ranking_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEATREWARD: {
          if ("layout/dialog_seat_reward_0".equals(tag)) {
            return new DialogSeatRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seat_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTROLE: {
          if ("layout/dialog_select_role_0".equals(tag)) {
            return new DialogSelectRoleBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_select_role_0".equals(tag)) {
            return new DialogSelectRoleBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSEAT: {
          if ("layout/dialog_select_seat_0".equals(tag)) {
            return new DialogSelectSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if ("layout/dialog_sign_reward_0".equals(tag)) {
            return new DialogSignRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEIM: {
          if ("layout/fragment_live_im_0".equals(tag)) {
            return new FragmentLiveImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_im is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEIMINPUTVIEW: {
          if ("layout/fragment_live_im_input_view_0".equals(tag)) {
            return new FragmentLiveImInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_im_input_view is invalid. Received: " + tag);
        }
        // The wide-screen variant of this layout gets its own binding class. Code that holds the
        // result should use the common binding type rather than assume one concrete class.
        case  LAYOUT_FRAGMENTLIVEVIDEO: {
          if ("layout/fragment_live_video_0".equals(tag)) {
            return new FragmentLiveVideoBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_live_video_0".equals(tag)) {
            return new FragmentLiveVideoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEAT: {
          if ("layout/item_seat_0".equals(tag)) {
            return new ItemSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTSTAGE: {
          if ("layout-sw600dp/item_student_stage_0".equals(tag)) {
            return new ItemStudentStageBindingSw600dpImpl(component, view);
          }
          if ("layout/item_student_stage_0".equals(tag)) {
            return new ItemStudentStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONREWARD: {
          if ("layout/layout_common_reward_0".equals(tag)) {
            return new LayoutCommonRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_reward is invalid. Received: " + tag);
        }
        // The bindings for the next four layouts, indices 20 to 23, are constructed from a View
        // array and not from one view. The single-view path wraps the view in a one-element array
        // to use the same constructors as the multi-view method below.
        case  LAYOUT_LAYOUTLIVERTCCONNECTSTATE: {
          if ("layout/layout_live_rtc_connect_state_0".equals(tag)) {
            // A new array is built on every call, holding only the view passed in.
            return new LayoutLiveRtcConnectStateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_live_rtc_connect_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESTATE: {
          if ("layout/layout_live_state_0".equals(tag)) {
            return new LayoutLiveStateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_live_state is invalid. Received: " + tag);
        }
        // Two-variant layout using the array constructor: each variant's binding class receives
        // the same one-element array.
        case  LAYOUT_LAYOUTLIVETOPNAV: {
          if ("layout-sw600dp/layout_live_top_nav_0".equals(tag)) {
            return new LayoutLiveTopNavBindingSw600dpImpl(component, new View[]{view});
          }
          if ("layout/layout_live_top_nav_0".equals(tag)) {
            return new LayoutLiveTopNavBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_live_top_nav is invalid. Received: " + tag);
        }
        // Same pattern as case 22: the sw600dp check comes first, then the plain tag, then the
        // exception.
        case  LAYOUT_LAYOUTRAISEHAND: {
          if ("layout-sw600dp/layout_raise_hand_0".equals(tag)) {
            return new LayoutRaiseHandBindingSw600dpImpl(component, new View[]{view});
          }
          if ("layout/layout_raise_hand_0".equals(tag)) {
            return new LayoutRaiseHandBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_raise_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTCENTER: {
          if ("layout/layout_toast_center_0".equals(tag)) {
            return new LayoutToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_center is invalid. Received: " + tag);
        }
        // The voice-reading layouts, 25 to 27, take a single view again, even though all three
        // have sw600dp variants.
        case  LAYOUT_LAYOUTVOICEREADING: {
          if ("layout-sw600dp/layout_voice_reading_0".equals(tag)) {
            return new LayoutVoiceReadingBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_voice_reading_0".equals(tag)) {
            return new LayoutVoiceReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICEREADINGLIKE: {
          if ("layout/layout_voice_reading_like_0".equals(tag)) {
            return new LayoutVoiceReadingLikeBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_voice_reading_like_0".equals(tag)) {
            return new LayoutVoiceReadingLikeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_reading_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICEREADINGRESULT: {
          if ("layout/layout_voice_reading_result_0".equals(tag)) {
            return new LayoutVoiceReadingResultBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_voice_reading_result_0".equals(tag)) {
            return new LayoutVoiceReadingResultBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_reading_result is invalid. Received: " + tag);
        }
        // The last three layouts have only a plain tag each, so any sw600dp-prefixed tag for them
        // is rejected.
        case  LAYOUT_UIKITCHATMESSAGELIST: {
          if ("layout/uikit_chat_message_list_0".equals(tag)) {
            return new UikitChatMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_chat_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCHATVOICERECORDER: {
          if ("layout/uikit_chat_voice_recorder_0".equals(tag)) {
            return new UikitChatVoiceRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_chat_voice_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITITEMSELECTTEXTPOP: {
          if ("layout/uikit_item_select_text_pop_0".equals(tag)) {
            return new UikitItemSelectTextPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_item_select_text_pop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown. Every known id has a case above that either
    // returns or throws.
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id. Both variant tags of a layout
   * give the same id: "layout-sw600dp/layout_raise_hand_0" and "layout/layout_raise_hand_0" both
   * return R.layout.layout_raise_hand. A null tag and an unknown tag both return 0, so 0 means
   * "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag never reaches the HashMap and
    // still yields 0 like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // get returns null for an unknown tag. The conditional below turns that into 0 instead of
    // unboxing null, which would throw a NullPointerException.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id in BrIdNameLookup. Only ids 0 and 1 are
   * present, so localId 1 gives "click" and 0 gives "_all". Any other id gives null, because
   * SparseArray.get returns null for a missing key and the value is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Multi-view counterpart of getDataBinder. It handles only the four layouts whose bindings take
   * a View array, indices 20 to 23. A null or empty array returns null before any lookup. A layout
   * id that is known but not one of those four passes the > 0 test, matches no case, leaves the
   * switch and also returns null instead of throwing. For example, R.layout.item_seat gives 17 and
   * ends at the final return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag picks the variant. The other elements of the array are handed to
      // the binding constructor unchecked.
      final Object tag = views[0].getTag();
      // As in the single-view method, a tagless first view is an error only for layouts this
      // mapper knows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Same tag strings and binding classes as cases 20 to 23 of the single-view method. Here
        // the caller's whole array is passed through instead of a one-element wrapper.
        case  LAYOUT_LAYOUTLIVERTCCONNECTSTATE: {
          if ("layout/layout_live_rtc_connect_state_0".equals(tag)) {
            return new LayoutLiveRtcConnectStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_live_rtc_connect_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESTATE: {
          if ("layout/layout_live_state_0".equals(tag)) {
            return new LayoutLiveStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_live_state is invalid. Received: " + tag);
        }
        // The sw600dp tag is checked first, matching the order used for this layout in the
        // single-view method.
        case  LAYOUT_LAYOUTLIVETOPNAV: {
          if ("layout-sw600dp/layout_live_top_nav_0".equals(tag)) {
            return new LayoutLiveTopNavBindingSw600dpImpl(component, views);
          }
          if ("layout/layout_live_top_nav_0".equals(tag)) {
            return new LayoutLiveTopNavBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_live_top_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRAISEHAND: {
          if ("layout-sw600dp/layout_raise_hand_0".equals(tag)) {
            return new LayoutRaiseHandBindingSw600dpImpl(component, views);
          }
          if ("layout/layout_raise_hand_0".equals(tag)) {
            return new LayoutRaiseHandBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_raise_hand is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and for known layouts outside the four array-based
    // cases.
    return null;
  }

  /**
   * Read only by convertBrIdToString. It holds two entries, with id 1 for "click" and id 0 for
   * "_all". The array is public, static and mutable, so anything that adds entries changes what
   * convertBrIdToString returns for every caller.
   */
  public static class BrIdNameLookup {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(2);
    static {
      brIdToName.put(1, "click");
      brIdToName.put(0, "_all");
    }
  }

  /**
   * Holds 41 entries: one plain tag for each of the 30 layouts plus an sw600dp tag for the 11
   * layouts that have a wide-screen variant. Each variant tag maps to the same resource id as its
   * plain tag. getLayoutId is the only reader here. A new tag accepted by getDataBinder also needs
   * an entry here, or getLayoutId will return 0 for it.
   */
  public static class LayoutTagLookup {
    /**
     * 41 is an initial capacity, not a size limit. The map still grows if more entries are put.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(41);
    static {
      tagToLayoutId.put("layout/activity_live_boot_0", R.layout.activity_live_boot);
      tagToLayoutId.put("layout/activity_live_msg_setting_0", R.layout.activity_live_msg_setting);
      tagToLayoutId.put("layout/dialog_answer_layout_0", R.layout.dialog_answer_layout);
      tagToLayoutId.put("layout/dialog_exit_room_0", R.layout.dialog_exit_room);
      tagToLayoutId.put("layout/dialog_in_unison_0", R.layout.dialog_in_unison);
      tagToLayoutId.put("layout/dialog_magic_coin_0", R.layout.dialog_magic_coin);
      // Second key for the same resource id. Two tag strings mapping to one value is expected
      // here, not a duplicate to remove.
      tagToLayoutId.put("layout-sw600dp/dialog_magic_coin_0", R.layout.dialog_magic_coin);
      tagToLayoutId.put("layout-sw600dp/dialog_magic_coin_rank_0", R.layout.dialog_magic_coin_rank);
      tagToLayoutId.put("layout/dialog_magic_coin_rank_0", R.layout.dialog_magic_coin_rank);
      tagToLayoutId.put("layout/dialog_magic_list_0", R.layout.dialog_magic_list);
      tagToLayoutId.put("layout-sw600dp/dialog_ranking_reward_0", R.layout.dialog_ranking_reward);
      tagToLayoutId.put("layout/dialog_ranking_reward_0", R.layout.dialog_ranking_reward);
      tagToLayoutId.put("layout/dialog_seat_reward_0", R.layout.dialog_seat_reward);
      tagToLayoutId.put("layout/dialog_select_role_0", R.layout.dialog_select_role);
      tagToLayoutId.put("layout-sw600dp/dialog_select_role_0", R.layout.dialog_select_role);
      tagToLayoutId.put("layout/dialog_select_seat_0", R.layout.dialog_select_seat);
      tagToLayoutId.put("layout/dialog_sign_reward_0", R.layout.dialog_sign_reward);
      tagToLayoutId.put("layout/fragment_live_im_0", R.layout.fragment_live_im);
      tagToLayoutId.put("layout/fragment_live_im_input_view_0", R.layout.fragment_live_im_input_view);
      tagToLayoutId.put("layout/fragment_live_video_0", R.layout.fragment_live_video);
      tagToLayoutId.put("layout-sw600dp/fragment_live_video_0", R.layout.fragment_live_video);
      tagToLayoutId.put("layout/item_seat_0", R.layout.item_seat);
      tagToLayoutId.put("layout-sw600dp/item_student_stage_0", R.layout.item_student_stage);
      tagToLayoutId.put("layout/item_student_stage_0", R.layout.item_student_stage);
      tagToLayoutId.put("layout/layout_common_reward_0", R.layout.layout_common_reward);
      tagToLayoutId.put("layout/layout_live_rtc_connect_state_0", R.layout.layout_live_rtc_connect_state);
      tagToLayoutId.put("layout/layout_live_state_0", R.layout.layout_live_state);
      tagToLayoutId.put("layout-sw600dp/layout_live_top_nav_0", R.layout.layout_live_top_nav);
      tagToLayoutId.put("layout/layout_live_top_nav_0", R.layout.layout_live_top_nav);
      tagToLayoutId.put("layout-sw600dp/layout_raise_hand_0", R.layout.layout_raise_hand);
      tagToLayoutId.put("layout/layout_raise_hand_0", R.layout.layout_raise_hand);
      tagToLayoutId.put("layout/layout_toast_center_0", R.layout.layout_toast_center);
      tagToLayoutId.put("layout-sw600dp/layout_voice_reading_0", R.layout.layout_voice_reading);
      tagToLayoutId.put("layout/layout_voice_reading_0", R.layout.layout_voice_reading);
      tagToLayoutId.put("layout/layout_voice_reading_like_0", R.layout.layout_voice_reading_like);
      tagToLayoutId.put("layout-sw600dp/layout_voice_reading_like_0", R.layout.layout_voice_reading_like);
      tagToLayoutId.put("layout/layout_voice_reading_result_0", R.layout.layout_voice_reading_result);
      tagToLayoutId.put("layout-sw600dp/layout_voice_reading_result_0", R.layout.layout_voice_reading_result);
      tagToLayoutId.put("layout/uikit_chat_message_list_0", R.layout.uikit_chat_message_list);
      tagToLayoutId.put("layout/uikit_chat_voice_recorder_0", R.layout.uikit_chat_voice_recorder);
      tagToLayoutId.put("layout/uikit_item_select_text_pop_0", R.layout.uikit_item_select_text_pop);
    }
  }
}

/*
 * Turns an inflated view and its layout resource id into the matching data binding object for nine
 * layouts of this module. A static table first maps each R.layout id to a local constant from 1 to
 * 9. getDataBinder switches on that constant, then reads the view's tag string to choose between
 * the default binding and the sw600dp binding. getLayoutId runs the other way, from a tag to an
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies names two further mappers, one from the androidx base adapters and one from
 * the uicomponent module.
 */
package com.tellatec.talnonor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.databinding.DialogCampAddAssistantBindingImpl;
import com.tellatec.talnonor.databinding.DialogMxAnswerSelectBindingImpl;
import com.tellatec.talnonor.databinding.DialogMxAnswerSelectBindingSw600dpImpl;
import com.tellatec.talnonor.databinding.DialogMxIssueFeedbackBindingImpl;
import com.tellatec.talnonor.databinding.DialogMxIssueFeedbackBindingSw600dpImpl;
import com.tellatec.talnonor.databinding.DialogMxLeaveConfirmBindingImpl;
import com.tellatec.talnonor.databinding.DialogMxLeaveConfirmBindingSw600dpImpl;
import com.tellatec.talnonor.databinding.DialogSrChallengeSuccessBindingImpl;
import com.tellatec.talnonor.databinding.DialogSrChallengeSuccessBindingSw600dpImpl;
import com.tellatec.talnonor.databinding.DialogSrQaBindingImpl;
import com.tellatec.talnonor.databinding.DialogSrQaBindingSw600dpImpl;
import com.tellatec.talnonor.databinding.DialogTalkCompleteBindingImpl;
import com.tellatec.talnonor.databinding.ItemMxIssueCategoryBindingImpl;
import com.tellatec.talnonor.databinding.ItemMxIssueOptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1 because a SparseIntArray lookup of a missing key yields 0, and
   * getDataBinder treats 0 as a layout that is not one of these.
   */
  private static final int LAYOUT_DIALOGCAMPADDASSISTANT = 1;

  private static final int LAYOUT_DIALOGMXANSWERSELECT = 2;

  private static final int LAYOUT_DIALOGMXISSUEFEEDBACK = 3;

  private static final int LAYOUT_DIALOGMXLEAVECONFIRM = 4;

  private static final int LAYOUT_DIALOGSRCHALLENGESUCCESS = 5;

  private static final int LAYOUT_DIALOGSRQA = 6;

  private static final int LAYOUT_DIALOGTALKCOMPLETE = 7;

  private static final int LAYOUT_ITEMMXISSUECATEGORY = 8;

  private static final int LAYOUT_ITEMMXISSUEOPTION = 9;

  /**
   * Keyed by R.layout id and sized for the nine entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camp_add_assistant, LAYOUT_DIALOGCAMPADDASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mx_answer_select, LAYOUT_DIALOGMXANSWERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mx_issue_feedback, LAYOUT_DIALOGMXISSUEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mx_leave_confirm, LAYOUT_DIALOGMXLEAVECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sr_challenge_success, LAYOUT_DIALOGSRCHALLENGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sr_qa, LAYOUT_DIALOGSRQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_talk_complete, LAYOUT_DIALOGTALKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mx_issue_category, LAYOUT_ITEMMXISSUECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mx_issue_option, LAYOUT_ITEMMXISSUEOPTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tellatec.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from another module is not in this table and gives 0, so the switch is
    // skipped and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout the view came from, as the strings below
      // show. Without it no variant can be chosen, so a null tag throws here instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 9 either returns a binding or throws, so no matched case reaches the
      // final return.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCAMPADDASSISTANT: {
          if ("layout/dialog_camp_add_assistant_0".equals(tag)) {
            return new DialogCampAddAssistantBindingImpl(component, view);
          }
          // Any other tag, including one that belongs to a different layout, is rejected here so
          // the wrong binding class is never built.
          throw new IllegalArgumentException("The tag for dialog_camp_add_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMXANSWERSELECT: {
          // A tag string can match at most one of the two branches, so it makes no difference
          // whether the sw600dp tag is tested first or second (dialog_mx_leave_confirm tests it
          // second).
          if ("layout-sw600dp/dialog_mx_answer_select_0".equals(tag)) {
            return new DialogMxAnswerSelectBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_mx_answer_select_0".equals(tag)) {
            return new DialogMxAnswerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mx_answer_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMXISSUEFEEDBACK: {
          if ("layout-sw600dp/dialog_mx_issue_feedback_0".equals(tag)) {
            return new DialogMxIssueFeedbackBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_mx_issue_feedback_0".equals(tag)) {
            return new DialogMxIssueFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mx_issue_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMXLEAVECONFIRM: {
          if ("layout/dialog_mx_leave_confirm_0".equals(tag)) {
            return new DialogMxLeaveConfirmBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_mx_leave_confirm_0".equals(tag)) {
            return new DialogMxLeaveConfirmBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mx_leave_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSRCHALLENGESUCCESS: {
          if ("layout-sw600dp/dialog_sr_challenge_success_0".equals(tag)) {
            return new DialogSrChallengeSuccessBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_sr_challenge_success_0".equals(tag)) {
            return new DialogSrChallengeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sr_challenge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSRQA: {
          // Example: for R.layout.dialog_sr_qa, the tag "layout-sw600dp/dialog_sr_qa_0" yields
          // DialogSrQaBindingSw600dpImpl, while "layout/dialog_sr_qa_0" falls to the next check
          // and yields DialogSrQaBindingImpl.
          if ("layout-sw600dp/dialog_sr_qa_0".equals(tag)) {
            return new DialogSrQaBindingSw600dpImpl(component, view);
          }
          if ("layout/dialog_sr_qa_0".equals(tag)) {
            return new DialogSrQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sr_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTALKCOMPLETE: {
          if ("layout/dialog_talk_complete_0".equals(tag)) {
            return new DialogTalkCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_talk_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMXISSUECATEGORY: {
          if ("layout/item_mx_issue_category_0".equals(tag)) {
            return new ItemMxIssueCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mx_issue_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMXISSUEOPTION: {
          if ("layout/item_mx_issue_option_0".equals(tag)) {
            return new ItemMxIssueOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mx_issue_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Both variant tags of a layout map to the same R.layout id; for example, either dialog_sr_qa
    // tag returns R.layout.dialog_sr_qa. The first access to InnerLayoutIdLookup runs its static
    // block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for this module's layouts. No layout here is
    // built from several root views, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps BR ids to names; id 0 is the only id with a name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 14 equals the entry count: five layouts have both a default tag and an
     * sw600dp tag (10 keys), and four layouts have only a default tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/dialog_camp_add_assistant_0", R.layout.dialog_camp_add_assistant);
      sKeys.put("layout-sw600dp/dialog_mx_answer_select_0", R.layout.dialog_mx_answer_select);
      sKeys.put("layout/dialog_mx_answer_select_0", R.layout.dialog_mx_answer_select);
      sKeys.put("layout-sw600dp/dialog_mx_issue_feedback_0", R.layout.dialog_mx_issue_feedback);
      sKeys.put("layout/dialog_mx_issue_feedback_0", R.layout.dialog_mx_issue_feedback);
      sKeys.put("layout/dialog_mx_leave_confirm_0", R.layout.dialog_mx_leave_confirm);
      sKeys.put("layout-sw600dp/dialog_mx_leave_confirm_0", R.layout.dialog_mx_leave_confirm);
      sKeys.put("layout-sw600dp/dialog_sr_challenge_success_0", R.layout.dialog_sr_challenge_success);
      sKeys.put("layout/dialog_sr_challenge_success_0", R.layout.dialog_sr_challenge_success);
      sKeys.put("layout-sw600dp/dialog_sr_qa_0", R.layout.dialog_sr_qa);
      sKeys.put("layout/dialog_sr_qa_0", R.layout.dialog_sr_qa);
      sKeys.put("layout/dialog_talk_complete_0", R.layout.dialog_talk_complete);
      sKeys.put("layout/item_mx_issue_category_0", R.layout.item_mx_issue_category);
      sKeys.put("layout/item_mx_issue_option_0", R.layout.item_mx_issue_option);
    }
  }
}

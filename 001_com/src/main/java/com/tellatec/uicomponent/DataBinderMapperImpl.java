/*
 * Maps layout resources and root-view tags to the data binding classes of three dialog layouts, so
 * the data binding runtime can create a binding for an inflated view. A layout id is first turned
 * into a small constant through a private table. The tag on the root view then picks the concrete
 * binding class, including a separate class for the sw600dp variant of the confirm dialog. The
 * reverse tag-to-layout lookup and the binding variable names are kept in two nested static
 * tables.
 */
package com.tellatec.uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.uicomponent.databinding.DialogBaseContainerBindingImpl;
import com.tellatec.uicomponent.databinding.DialogCustomConfirmBindingImpl;
import com.tellatec.uicomponent.databinding.DialogCustomConfirmBindingSw600dpImpl;
import com.tellatec.uicomponent.databinding.DialogDbjContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGBASECONTAINER = 1;

  private static final int LAYOUT_DIALOGCUSTOMCONFIRM = 2;

  private static final int LAYOUT_DIALOGDBJCONTENT = 3;

  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * reads as a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_container, LAYOUT_DIALOGBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_confirm, LAYOUT_DIALOGCUSTOMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dbj_content, LAYOUT_DIALOGDBJCONTENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBASECONTAINER: {
          // The tag must name the exact layout folder; a dialog_base_container root carrying any
          // other string throws instead of falling through.
          if ("layout/dialog_base_container_0".equals(tag)) {
            return new DialogBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCONFIRM: {
          if ("layout/dialog_custom_confirm_0".equals(tag)) {
            return new DialogCustomConfirmBindingImpl(component, view);
          }
          // The default and the sw600dp folders resolve to the same layout id, so only the tag
          // chooses between the phone and the sw600dp binding class.
          if ("layout-sw600dp/dialog_custom_confirm_0".equals(tag)) {
            return new DialogCustomConfirmBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDBJCONTENT: {
          if ("layout/dialog_dbj_content_0".equals(tag)) {
            return new DialogDbjContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dbj_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Two tags map to the dialog_custom_confirm id, so the reverse lookup is not one-to-one;
    // unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked here; whenever no exception is thrown the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Only local id 0 has a name, "_all"; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_base_container_0", R.layout.dialog_base_container);
      sKeys.put("layout/dialog_custom_confirm_0", R.layout.dialog_custom_confirm);
      sKeys.put("layout-sw600dp/dialog_custom_confirm_0", R.layout.dialog_custom_confirm);
      sKeys.put("layout/dialog_dbj_content_0", R.layout.dialog_dbj_content);
    }
  }
}

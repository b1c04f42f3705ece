/*
 * Maps this module's layouts to data-binding classes but registers none of its own. The layout
 * lookup is empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * tag. Only binding id 0, named "_all", has a name. collectDependencies gives the data binding
 * runtime two further mappers, for the base adapters and the UI component module.
 */
package com.tellatec.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static class BrIdNameMap {
    public static final SparseArray<String> nameById;

    static {
      SparseArray<String> map = new SparseArray<>(1);
      nameById = map;
      nameById.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByName;

    static {
      HashMap<String, Integer> map = new HashMap<>(0);
      layoutIdByName = map;
    }
  }

  /**
   * With the lookup sized and filled to zero entries, INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for
   * any layoutId. The tag checks in getDataBinder therefore never throw.
   */
  final static int LOOKUP_FILL_END = 0;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LOOKUP_FILL_END);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, so callers must handle a null name.
    String tmpVal = BrIdNameMap.nameById.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tellatec.uicomponent.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Maps a layout resource id and an inflated view to the matching binding object for each of eleven
 * layouts. A public layout id is first turned into a small local id, and a switch on it picks the
 * binding class. The view's tag must equal that layout's expected tag string, or an exception is
 * thrown. Reverse lookups turn a tag string back into a layout id and a variable id into its name.
 * A single dependent mapper from the base adapters library is also reported.
 */
package com.lanmevo.photoblur;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmevo.photoblur.databinding.BlurControllerLayoutBindingImpl;
import com.lanmevo.photoblur.databinding.BottomBlurControllerLayoutBindingImpl;
import com.lanmevo.photoblur.databinding.BottomMenuBindingImpl;
import com.lanmevo.photoblur.databinding.BottomSharePanelBindingImpl;
import com.lanmevo.photoblur.databinding.DemoLayoutBindingImpl;
import com.lanmevo.photoblur.databinding.FilterFragmentBindingImpl;
import com.lanmevo.photoblur.databinding.FragmentBlurBindingImpl;
import com.lanmevo.photoblur.databinding.FragmentFirstBindingImpl;
import com.lanmevo.photoblur.databinding.OffsetSeekbarLayoutBindingImpl;
import com.lanmevo.photoblur.databinding.SaveFragmentBindingImpl;
import com.lanmevo.photoblur.databinding.TutorialLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_BLURCONTROLLERLAYOUT = 1;

  private static final int LAYOUT_BOTTOMBLURCONTROLLERLAYOUT = 2;

  private static final int LAYOUT_BOTTOMMENU = 3;

  private static final int LAYOUT_BOTTOMSHAREPANEL = 4;

  private static final int LAYOUT_DEMOLAYOUT = 5;

  private static final int LAYOUT_FILTERFRAGMENT = 6;

  private static final int LAYOUT_FRAGMENTBLUR = 7;

  private static final int LAYOUT_FRAGMENTFIRST = 8;

  private static final int LAYOUT_OFFSETSEEKBARLAYOUT = 9;

  private static final int LAYOUT_SAVEFRAGMENT = 10;

  private static final int LAYOUT_TUTORIALLAYOUT = 11;

  /**
   * Holds public layout resource id to local id pairs, filled once when the class loads;
   * getDataBinder uses it for every lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blur_controller_layout, LAYOUT_BLURCONTROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_blur_controller_layout, LAYOUT_BOTTOMBLURCONTROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_menu, LAYOUT_BOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_share_panel, LAYOUT_BOTTOMSHAREPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demo_layout, LAYOUT_DEMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blur, LAYOUT_FRAGMENTBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offset_seekbar_layout, LAYOUT_OFFSETSEEKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_fragment, LAYOUT_SAVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_layout, LAYOUT_TUTORIALLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which fails the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLURCONTROLLERLAYOUT: {
          // Each case accepts only the tag for that layout; for example, a view for
          // blur_controller_layout tagged with any other string reaches the throw below.
          if ("layout/blur_controller_layout_0".equals(tag)) {
            return new BlurControllerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blur_controller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBLURCONTROLLERLAYOUT: {
          if ("layout/bottom_blur_controller_layout_0".equals(tag)) {
            return new BottomBlurControllerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_blur_controller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMMENU: {
          if ("layout/bottom_menu_0".equals(tag)) {
            return new BottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHAREPANEL: {
          if ("layout/bottom_share_panel_0".equals(tag)) {
            return new BottomSharePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_share_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOLAYOUT: {
          if ("layout/demo_layout_0".equals(tag)) {
            return new DemoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERFRAGMENT: {
          if ("layout/filter_fragment_0".equals(tag)) {
            return new FilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUR: {
          if ("layout/fragment_blur_0".equals(tag)) {
            return new FragmentBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFSETSEEKBARLAYOUT: {
          if ("layout/offset_seekbar_layout_0".equals(tag)) {
            return new OffsetSeekbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offset_seekbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEFRAGMENT: {
          if ("layout/save_fragment_0".equals(tag)) {
            return new SaveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALLAYOUT: {
          if ("layout/tutorial_layout_0".equals(tag)) {
            return new TutorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table.
    return null;
  }

  /**
   * Multi-root variant; it reads the tag of views[0] only, and since its switch has no cases, a
   * known layout with a tagged first view still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so any id outside 0 to 2 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name pairs kept in step with the BR constants, so 1 maps back to "handler".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "handlers");
    }
  }

  /**
   * Being a static nested class, its table is built only on the first getLayoutId call, not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/blur_controller_layout_0", R.layout.blur_controller_layout);
      sKeys.put("layout/bottom_blur_controller_layout_0", R.layout.bottom_blur_controller_layout);
      sKeys.put("layout/bottom_menu_0", R.layout.bottom_menu);
      sKeys.put("layout/bottom_share_panel_0", R.layout.bottom_share_panel);
      sKeys.put("layout/demo_layout_0", R.layout.demo_layout);
      sKeys.put("layout/filter_fragment_0", R.layout.filter_fragment);
      sKeys.put("layout/fragment_blur_0", R.layout.fragment_blur);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/offset_seekbar_layout_0", R.layout.offset_seekbar_layout);
      sKeys.put("layout/save_fragment_0", R.layout.save_fragment);
      sKeys.put("layout/tutorial_layout_0", R.layout.tutorial_layout);
    }
  }
}

/*
 * Maps layout resource ids to binding classes for this module's eight data-bound layouts, and
 * converts between layout tags, layout ids and property names. A binding is created only when the
 * layout is known and the root view's tag matches that layout's expected tag string. Lookups run
 * in two steps: a resource id is first turned into a small local constant, and the switch then
 * picks the binding class. collectDependencies names the mappers of the libraries this module
 * relies on, so their layouts can be resolved too.
 */
package com.telbelia.lib_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.databinding.BindPhoneLayoutBindingImpl;
import com.telbelia.lib_login.databinding.LoginLayoutBindingImpl;
import com.telbelia.lib_login.databinding.NewPwdRetrieveBindingImpl;
import com.telbelia.lib_login.databinding.NewloginBindingImpl;
import com.telbelia.lib_login.databinding.PasswordLoginLayoutBindingImpl;
import com.telbelia.lib_login.databinding.ResetPasswordLayoutBindingImpl;
import com.telbelia.lib_login.databinding.VerificateCodeLayoutBindingImpl;
import com.telbelia.lib_login.databinding.Wechatbindothersituation1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BINDPHONELAYOUT = 1;

  private static final int LAYOUT_LOGINLAYOUT = 2;

  private static final int LAYOUT_NEWPWDRETRIEVE = 3;

  private static final int LAYOUT_NEWLOGIN = 4;

  private static final int LAYOUT_PASSWORDLOGINLAYOUT = 5;

  private static final int LAYOUT_RESETPASSWORDLAYOUT = 6;

  private static final int LAYOUT_VERIFICATECODELAYOUT = 7;

  private static final int LAYOUT_WECHATBINDOTHERSITUATION1 = 8;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_layout, LAYOUT_BINDPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pwd_retrieve, LAYOUT_NEWPWDRETRIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newlogin, LAYOUT_NEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_login_layout, LAYOUT_PASSWORDLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_layout, LAYOUT_RESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verificate_code_layout, LAYOUT_VERIFICATECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wechatbindothersituation1, LAYOUT_WECHATBINDOTHERSITUATION1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout from another library looks up as 0, fails the check below, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a null tag throws RuntimeException. A tag other than the exact
      // "layout/<name>_0" string throws IllegalArgumentException instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BINDPHONELAYOUT: {
          if ("layout/bind_phone_layout_0".equals(tag)) {
            return new BindPhoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_phone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAYOUT: {
          if ("layout/login_layout_0".equals(tag)) {
            return new LoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPWDRETRIEVE: {
          if ("layout/new_pwd_retrieve_0".equals(tag)) {
            return new NewPwdRetrieveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pwd_retrieve is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGIN: {
          if ("layout/newlogin_0".equals(tag)) {
            return new NewloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDLOGINLAYOUT: {
          if ("layout/password_login_layout_0".equals(tag)) {
            return new PasswordLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDLAYOUT: {
          if ("layout/reset_password_layout_0".equals(tag)) {
            return new ResetPasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFICATECODELAYOUT: {
          if ("layout/verificate_code_layout_0".equals(tag)) {
            return new VerificateCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verificate_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WECHATBINDOTHERSITUATION1: {
          if ("layout/wechatbindothersituation1_0".equals(tag)) {
            return new Wechatbindothersituation1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wechatbindothersituation1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant takes several root views and reads the tag only from the first. Its switch has
    // no cases, so a known layout with a tag still yields null, while a null tag still throws.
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
    // SparseArray.get returns null for an absent key, so only local ids 0, 1 and 2 give a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. The list order is the order in which
    // they are returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * This numbering is local to this mapper: className is 1 here, while BR gives it 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "className");
      sKeys.put(2, "weChat");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string, with eight entries that
     * must stay in step with it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/bind_phone_layout_0", R.layout.bind_phone_layout);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/new_pwd_retrieve_0", R.layout.new_pwd_retrieve);
      sKeys.put("layout/newlogin_0", R.layout.newlogin);
      sKeys.put("layout/password_login_layout_0", R.layout.password_login_layout);
      sKeys.put("layout/reset_password_layout_0", R.layout.reset_password_layout);
      sKeys.put("layout/verificate_code_layout_0", R.layout.verificate_code_layout);
      sKeys.put("layout/wechatbindothersituation1_0", R.layout.wechatbindothersituation1);
    }
  }
}

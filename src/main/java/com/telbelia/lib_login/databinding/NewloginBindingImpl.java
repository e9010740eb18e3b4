/*
 * Builds the concrete binding for newlogin. The constructor maps the view tree into an 18-slot
 * array using sViewsWithIds and passes the cast views to the base class. It then sets the initial
 * dirty state. Variable values arrive either through the typed setters or through setVariable,
 * which selects a setter by BR id. The setters only store their values, and executeBindings only
 * clears the flags, so the variables are kept for callers to read but are never applied to any
 * view here.
 */
package com.telbelia.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.lib_login.BR;
import com.telbelia.lib_login.R;

public class NewloginBindingImpl extends NewloginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 17 to the view ids; slot 0 is the root ConstraintLayout, which gives
        // the array size of 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.regist_login, 2);
        sViewsWithIds.put(R.id.fixlogintv, 3);
        sViewsWithIds.put(R.id.areacode, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.accountviewline, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.verifyphone, 9);
        sViewsWithIds.put(R.id.passwordviewline, 10);
        sViewsWithIds.put(R.id.login_checkbox, 11);
        sViewsWithIds.put(R.id.userAgreement, 12);
        sViewsWithIds.put(R.id.bt_forget_pwd, 13);
        sViewsWithIds.put(R.id.nextsubmit, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.ThirdpartyRegist, 16);
        sViewsWithIds.put(R.id.line2, 17);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.et_pwd maps to slot 8, so bindings[8] is cast to EditText and passed as
        // etPwd. R.id.ThirdpartyRegist maps to slot 16 and is passed first, because the parameters
        // follow field-name order. The table, the array size and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that marked the root during mapping; setRootTag then stores this binding
        // on the root so a later bind on that view finds it.
        this.main.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, so any nonzero check sees a pending rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Selects the setter by BR id. A value of the wrong type for a matched id fails the cast
        // with a ClassCastException. An unknown id leaves both fields untouched and makes the
        // method return false.
        if (BR.className == variableId) {
            setClassName((String) variable);
        }
        else if (BR.weChat == variableId) {
            setWeChat((com.telbelia.lib_login.wxapi.WxLogin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassName(@Nullable String ClassName) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so pending state
        // does not change.
        this.mClassName = ClassName;
    }
    public void setWeChat(@Nullable com.telbelia.lib_login.wxapi.WxLogin WeChat) {
        // Only stores the value, like setClassName, so a later getWeChat returns it and nothing
        // else is affected.
        this.mWeChat = WeChat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; className and weChat are not read here, so setting them never
            // changes any view.
            mDirtyFlags = 0;
        }
    }
}

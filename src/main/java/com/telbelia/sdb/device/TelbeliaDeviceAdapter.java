/*
 * Binds a list of UserEquipmentBean rows into item_device views and turns a tap on a row into the
 * launch of a detail screen. BaseQuickAdapter calls convert for each row it binds. Convert picks
 * the label text, background, state colour and state text from the item's model id, then installs
 * a click listener that builds an Intent for that same model id. Most rows take their state text
 * from the item, but model 8 reads the adapter-wide balanceState, which the owner pushes in
 * through setBalanceState; that call rebinds every row. Model ids outside the handled set get no
 * styling and open nothing.
 */
package com.telbelia.sdb.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.ble.text.BleCommonUtil;
import com.example.steper.app.StepDetailActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.user.RopeDeviceDetailActivity;
import com.telbelia.sdb.activity.user.UnbindDeviceActivity;
import com.telbelia.sdb.databinding.ItemDeviceBinding;

public class TelbeliaDeviceAdapter extends BaseQuickAdapter<UserEquipmentBean, BaseDataBindingHolder<ItemDeviceBinding>> {
    /**
     * State text shown on every model-8 row and passed to its detail screen. It is held by the
     * adapter rather than by each item, so all model-8 rows share one value, and it is null until
     * setBalanceState is called.
     */
    private String balanceState;
    private String dumbbellState;
    /**
     * Shared by the click listeners of all rows. Every branch of the tap switch assigns it before
     * the null check, so no value carries over from one tap to the next.
     */
    private Intent intent;

    public TelbeliaDeviceAdapter() {
        // Every row inflates the same item_device layout, which the holder exposes through
        // ItemDeviceBinding.
        super(R.layout.item_device);
    }
    /**
     * Runs for each row as it is bound, including recycled views, so each case must set every view
     * it relies on. A model id with no case leaves the row's views as they were last bound.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemDeviceBinding> holder, UserEquipmentBean item) {
        LogUtils.showCoutomMessage("TelbeliaMyDevicesActivity", "item = " + item);
        switch (item.getModelId()) {
            case 1:
                // Shown explicitly because a recycled view may come from a model-8 row that hid
                // it.
                holder.setGone(R.id.type_tv, false);
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    // Names over nine characters are cut to their first nine plus an ellipsis,
                    // e.g. the 12-character name ABCDEFGHIJKL shows as ABCDEFGHI.... A null or
                    // empty name skips setText, so type_tv keeps whatever text it had.
                    if (item.getDeviceName().length() > 9) {
                        holder.setText(R.id.type_tv, item.getDeviceName().substring(0, 9) + "...");
                    } else {
                        holder.setText(R.id.type_tv, item.getDeviceName());
                    }
                }
                holder.setText(R.id.device_rope, MyApplication.converText("智能哑铃"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.dumbbell);
                holder.setTextColor(R.id.state, Color.parseColor("#6B7D9C"));
                holder.setText(R.id.state, item.getState());
                break;
            case 8:
                // The scale row hides type_tv. Every other styled model shows it.
                holder.setGone(R.id.type_tv, true);
                holder.setText(R.id.device_rope, MyApplication.converText("智能体脂秤"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.weighting);
                holder.setTextColor(R.id.state, Color.parseColor("#FB7D61"));

                // Comes from the adapter field rather than the item, so a later setBalanceState
                // changes it on the rebind that call triggers.
                holder.setText(R.id.state, balanceState);

                break;
            case 9:
                holder.setGone(R.id.type_tv, false);
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    if (item.getDeviceName().length() > 9) {
                        holder.setText(R.id.type_tv, item.getDeviceName().substring(0, 9) + "...");
                    } else {
                        holder.setText(R.id.type_tv, item.getDeviceName());
                    }
                }
                holder.setText(R.id.device_rope, MyApplication.converText("智能跳绳"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.rope_screen_connected);
                holder.setTextColor(R.id.state, Color.parseColor("#42BC93"));
                holder.setText(R.id.state, item.getState());

                break;
            case 10:
                holder.setGone(R.id.type_tv, false);
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    // Unlike models 1, 9 and 12, models 10 and 11 show the full name with no
                    // nine-character cut.
                    holder.setText(R.id.type_tv, item.getDeviceName());
                }
                holder.setText(R.id.device_rope, MyApplication.converText("智能跳绳"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.rope_adult_connected);
                holder.setTextColor(R.id.state, Color.parseColor("#F8B551"));

                holder.setText(R.id.state, item.getState());
                break;
            case 11:
                holder.setGone(R.id.type_tv, false);
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    holder.setText(R.id.type_tv, item.getDeviceName());
                }
                holder.setText(R.id.device_rope, MyApplication.converText("智能跳绳"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.device_rope_heart);
                holder.setTextColor(R.id.state, Color.parseColor("#42BC93"));

                holder.setText(R.id.state, item.getState());
                break;
            case 12:
                holder.setGone(R.id.type_tv, false);
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    if (item.getDeviceName().length() > 9) {
                        holder.setText(R.id.type_tv, item.getDeviceName().substring(0, 9) + "...");
                    } else {
                        holder.setText(R.id.type_tv, item.getDeviceName());
                    }
                }
                holder.setText(R.id.device_rope, MyApplication.converText("智能跳绳"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.rope_student_connected);
                holder.setTextColor(R.id.state, Color.parseColor("#4CC89E"));

                holder.setText(R.id.state, item.getState());

                break;
            case 13:
                holder.setGone(R.id.type_tv, false);
                holder.setText(R.id.device_rope, MyApplication.converText("踏步机"));
                holder.setBackgroundResource(R.id.device_layout, R.drawable.step_connected);
                holder.setTextColor(R.id.state, Color.parseColor("#4289E9"));

                holder.setText(R.id.state, item.getState());
                // Full name, no truncation; an empty or null name again leaves the previous text
                // in place.
                if (!TextUtils.isEmpty(item.getDeviceName())) {
                    holder.setText(R.id.type_tv, item.getDeviceName());
                }
                break;
            default:
        }

        // Each bind replaces the view's listener, so a recycled view opens the item it was last
        // bound to. The lambda captures that item and switches on its model id again at tap time.
        holder.getView(R.id.device_layout).setOnClickListener(v -> {
            switch (item.getModelId()) {
                case 1:
                    intent = new Intent(getContext(), UnbindDeviceActivity.class);
                    // The bind id travels under the key usrId and the equipment id under groupId.
                    // Only MAC A is reformatted with colons; MAC B is passed as stored.
                    intent.putExtra("usrId", item.getBindId());
                    intent.putExtra("equipmentMacA", BleCommonUtil.INSTANCE.addColonToMacAddress(item.getEquipmentMacA()));
                    intent.putExtra("equipmentMacB", item.getEquipmentMacB());
                    intent.putExtra("groupId", item.getEquipmentId());
                    intent.putExtra("equipmentName", item.getDeviceName());
                    break;
                case 8:
                    intent = new Intent(getContext(), TelbeliaBalanceDetailActivity.class);
                    // Reads balanceState at tap time, so the detail screen gets the adapter's
                    // current value.
                    intent.putExtra("state", balanceState);
                    intent.putExtra("battery", item.getBattery());
                    break;
                case 9:
                    intent = new Intent(getContext(), RopeDeviceDetailActivity.class);
                    // Models 9 to 12 open the same screen, told apart only by ropeType, which is
                    // the model id as a string.
                    intent.putExtra("ropeType", "9");
                    // The current access token is written onto the list item itself before the
                    // whole item is attached as the bean extra, so the token stays on that item
                    // afterwards.
                    item.setToken(UserInfoManage.getInstance().getUserClient().getAccessToken());
                    intent.putExtra("bean", item);
                    break;
                case 10:
                    intent = new Intent(getContext(), RopeDeviceDetailActivity.class);
                    intent.putExtra("ropeType", "10");
                    item.setToken(UserInfoManage.getInstance().getUserClient().getAccessToken());
                    intent.putExtra("bean", item);
                    break;
                case 11:
                    intent = new Intent(getContext(), RopeDeviceDetailActivity.class);
                    intent.putExtra("ropeType", "11");
                    item.setToken(UserInfoManage.getInstance().getUserClient().getAccessToken());
                    intent.putExtra("bean", item);
                    break;
                case 12:
                    intent = new Intent(getContext(), RopeDeviceDetailActivity.class);
                    intent.putExtra("ropeType", "12");
                    item.setToken(UserInfoManage.getInstance().getUserClient().getAccessToken());
                    intent.putExtra("bean", item);
                    break;
                case 13:
                    intent = new Intent(getContext(), StepDetailActivity.class);
                    // Model 13 wraps its extras in a nested Bundle under the key bundle. It passes
                    // MAC A as stored, without the colon formatting used for model 1.
                    Bundle bundle = new Bundle();
                    bundle.putString("macAddress", item.getEquipmentMacA());
                    bundle.putString("deviceName", item.getDeviceName());
                    bundle.putLong("bindId", item.getBindId());
                    intent.putExtra("bundle", bundle);
                    break;
                default:
                    // unknown model: don't reopen the previous device's screen
                    intent = null;
            }
            if (intent != null)
                getContext().startActivity(intent);
        });
    }
    /**
     * Replaces the shared state for all model-8 rows and rebinds the whole list so that their
     * state text updates.
     */
    public void setBalanceState(String balanceState) {
        this.balanceState = balanceState;
        notifyDataSetChanged();
    }
    /**
     * Stores the value and rebinds every row, in the same way as setBalanceState.
     */
    public void setDumbbellState(String dumbbellState) {
        this.dumbbellState = dumbbellState;
        notifyDataSetChanged();
    }
}

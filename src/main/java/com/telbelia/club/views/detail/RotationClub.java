/*
 * Keeps the two queues that RollLayout plays in turn. setAllMember replaces the alternative queue
 * with the club's members. Each user arriving in a local broadcast named ReceiveData, as a
 * Serializable extra under data, is appended to the real-time queue. The object must be added as
 * an observer of a lifecycle, because the receiver is registered in onCreate and unregistered in
 * onDestroy. Playback is started only when both queues were empty before the new data arrived.
 */
package com.telbelia.club.views.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.views.RollLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 群详情弹幕的数据：刚完成训练的成员进实时队列，圈子成员进准备队列，两个队列由RollLayout轮播
 */
public class RotationClub implements DefaultLifecycleObserver {
    private final RollLayout rollLayout;
    /**
     * The getters return these lists themselves, so RollLayout and callers work on the same queues
     * this class fills.
     */
    private final LinkedList<ClubUser> realTimeList = new LinkedList<>();
    private final LinkedList<ClubUser> alternativeList = new LinkedList<>();
    private BroadcastReceiver receiver;

    public RotationClub(String clubId, RollLayout rollLayout, String type) {
        this.rollLayout = rollLayout;
        rollLayout.putType(type);
    }

    public LinkedList<ClubUser> getRealTimeList() {
        return realTimeList;
    }

    public LinkedList<ClubUser> getAlternativeList() {
        return alternativeList;
    }

    public void setAllMember(List<ClubUser> members) {
        // A null list is ignored and leaves the current members in place.
        if (members == null) {
            return;
        }
        // Idle is checked before the clear. Clearing first would make the queues look idle
        // whenever the real-time queue is empty, and playback would restart.
        boolean idle = isIdle();
        alternativeList.clear();
        for (ClubUser user : members) {
            // Every member is stamped as a today entry with the current time when the list
            // arrives.
            user.setBroadType(ClubUser.BroadType.TODAY);
            user.setStartTime(System.currentTimeMillis());
            alternativeList.add(user);
        }
        if (idle) {
            rollLayout.play(realTimeList, alternativeList, "成员");
        }
    }

    //两个队列都空时轮播已经停了，有新数据要重新开始
    private boolean isIdle() {
        return realTimeList.isEmpty() && alternativeList.isEmpty();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a user is ignored.
                ClubUser user = (ClubUser) intent.getSerializableExtra("data");
                if (user == null) {
                    return;
                }
                boolean idle = isIdle();
                realTimeList.addLast(user);
                if (idle) {
                    rollLayout.play(realTimeList, alternativeList, "实时");
                }
            }
        };
        // The receiver is tied to the RollLayout's context. onDestroy unregisters it with the same
        // context and clears the field, so a second onDestroy does nothing.
        LocalBroadcastManager.getInstance(rollLayout.getContext()).registerReceiver(receiver, new IntentFilter("ReceiveData"));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(rollLayout.getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}

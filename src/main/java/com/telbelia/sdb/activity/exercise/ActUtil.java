/*
 * Answers position questions about a list of referral acts, where consecutive entries sharing an
 * act id form one act's groups and entries typed "Sta_Rtlng" separate them. Every method indexes
 * into the list given at construction, so indexes must lie within it. isLastGroup also checks
 * against the id stored by setLastActId, so that call should come first.
 */
package com.telbelia.sdb.activity.exercise;

import com.cj.base.bean.trainPlan.ReferralAct;
import com.cj.base.log.LogUtils;

import java.util.List;

class ActUtil {
    private List<ReferralAct> referralActList;
    /**
     * Zero until setLastActId is called, so isLastGroup compares against 0 before then.
     */
    private int lastActId;

    public ActUtil(List<ReferralAct> referralActList) {
        this.referralActList = referralActList;
    }

    public void setLastActId(int lastActId) {
        this.lastActId = lastActId;
    }

    /**
     * Scans forward while ids match the act at current; ids A,A,B with current 0 stop at i 2 and
     * return 2.
     */
    public int whatGroup(int current) {//从current起本动作连续有几组，到列表末尾都相同则返回0
        int total = 0;
        for (int i = current; i < referralActList.size(); i++) {
            int actId = referralActList.get(current).getActId();
            if (referralActList.get(i).getActId()!=actId){
                total = i-current;
                break;
            }
        }
        return total;
    }

    /**
     * 需要在总的referralList中找到当前所在动作在相同动作中所在的组位置（如第4组）
     * @param current
     * @return
     */
    public int inWhatGroupIndex(int current){
        int begin = -1;//获得当前位置
        int actId = referralActList.get(current).getActId();
        // begin stays -1 when no differing act is found. Ids A,A,B,B
        // with current 3 give begin 1, result 2.
        for (int i = current; i >= 0; i--) {
            if (referralActList.get(i).getActId()!=actId){
                begin = i;
                break;
            }
        }
        // Gives a 1-based position within the run: with no differing earlier act, current 2 gives
        // 2 - (-1) = 3.
        int groupIndex = current - begin ;
        LogUtils.showCoutomMessage("indexLog","current="+current,"i");
        LogUtils.showCoutomMessage("indexLog","begin"+begin,"i");
        return groupIndex;
    }


    public boolean isSameGroup(int currentActIndex){ //判断一个act是否和上一个act的actId相同
        // Needs currentActIndex of at least 1, since it reads the previous entry.
        if (referralActList.get(currentActIndex-1).getActId()==referralActList.get(currentActIndex).getActId()){
            return true;
        }
        return false;
    }

    public boolean isLastGroup(int currentActIndex){
        boolean lastACt = true;
        int actId = referralActList.get(currentActIndex).getActId();
        // The index check keeps isSameGroup from reading entry -1 at the start of the list.
        boolean isSameGroup = currentActIndex > 0 && isSameGroup(currentActIndex);
        if (!isSameGroup){//与上一个act相同则不是最后一组
            for (int i = currentActIndex; i < referralActList.size(); i++) {
                if (referralActList.get(i).getActId()!=actId){
                    lastACt = false;
                    break;
                }
            }
            // True only when every entry from here to the end has this id and that id equals
            // lastActId.
            return referralActList.get(currentActIndex).getActId()==lastActId && lastACt;
        }
        return false;
    }

    public boolean isFirstGroup(int currentActIndex){
        boolean isFirst = false;
        // A Sta_Rtlng entry is never treated as a first group itself.
        if (referralActList.get(currentActIndex).getActType().equals("Sta_Rtlng")){
            return isFirst;
        }
        if (currentActIndex == 0){ //第一个肯定是第一组，不需要做其他判断了
            isFirst = true;
        }else if (currentActIndex>0&&(referralActList.get(currentActIndex - 1).getActType().equals("Sta_Rtlng"))){ //前一个动作类型为Sta_Rtlng则为第一组
            isFirst = true;
        }
        return  isFirst;
    }


}

/*
 * Keeps one shared registry of WindowWrapper objects keyed by window name. addDialog ignores null,
 * creates the map on first use, and skips any wrapper whose name already matches a stored one,
 * ignoring case.
 */
package com.cj.common.dialog;

import java.util.HashMap;
import java.util.Map;

public class DialogTaskManager {

    private static DialogTaskManager mDefaultInstance;
    private HashMap<String, WindowWrapper> mWindows;
    private DialogTaskManager(){

    }


    /**
     * Creates the single instance on first call. The second null check, made while holding the
     * class lock, stops two racing threads from each creating an instance.
     */
    public static DialogTaskManager getInstance(){
        if(mDefaultInstance == null){
            synchronized (DialogTaskManager.class) {
                if(mDefaultInstance == null)
                    mDefaultInstance = new DialogTaskManager();
            }
        }
        return mDefaultInstance;
    }

    public void addDialog(WindowWrapper windowWrapper){
        if(windowWrapper != null){
            if(mWindows == null){
                mWindows = new HashMap();
            }
            if (hasAddWindow(windowWrapper)){
                return;
            }
            mWindows.put(windowWrapper.getWindowName(),windowWrapper);
        }

    }

    private boolean hasAddWindow(WindowWrapper windowWrapper) {
        if(mWindows != null){
            for (Map.Entry<String, WindowWrapper> entry : mWindows.entrySet()) {
                WindowWrapper item = entry.getValue();
                // Matching ignores case, so adding "club" after "Club" does nothing, even though
                // HashMap keys themselves are case-sensitive.
                if (windowWrapper != null && item.getWindowName().equalsIgnoreCase(windowWrapper.getWindowName())) {
                    return true;
                }
            }
        }
        return false;
    }
}

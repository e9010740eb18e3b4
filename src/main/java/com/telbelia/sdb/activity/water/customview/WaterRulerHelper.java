/*
 * Holds the value labels for a horizontal ruler and the x positions at which each tick was drawn,
 * and turns a scroll position into a snap offset and a selected label. setScope fills the labels.
 * The view then appends one point per tick as it draws. Once points and labels have the same
 * count, sureToCenterPoint asks the ScrollChange callback to bring the current label under the
 * centre line. getScrollDistance and getSpanScrollDistance both update currentText as a side
 * effect of finding the nearest point.
 */
package com.telbelia.sdb.activity.water.customview;

import com.cj.base.log.LogUtils;
import com.telbelia.sdb.view.rule.ScrollChange;

import java.util.ArrayList;
import java.util.List;

public class WaterRulerHelper {

    private int lineNumbers;
    /**
     * Last group index seen by isLongLine; it persists between calls, so each answer depends on
     * the index passed before it.
     */
    private int currentLine = -1;
    private int offSet = 500;
    private List<String> texts = new ArrayList<>();
    private List<Integer> mSpanPoints = new ArrayList<>();
    /**
     * Tick left edges in draw order, so index i lines up with texts index i; getScrollDistance and
     * sureToCenterPoint rely on that pairing.
     */
    private List<Integer> mPoints = new ArrayList<>();
    private List<String> mSpanTexts = new ArrayList<>();

    private ScrollChange scrollChange;
    private int mCenterPointX;

    public WaterRulerHelper(ScrollChange scrollChange) {
        this.scrollChange = scrollChange;
    }

    public int getCounts() {
        return lineNumbers;
    }

    public void setCenterPoint(int centerPoint) {
        this.mCenterPointX = centerPoint;
    }

    public int getCenterPointX() {
        return mCenterPointX;
    }

    /**
     * Groups indices into runs of scale/2 and answers true only on the first index of a new run,
     * so with scale 10 the indices 0, 5 and 10 get long lines. scale must be at least 2, or the
     * integer division by zero throws.
     */
    public boolean isLongLine(int index, int scale) {
        int line = index / (scale / 2);
        if (currentLine != line){
            currentLine = line;
            return true;
        }
        return false;
    }

    public void setScope(int type) {
        mSpanTexts.clear();
        texts.clear();
        mPoints.clear();
        mSpanPoints.clear();
        int sub = 0;
        // Type 0 gives 796 labels from 50 to 8000 in steps of 10, and type 1 gives 296 labels from
        // 50 to 3000. Any other type leaves the list empty and the count at 0, which makes the
        // view skip drawing.
        if (type == 0){
            sub = 795+1;
            for (int i=0;i<sub;i++){
                texts.add(String.valueOf(i*10+50));
            }
        } else if (type == 1){
            sub = 295+1;
            for (int i=0;i<sub;i++){
                texts.add(String.valueOf(i*10+50));
            }
        }

        lineNumbers = texts.size();
        LogUtils.logLongMsg("data","mSpanTexts="+mSpanTexts);
        LogUtils.logLongMsg("data","texts="+texts);
    }


    public String getTextByIndex(int index) {
        if (index>=0&&index<texts.size()){
            return texts.get(index);
        }
        return "";
    }

    public String getSpanTextByIndex(int index) {
        if (index>=0&&index<mSpanTexts.size()){
            return mSpanTexts.get(index);
        }
        return "";
    }

    private String currentText;

    /**
     * Routes to the String overload, so the label is stored as given; if it is not one of the
     * texts, sureToCenterPoint later finds no index and does nothing.
     */
    public void setCurrentItem(String scope) {
        setCurrentText(scope);
    }

    /**
     * An out-of-range index leaves the current text unchanged.
     */
    public void setCurrentText(int selected){
        if (selected>=0&&selected<texts.size()){
            currentText = texts.get(selected);
        }
    }

    public List<String> getTexts() {
        return texts;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    /**
     * Applies the same nearest-point snapping rule as getScrollDistance, but to the span points.
     */
    public int getSpanScrollDistance(int finalX) {
        LogUtils.showCoutomMessage("draw","mPoints.size="+mSpanPoints.size()+"...x="+finalX);
        for (int i=0;i<mSpanPoints.size();i++){
            int currentX = mSpanPoints.get(i);
            if (i == 0&&finalX<currentX){
                setCurrentText(0);
                return finalX-currentX;
            }
            if (i == (mSpanPoints.size()-1)&&finalX>currentX){
                setCurrentText(texts.size()-1);
                return finalX-currentX;
            }
            if ((i+1)<mSpanPoints.size()){
                int nextX = mSpanPoints.get(i+1);
                if (finalX>currentX&&finalX<=nextX){
                    int spanX = (nextX-currentX)/2;
                    if ((finalX-currentX)>spanX){
                        //下一位
                        setCurrentText(i+1);
                        return finalX-nextX;
                    } else {
                        setCurrentText(i);
                    }
                    return finalX-currentX;
                }
            }
        }
        return 0;
    }

    /**
     * Scans neighbouring point pairs for the one that brackets finalX, selects the nearer point's
     * label and returns finalX minus that point. Example with points 100 and 127: finalX 115 is
     * more than half the gap (13) past 100, so i+1 is chosen and -12 is returned; finalX 110
     * chooses i and returns 10. Positions before the first point or after the last point snap to
     * those ends. A value exactly on the first point matches no branch and returns 0 without
     * changing the text.
     */
    public int getScrollDistance(int finalX) {
        for (int i=0;i<mPoints.size();i++){
            int currentX = mPoints.get(i);
            if (i == 0 && finalX < currentX){
                setCurrentText(0);
                return finalX - currentX;
            }
            if (i == (mPoints.size()-1) && finalX > currentX){
                setCurrentText(texts.size()-1);
                return finalX - currentX;
            }
            if ((i + 1) < mPoints.size()){
                int nextX = mPoints.get(i+1);
                LogUtils.showCoutomMessage("RulerHelper",  "mPoints.size="+mPoints.size()+",x="+finalX+",nextX="+nextX+",pointX="+currentX);
                if (finalX > currentX && finalX <= nextX ){
                    int spanX = (nextX - currentX) / 2;
                    if ((finalX - currentX) > spanX){
                        //下一位
                        setCurrentText(i + 1);
                        return (finalX - nextX);
                    } else {
                        setCurrentText(i);
                    }
                    return finalX - currentX;
                }
            }
        }

        // Also reached when no points have been recorded yet.
        return 0;
    }

    public void addPoint(int point){
        mPoints.add(point);

    }

    /**
     * Acts only once every label has a point. It returns without scrolling when the current text
     * is not a label or when its point is left of zero.
     */
    public void sureToCenterPoint(){
        if (mPoints.size() == texts.size()&&scrollChange!=null){
            LogUtils.showCoutomMessage("current_log","mPoints.size()="+mPoints.size());
            LogUtils.showCoutomMessage("current_log","texts.size()="+texts.size());
            int index = texts.indexOf(currentText);
            if (index <0)return;
            int currentX = mPoints.get(index);
            LogUtils.showCoutomMessage("current_log","currentX="+currentX );
            if (currentX < 0)return;
            int moveX = mCenterPointX-currentX;
            scrollChange.startScroll(moveX);
        }
    }


    public void addSpanPoint(int spinX) {
        mSpanPoints.add(spinX);
        // Runs the same centring step as sureToCenterPoint after every append.
        if (mSpanPoints.size() == mSpanPoints.size()&&scrollChange!=null){
            int index = mSpanTexts.indexOf(currentText);
            if (index <0)return;
            int currentX = mSpanPoints.get(index);
            if (currentX < 0)return;
            int moveX = mCenterPointX-currentX;
            scrollChange.startScroll(moveX);
        }
    }

    public boolean isSpanFull() {
        if (mSpanTexts.size() == mSpanPoints.size()){
            return true;
        }
        return false;
    }

    public boolean isFull() {
        return texts.size() == mPoints.size();
    }

    /**
     * Afterwards texts is null, so this helper must not be drawn from or queried again.
     */
    public void destroy() {
        mSpanPoints.clear();
        texts.clear();
        mSpanPoints = null;
        texts = null;
        scrollChange = null;
    }
}

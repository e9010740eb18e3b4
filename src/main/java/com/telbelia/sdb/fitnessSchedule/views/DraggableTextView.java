/*
 * A text view that reports a vertical drag position to a listener instead of moving itself. On
 * press it records where the finger is inside the view and where the view sits. On each move
 * during the drag it passes the view's starting Y plus the finger's vertical travel. Press, move,
 * lift and cancel are consumed here; every other action goes to the normal text view handling.
 */
package com.telbelia.sdb.fitnessSchedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class DraggableTextView extends AppCompatTextView {

    /**
     * startX and startY are touch coordinates relative to this view at press time; offsetX and
     * offsetY are the view's own position in its parent at that moment.
     */
    private float startX, startY, offsetX, offsetY;
    private boolean isDragging = false;
    private OnTouchMoveListener mOnTouchMoveListener;


    public DraggableTextView(Context context) {
        super(context);
    }

    public DraggableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchMoveListener(OnTouchMoveListener onTouchMoveListener){
        this.mOnTouchMoveListener = onTouchMoveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                offsetX = getX();
                offsetY = getY();
                // Moves are reported only between a press and the following lift or cancel.
                isDragging = true;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    float deltaX = event.getX() - startX;
                    float deltaY = event.getY() - startY;
                    if(mOnTouchMoveListener != null){
                        // Example: the view sits at y=100 and is pressed at y=20 inside it; when
                        // the finger reaches y=50 the listener gets 100 + (50 - 20) = 130.
                        mOnTouchMoveListener.onMoveY(offsetY + deltaY);
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like lift so a drag that the parent takes away does not keep
                // reporting.
                isDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

   /**
    * Only the vertical position is passed on; horizontal travel is not reported.
    */
   interface  OnTouchMoveListener{
       void onMoveY(float offsetY);
   }

}

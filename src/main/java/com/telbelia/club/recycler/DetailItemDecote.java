/*
 * Draws thin divider bands between rows of a RecyclerView whose adapter is a ClubDetailAdapter and
 * reserves matching bottom space for them; with any other adapter it does nothing. getItemOffsets
 * opens the gap under each row, and onDraw, which runs before the rows themselves are painted,
 * fills that gap using one shared Paint. Both methods branch on the adapter's
 * getHasJoinOrCreate(): when false every row gets a 2-pixel gap, and when true the first row gets
 * a wider headDistance gap instead. In both modes getItemOffsets gives the last adapter item no
 * gap.
 */
package com.telbelia.club.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.club.adapters.clublist.ClubDetailAdapter;

import java.util.Objects;

public class DetailItemDecote extends RecyclerView.ItemDecoration {
    private Context mContext;
    private Paint paint;
    /**
     * Height of the band under adapter position 0 when getHasJoinOrCreate() is true, computed once
     * in the constructor from ScreenTranslateUtils.dp2px(context, 4f).
     */
    private int headDistance;

    public DetailItemDecote(Context context) {
        mContext =context;
        headDistance = ScreenTranslateUtils.dp2px(mContext,4f);

        paint =new Paint();
        paint.setColor(ContextCompat.getColor(mContext,R.color.line_f3f3f3));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int width = parent.getWidth();
        // Plain pixel height that matches the 2 used in getItemOffsets; changing one without the
        // other makes lines cover row content or leave empty gaps.
        int height =2;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof ClubDetailAdapter){
            boolean isFirstJoin = ((ClubDetailAdapter) adapter).getHasJoinOrCreate();
            if (!isFirstJoin){
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = parent.getChildAt(i);
                    int top =childAt.getBottom();
                    c.drawRect(0,top,width,top+height,paint);
                }
            }else if (parent.findViewHolderForAdapterPosition(0)!=null){
                View itemView = Objects.requireNonNull(parent.findViewHolderForAdapterPosition(0)).itemView;
                int top =itemView.getBottom();
                c.drawRect(0,top,width,top+headDistance,paint); //画第一个的底部
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = parent.getChildAt(i);
                    if (childAt!=itemView){ //排除头布局
                        if (parent.getChildLayoutPosition(childAt)!=parent.getAdapter().getItemCount()-1){ //排除最底部
                            int top1 =childAt.getBottom();
                            c.drawRect(0,top1,width,top1+height,paint);
                        }
                    }
                }
            }else {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = parent.getChildAt(i);
                    if (childAt!=null){
                        if (parent.getChildLayoutPosition(childAt)!=parent.getAdapter().getItemCount()-1){ //排除最底部
                            int top =childAt.getBottom();
                            c.drawRect(0,top,width,top+height,paint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof ClubDetailAdapter){
            boolean hasJoinOrCreate = ((ClubDetailAdapter) adapter).getHasJoinOrCreate();
            if (!hasJoinOrCreate){
                spaceItemOffsets(parent,view,outRect);
            }else {
                // Example with 5 items: position 0 gets headDistance, positions 1 to 3 get 2
                // pixels, and position 4 gets 0.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.bottom = headDistance;
                } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }else {
                    outRect.bottom =2;
                }
            }
        }
    }

    /**
     * Gap used when getHasJoinOrCreate() is false: 2 pixels under each row and none under the last
     * adapter item.
     */
    private void spaceItemOffsets(RecyclerView parent, View view, Rect outRect) {
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = 0;
        }else {
            outRect.bottom =2;
        }
    }
}

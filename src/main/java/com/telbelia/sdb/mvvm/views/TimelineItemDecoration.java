/*
 * Draws a date timeline in the left gutter of a RecyclerView backed by
 * DecorationStatisticSumAdapter: record rows get a vertical line, and the first row plus rows
 * adapter.isHeader reports true for also get a month/day date. getItemOffsets reserves a 45dp left
 * gutter and a 20dp bottom gap for every row except the header at position 0. It also stores the
 * gap and text size that onDraw uses, so drawing relies on offsets having been computed first.
 * Adapter position n maps to data index n - 1 because of that header. Other adapters get neither
 * offsets nor drawing.
 */
package com.telbelia.sdb.mvvm.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class TimelineItemDecoration extends RecyclerView.ItemDecoration {
    private final String TAG = "TimelineItemDecoration";

    private DecorationStatisticSumAdapter adapter;
    private Rect outRect;
    /**
     * Pixel gap stored by getItemOffsets; onDraw extends lines by it so they bridge to the next
     * row.
     */
    private int bottomSpace;//条目之间的底部间距
    private int leftSpace;//左边空间总共
    private int textSize;//字体的大小
    private TrainRecodeBean lineBean;
    /**
     * Pixels between the bottom of a date's text and the start of the line below it.
     */
    private int textLineSpace = 20;//文字与开始竖线的间距

    private Paint paintLine, paintText, paintString;
    private SimpleDateFormat format;


    public TimelineItemDecoration() {
        //设置竖线画笔
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#D2D2D2"));
        paintLine.setStrokeWidth(2);
        //设置小圆点画笔
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(Color.RED);
        paintText.setStrokeWidth(10);

        //设置日期文字画笔
        paintString = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintString.setColor(Color.parseColor("#666666"));
        //文本居中
        paintString.setTextAlign(Paint.Align.CENTER);
        // Dates are millisecond timestamps formatted as month/day in the default locale.
        format = new SimpleDateFormat("MM/dd");

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        if (parent.getAdapter() instanceof DecorationStatisticSumAdapter) {
            adapter = (DecorationStatisticSumAdapter) parent.getAdapter();
            // Text height from the font metrics, used as the baseline offset so the date starts
            // near the row's top; it matches 12sp only after getItemOffsets has set the size.
            int a = paintString.getFontMetricsInt().descent - paintString.getFontMetricsInt().ascent;
            //一条目的时候
            if (count == 2) {
                // Two children means the header plus one record, so only that record's date is
                // drawn, with no line, and only if the child really is adapter position 1.
                View mView = parent.getChildAt(1);//获取view
                int index = parent.getChildAdapterPosition(mView);//获取index
                if (index == 1) {
                    //内容的偏移量
                    int top = mView.getTop();//拿到view的top
                    int left = mView.getLeft();//拿到整体的左侧距离,未设置为0,设置了padding则为padding
                    // Half the row's left edge is the middle of the gutter: with a 90 px gutter
                    // and no list padding, the date is centred at x = 45.
                    int centerX = (left) / 2;//日期文字的横坐标
                    if (!adapter.getData().isEmpty()) {
                        //有数据的话
                        lineBean = adapter.getData().get(0);
                        // An end time of 0 counts as missing, so the start time is shown instead.
                        if (lineBean.getEndTime() != 0L) {
                            c.drawText(format.format(lineBean.getEndTime()), centerX, top + a, paintString);
                        } else {
                            c.drawText(format.format(lineBean.getStartTime()), centerX, top + a, paintString);
                        }
                    }
                }
                //多条目的时候
            } else if (count > 2) {
                //绘制日期文本和竖线
                for (int i = 0; i < count; i++) {
                    View view = parent.getChildAt(i);//获取view
                    int index = parent.getChildAdapterPosition(view);//获取index
                    LogUtils.showCoutomMessage(TAG, "index=" + index);
                    // Position 0 is the header, which has no offset and no timeline.
                    if (index == 0) {
                        //第一条是头部的view
                        continue;
                    }
                    int top = view.getTop();//拿到view的top
                    int left = view.getLeft();//拿到整体的左侧距离,未设置为0,设置了padding则为padding
                    // Adding the bottom gap lets the line run across the space to the next row;
                    // this assumes rows of equal height.
                    int bottom = view.getBottom() + bottomSpace;//拿到底部线Y轴坐标,这里先暂时处理一个等高的Item,加上下间距
                    int centerX = (left) / 2;//日期文字和竖线的横坐标
                    // Any exception while drawing one row, such as a data index outside the list,
                    // is printed, and only that row is skipped.
                    try {
                        // The first record, at position 1, always gets a date and then a line
                        // starting below the text.
                        lineBean = adapter.getData().get(index - 1);
                        //一组开始的时候,
                        if (index == 1) {
                            //头部
                            if (lineBean.getEndTime() != 0L) {
                                c.drawText(format.format(lineBean.getEndTime()), centerX, top + a, paintString);
                            } else {
                                c.drawText(format.format(lineBean.getStartTime()), centerX, top + a, paintString);
                            }
                            c.drawLine(centerX, top + a + textLineSpace, centerX, bottom, paintLine);
                        } else if (index == adapter.getData().size()) {
                            //尾部
                            if (adapter.isHeader(index - 1)) {
                                // On the last record, the line stops at the row's own bottom
                                // instead of crossing the gap, which ends the timeline; a group
                                // head there still shows its date.
                                if (lineBean.getEndTime() != 0L) {
                                    c.drawText(format.format(adapter.getData().get(index - 1).getEndTime()), centerX, top + a, paintString);
                                } else {
                                    c.drawText(format.format(adapter.getData().get(index - 1).getStartTime()), centerX, top + a, paintString);
                                }
                                c.drawLine(centerX, top + a + textLineSpace, centerX, view.getBottom(), paintLine);
                            } else {
                                // A last record inside a group only continues the line through
                                // itself.
                                c.drawLine(centerX, top, centerX, view.getBottom(), paintLine);
                            }
                        } else {
                            // Middle records that start a group show their date and a line
                            // reaching into the gap. Other records draw a plain line from top to
                            // bottom, joining the line above.
                            if (adapter.isHeader(index - 1)) {
                                int b = (bottom - top) / 2;
                                int c2 = a / 2;
                                if (lineBean.getEndTime() != 0) {
                                    c.drawText(format.format(lineBean.getEndTime()), centerX, top + a, paintString);
                                } else {
                                    c.drawText(format.format(lineBean.getStartTime()), centerX, top + a, paintString);
                                }
                                c.drawLine(centerX, top + a + textLineSpace, centerX, bottom, paintLine);
                                //判断结束,头部的日期 和竖线
                            } else {
                                c.drawLine(centerX, top, centerX, bottom, paintLine);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }


    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof DecorationStatisticSumAdapter) {
            adapter = (DecorationStatisticSumAdapter) parent.getAdapter();
            //获取父容器适配器数据
            if (adapter.getData().isEmpty()) {
                // With no data, no row gets an offset, so an empty list has no gutter.
                return;
            }
            int position = parent.getChildAdapterPosition(view);//获取index
            // Position 0 is the header, and a view without an adapter position reports a negative
            // value, so neither gets an offset.
            if (position > 0) {//position=0头部,不需要偏移
                this.outRect = outRect;
                outRect.bottom = ScreenTranslateUtils.dp2px(view.getContext(), 20);
                bottomSpace = outRect.bottom;
                outRect.left = ScreenTranslateUtils.dp2px(view.getContext(), 45);//左边的偏移量空间
                leftSpace = outRect.left;
                // The text size is set here because converting sp needs a Context, and onDraw uses
                // whatever size was set last.
                textSize = ScreenTranslateUtils.sp2px(view.getContext(), 12);
                paintString.setTextSize(textSize);
            }
        }


    }

}

/*
 * Runs a test screen where a horizontal list of heart-rate segments scrolls past at a fixed pace
 * while live bpm values arrive on the "testBpm" event bus. Starting creates an RxJava timer that
 * scrolls the list on the main thread and posts each scroll offset to scroolX. The scroolX
 * observer walks the segments in order and records, for each segment with data, the offset runs
 * during which bpm stayed within 15 of the segment's target. These runs are written into the
 * segment's kSizeInfo and pushed back through the adapter so the row redraws. Stop disposes the
 * timer and resets the scroll and walk state.
 */
package com.telbelia.sdb.testLine;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.CheckPointData;
import com.example.lib_audio.PlayAudio;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ActivityTestLineBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TestLineActivity extends BaseActivity {
    private RecyclerView mRv;
    private ActivityTestLineBinding mBinding;
    private ItemAdapter mItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_line);
        mPlayAudio = new PlayAudio(this, "zh", null);
        // This RecyclerView reports every touch as handled without passing it to its children.
        mRv = new RecyclerView(this) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return true;
            }
        };
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mItemAdapter = new ItemAdapter();
        mBinding.rv.setAdapter(mItemAdapter);

        initData();
        // Lays the segments end to end; with the data from initData the start times are 0, 540,
        // 2940 and 7140 and the total is 7680.
        mRvWidths = 0;
        for (CheckPointData lineData : mList) {
            lineData.setStartTime(mRvWidths);
            mRvWidths += lineData.getLineLength();
            LogUtils.dTag("lineData", "lineData=" + lineData.toString() + ",width=" + mRvWidths);
        }
        // The two subtractions remove 1080 in total, so 7680 becomes the 6600 px scroll length
        // used by start.
        mRvWidths -= 540;
        mRvWidths -= 540;
        mItemAdapter.setList(mList);

        // Stores the latest bpm for the scroll observer, shows it, and moves the LineView dot.
        LiveEventBus.get("testBpm", Integer.class).observe(this, integer -> {
            bpm = integer;
            mBinding.bpm2.setText(String.valueOf(bpm));
            //当前心率
            mBinding.lineView.setBpm(integer);
        });
        //根据滚动位置记录心率落在目标区间内的线段
        scroolX.observe(this, integer -> {
            if (currentPosition < mList.size()) {
                // Offsets are shifted back 540, so segment windows are (-540,0], (0,2400],
                // (2400,6600] and (6600,7140]; the first offset of 2100 skips segment 0 and then
                // lands inside segment 1.
                int currentStart = (int) (mList.get(currentPosition).getStartTime() - 540);
                int currentLength = mList.get(currentPosition).getLineLength();
                LogUtils.dTag("testBpm2_log", "start,currentStart=" + currentStart + ",currentLength=" + currentLength);
                // Only one step is taken per offset: an offset past the window advances
                // currentPosition by one and records nothing until the next offset arrives.
                if (currentStart < integer && integer <= currentLength + currentStart) {
                    CheckPointData lineData = mList.get(currentPosition);
                    LogUtils.dTag("testBpm2_log", "integer=" + integer + ",currentPosition=" + currentPosition + ",lineData=" + lineData.toString());
                    if (!lineData.isNoData()) {
                        if (isStart) {
                            LogUtils.dTag("testBpm", "start,bpm=" + bpm + ",b=" + lineData.getBpm());
                            // The run is recorded only when the previous offset fell in the same
                            // segment, so the first offset after moving to a new segment only sets
                            // x.
                            if (lastPosition == currentPosition) {
                                int end = (int) (integer - (lineData.getStartTime() - 540));
                                LogUtils.dTag("testBpm", "noData,x=" + x + ",end=" + end);
                                // Start offsets below 10, including negative ones, are clamped to
                                // 1.
                                if (x < 10) {
                                    x = 1;
                                }
                                if (lineData.getkSizeInfo().size() > 0) {
                                    int[] lastInfo = lineData.getkSizeInfo().get(lineData.getkSizeInfo().size() - 1);
                                    // x was set to the previous end on the last tick, so an
                                    // unbroken in-range run keeps stretching one interval; after
                                    // bpm leaves and re-enters the range, x no longer matches and
                                    // a new interval is added.
                                    if (lastInfo[1] == x) {
                                        lastInfo[1] = end;
                                    } else {
                                        lineData.getkSizeInfo().add(new int[]{x, end});
                                    }
                                } else {
                                    lineData.getkSizeInfo().add(new int[]{x, end});
                                }
                                mItemAdapter.setData(currentPosition, lineData);
                            }
                            // The band is exclusive: for a target of 160, bpm 146 to 174 counts
                            // and 145 ends the run.
                            if (bpm < lineData.getBpm() + 15 && bpm > lineData.getBpm() - 15) {
                                x = (int) (integer - (lineData.getStartTime() - 540));
                            } else {
                                isStart = false;
                            }
                        } else {
                            LogUtils.dTag("testBpm", "noStart,bpm=" + bpm + ",b=" + lineData.getBpm());
                            if (bpm < lineData.getBpm() + 15 && bpm > lineData.getBpm() - 15) {
                                isStart = true;
                                x = (int) (integer - (lineData.getStartTime() - 540));
                            }
                        }
                        LogUtils.dTag("size_info", "data=" + lineData.getSizeInfoString());
                    }
                    // Updated for no-data segments too, so the next segment's first offset is seen
                    // as a segment change.
                    lastPosition = currentPosition;
                } else if (integer > currentLength + currentStart) {
                    currentPosition++;
                }
            }
        });
        // Resets the scroll, the last applied offset and the segment walk, but leaves the recorded
        // intervals and x untouched.
        mBinding.stop.setOnClickListener(v -> {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            mBinding.rv.scrollToPosition(0);
            lastX2 = 0L;
            currentPosition = 0;
            lastPosition = 0;
            isStart = false;
        });
        mBinding.start.setOnClickListener(v -> {
            mPlayAudio.play("嗨燃测试");
            start();
        });
    }

    private PlayAudio mPlayAudio;

    private void start() {
        // Uses mRvWidths less 2100. With 6600 this gives 45000 ticks, 1 ms apart,
        // valued 21000..65999, which is scroll 2100..6599 px at 100 px/s. The first tick jumps
        // straight to 2100.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Disposing the earlier subscription first keeps two timers from scrolling the list at
        // once.
        Observable.intervalRange(21000, (mRvWidths - 2100) * 10L, 0, 1, TimeUnit.MILLISECONDS)
                .map(aLong -> aLong).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stop, onDestroy and a later start can cancel the timer.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.dTag("lineData", "aLong=" + aLong);
                        // Ten ticks map to one pixel, so for nine ticks out of ten the scroll
                        // delta is zero.
                        Long currentX = aLong / 10;
                        mBinding.rv.scrollBy((int) (currentX - lastX2), 0);
                        // postValue delivers through the main-thread queue, and LiveData passes on
                        // only the newest value when several are posted before it runs, so the
                        // observer can skip offsets.
                        scroolX.postValue(currentX.intValue());
                        lastX2 = currentX;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //从0-mRvWidths
    private MutableLiveData<Integer> scroolX = new MutableLiveData<>();

    private void getScrollX() {
        scroolX.observe(this, integer -> {


        });
    }


    /**
     * Scrolls the list by elapsed time instead of ticks, spreading mRvWidths pixels over
     * mMusicTime milliseconds, one step per animation frame.
     */
    class StartAnimat {
        private long mStartTime;
        private int mLastX;
        private final Runnable mRun = new Runnable() {

            @Override
            public void run() {
                // Ends the loop when the activity is finishing or the list cannot scroll further
                // right.
                if (isFinishing() || !mBinding.rv.canScrollHorizontally(1)) {
                    Log.d("start_x", "stop");
                    return;
                }
                double now = System.currentTimeMillis();

                // After 38000 ms of a 76000 ms run, 6600 px gives x = 3300.
                int x = (int) (mRvWidths * ((now - mStartTime) / mMusicTime));
                Log.d("start_x", x + "," + mLastX + "," + (now - mStartTime));

                // Logs the moment x comes within 2 px of the full length.
                if (x == mRvWidths || x == mRvWidths - 1 || x == mRvWidths - 2 || x == mRvWidths + 1 || x == mRvWidths + 2) {
                    Log.d("time_log", "end=" + System.currentTimeMillis());

                }
                scroolX.postValue(x);
                mBinding.rv.scrollBy(x - mLastX, 0);

                mLastX = x;
                // The loop reschedules itself only while run is true.
                if (run) {
                    ViewCompat.postOnAnimation(mBinding.rv, mRun);
                }
            }
        };

        public void start() {
            mStartTime = System.currentTimeMillis();
            mLastX = 0;
            ViewCompat.postOnAnimation(mBinding.rv, mRun);
        }

    }

    private boolean run = true;
    /**
     * The last pixel offset applied by scrollBy; it starts at 0, and stop resets it to 0 to match
     * scrollToPosition(0).
     */
    private Long lastX2 = 0L;
    private Disposable mDisposable;

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 76000 ms, read only by StartAnimat.
     */
    private int mMusicTime = 75000 + 1000;
    /**
     * Total scroll length, built in onCreate as the sum of segment lengths less 1080.
     */
    private int mRvWidths = 0;
    private ArrayList<CheckPointData> mList = new ArrayList<>();

    private int bpm = 0;

    /**
     * Segments: a 540 px lead-in without data, 2400 px at 160 bpm, 4200 px at 180 bpm, and a 540
     * px tail without data.
     */
    private void initData() {
        CheckPointData lineData1 = new CheckPointData();
        lineData1.setNoData(true);
        lineData1.setLineLength(540);
        mList.add(lineData1);

        CheckPointData lineData2 = new CheckPointData();
        lineData2.setNoData(false);
        lineData2.setBpm(160);
        lineData2.setLineLength(2400);
        mList.add(lineData2);

        CheckPointData lineData4 = new CheckPointData();
        lineData4.setNoData(false);
        lineData4.setBpm(180);
        lineData4.setLineLength(4200);
        mList.add(lineData4);


        CheckPointData lineData3 = new CheckPointData();
        lineData3.setNoData(true);
        lineData3.setLineLength(540);
        mList.add(lineData3);


    }

    /**
     * Index of the segment whose window the scroll offset is being tested against; it only grows
     * until stop resets it.
     */
    private int currentPosition = 0;
    /**
     * True while bpm is inside the current segment's band and a run is open.
     */
    private boolean isStart = false;
    /**
     * Segment index seen on the previous in-window offset, used to detect a segment change.
     */
    private int lastPosition = 0;
    /**
     * Start of the run being extended, in pixels from the segment's start.
     */
    private int x = 0;

}

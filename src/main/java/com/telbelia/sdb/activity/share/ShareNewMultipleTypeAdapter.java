/*
 * Fills the rows of a share preview list and keeps references to the views a caller later reads to
 * produce a shared image. Item type 0 always shows the cached long picture from external cache
 * storage as a pannable image. Item type 1 uses one of five card layouts, chosen once by the
 * constructor's type argument. convert binds each row, stores that row's binding and the loaded
 * bitmap in fields, and getShareView and getBitmap then return whatever the last bind stored. The
 * date helpers and getWalkList turn epoch-millisecond strings from ShareBean into header text,
 * calendar marks and per-day bar values.
 */
package com.telbelia.sdb.activity.share;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.statistics.BarCharCapacity;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.lib_ble.utils.RopeMathUtil;
import com.haibin.calendarview.Calendar;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ShareDumbbellLayoutBinding;
import com.telbelia.sdb.databinding.ShareLongPicItemLayoutBinding;
import com.telbelia.sdb.databinding.ShareMonthNomalLayoutBinding;
import com.telbelia.sdb.databinding.ShareMonthWalkLayoutBinding;
import com.telbelia.sdb.databinding.ShareRopeStepDataLayoutBinding;
import com.telbelia.sdb.databinding.ShareType2LayoutBinding;
import com.telbelia.sdb.mvvm.views.StatisticsShareMonthView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Multi-item adapter whose bound views outlive convert: the type-1 binding fields and the bitmap
 * field are overwritten on every bind, so getShareView and getBitmap reflect only the most
 * recently bound item of each kind.
 */
public class ShareNewMultipleTypeAdapter extends BaseMultiItemQuickAdapter<ShareBean, BaseDataBindingHolder> {

    private final String TAG = "ShareMultipleTypeAdapter";

    private String userName;
    private String backgroundImg;
    /**
     * Layout selector fixed at construction; it picks both the layout registered for item type 1
     * in the constructor and the branch taken in convert and getShareView, so the three must stay
     * in step.
     */
    private final int type;
    /**
     * Only the binding that matches type is ever assigned; the other four stay null for the
     * adapter's whole life.
     */
    private ShareRopeStepDataLayoutBinding binding;
    private ShareType2LayoutBinding binding2;
    private ShareMonthNomalLayoutBinding binding3;
    private ShareDumbbellLayoutBinding binding4;
    private ShareMonthWalkLayoutBinding binding5;
    /**
     * Holds the share list size of the last bind; it is written inside the branch conditions and
     * only read by those conditions.
     */
    private int size;
    /**
     * Set only when an item of type 0 is bound; stays null until then.
     */
    private Bitmap bitmap;


    /**
     * Item type 0 is always mapped to the long-picture layout. Item type 1 gets a layout from type
     * 0 to 4; any other value registers no layout for item type 1.
     */
    public ShareNewMultipleTypeAdapter(int type) {
        this.type = type;
        // Registered before the switch so the long-picture row works whatever type is passed.
        addItemType(0, R.layout.share_long_pic_item_layout);
        switch (type) {
            case 0:
                addItemType(1, R.layout.share_rope_step_data_layout);
                break;
            case 1:
                addItemType(1, R.layout.share_type2_layout);
                break;
            case 2:
                addItemType(1, R.layout.share_month_nomal_layout);
                break;
            case 3:
                addItemType(1, R.layout.share_dumbbell_layout);
                break;
            case 4:
                addItemType(1, R.layout.share_month_walk_layout);
                break;
        }
    }

    /**
     * Branches first on the bean's item type and then, for item type 1, on the adapter's type.
     * Every card branch reads the current user's name and avatar, the bean's background, its time
     * string and its share list. Each share value is expected to hold a number and a unit
     * separated by a space. For example, "35 min" splits into "35", set at size 16, and "  min",
     * set at size 12. A value without a space has no element [1], so the split throws.
     */
    @Override
    protected void convert(BaseDataBindingHolder holder, ShareBean data) {
        switch (data.getItemType()) {
            case 0: {
                // Rebinds from the holder's root so the typed binding class for this layout can be
                // used directly.
                ShareLongPicItemLayoutBinding longPicBinding = DataBindingUtil.bind(holder.getDataBinding().getRoot());
                // Reads the shared image from share/share.jpg under the external cache directory,
                // so that file must exist before this row is bound.
                File file = new File(getContext().getExternalCacheDir(), "share/share.jpg");
                // The same file is loaded twice: once into the bitmap field for getBitmap and once
                // as a drawable for display.
                bitmap = BitmapUtils.loadBitmap(file);
                longPicBinding.img.setImageDrawable(BitmapUtils.path2Drawable(getContext(), file.getAbsolutePath()));
                // Zoom stays enabled so the long image can be pinched and dragged. Only double-tap
                // handling is replaced below.
                longPicBinding.img.setZoomable(true);
                longPicBinding.img.setSelected(false);
                // 屏蔽双击缩放
                longPicBinding.img.getAttacher().setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent motionEvent) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                        return false;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                        return false;
                    }
                });
                // 拖动到底部附近时隐藏提示布局
                longPicBinding.img.setOnViewDragListener((dx, dy) -> {
                    // The check runs on every drag event and adds the top and bottom edges of the
                    // displayed rectangle. Once the sum is at most 1200 the hint layout is set
                    // GONE. Nothing in this adapter shows the hint again after that.
                    if (longPicBinding.img.getAttacher().getDisplayRect().bottom + longPicBinding.img.getAttacher().getDisplayRect().top
                            <= 1200.0F) {
                        longPicBinding.moveHideLayout.setVisibility(View.GONE);
                    }
                });
                break;
            }
            // The inner switch must cover the same values as the constructor; a type outside 0 to
            // 4 binds nothing for item type 1.
            case 1:
                switch (type) {
                    case 0:
                        // Card with a DAY, WEEK or YEAR header and exactly three metrics; share
                        // list entries 0, 1 and 2 fill the number, time and calorie slots in that
                        // order.
                        binding = DataBindingUtil.bind(holder.getDataBinding().getRoot());
                        // Read fresh on each bind, so the card reflects whoever is signed in at
                        // bind time.
                        backgroundImg = UserInfoManage.getInstance().getUserClient().getImg();
                        userName = UserInfoManage.getInstance().getUserClient().getUserName();

                        //设置用户名
                        binding.name.setText(RopeMathUtil.subString(userName, 7));
                        // The head image placeholder is shown while loading, and the same drawable
                        // is used if the avatar URL fails to load.
                        Glide.with(binding.headImgView)
                                .load(backgroundImg)
                                .error(R.drawable.headimg)
                                .placeholder(R.drawable.headimg)
                                .into(binding.headImgView);

                        //设置背景和日期
                        Glide.with(binding.bg).load(data.getBackground()).into(binding.bg);

                        // The time string must parse as epoch milliseconds. A timeDim other than
                        // DAY, WEEK or YEAR leaves dateTv with its layout text.
                        if (TextUtils.equals("DAY", data.getTimeDim())) {
                            binding.dateTv.setText(getDayFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("WEEK", data.getTimeDim())) {
                            binding.dateTv.setText(getWeekRangeFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("YEAR", data.getTimeDim())) {
                            binding.dateTv.setText(TimeUtils.millis2String(Long.parseLong(data.getTime()), "yyyy年"));
                        }

                        // Needs at least three share list entries; fewer throws
                        // IndexOutOfBoundsException here.
                        binding.numberName.setText(data.getShareList().get(0).getDesc());
                        SpanUtils.with(binding.numberValue)
                                .append("" + data.getShareList().get(0).getValue().split(" ")[0])
                                .setFontSize(16, true)
                                .append("  " + data.getShareList().get(0).getValue().split(" ")[1])
                                .setFontSize(12, true)
                                .create();
                        binding.timeName.setText(data.getShareList().get(1).getDesc());
                        SpanUtils.with(binding.timeValue)
                                .append("" + data.getShareList().get(1).getValue().split(" ")[0])
                                .setFontSize(16, true)
                                .append("  " + data.getShareList().get(1).getValue().split(" ")[1])
                                .setFontSize(12, true)
                                .create();
                        binding.calorieName.setText(data.getShareList().get(2).getDesc());
                        SpanUtils.with(binding.calorieValue)
                                .append("" + data.getShareList().get(2).getValue().split(" ")[0])
                                .setFontSize(16, true)
                                .append("  " + data.getShareList().get(2).getValue().split(" ")[1])
                                .setFontSize(12, true)
                                .create();
                        break;
                    case 1:
                        // Same header rules as type 0, but this card accepts two or three metrics.
                        binding2 = DataBindingUtil.bind(holder.getDataBinding().getRoot());
                        if (TextUtils.equals("DAY", data.getTimeDim())) {
                            binding2.dateTv.setText(getDayFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("WEEK", data.getTimeDim())) {
                            binding2.dateTv.setText(getWeekRangeFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("YEAR", data.getTimeDim())) {
                            binding2.dateTv.setText(TimeUtils.millis2String(Long.parseLong(data.getTime()), "yyyy年"));
                        }

                        // With fewer than three entries the number slot is made invisible and
                        // entries 0 and 1 move to the time and calorie slots. The list still needs
                        // at least two entries.
                        if ((size = data.getShareList().size()) < 3) {
                            binding2.numberName.setVisibility(View.INVISIBLE);
                            binding2.numberValue.setVisibility(View.INVISIBLE);
                            // INVISIBLE rather than GONE keeps the hidden slot's space, so the
                            // remaining two metrics stay in their usual positions.
                            binding2.timeName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding2.timeValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding2.calorieName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding2.calorieValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        } else {
                            binding2.numberName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding2.numberValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding2.timeName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding2.timeValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding2.calorieName.setText(data.getShareList().get(2).getDesc());
                            SpanUtils.with(binding2.calorieValue)
                                    .append("" + data.getShareList().get(2).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(2).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        }

                        // Avatar and name are set after the metrics here; the order has no effect
                        // on the result.
                        backgroundImg = UserInfoManage.getInstance().getUserClient().getImg();
                        userName = UserInfoManage.getInstance().getUserClient().getUserName();

                        //设置用户名
                        binding2.name.setText(RopeMathUtil.subString(userName, 7));
                        Glide.with(binding2.headImgView)
                                .load(backgroundImg)
                                .error(R.drawable.headimg)
                                .placeholder(R.drawable.headimg)
                                .into(binding2.headImgView);

                        //设置背景
                        Glide.with(binding2.bg).load(data.getBackground()).into(binding2.bg);
                        break;
                    case 2:
                        // Monthly calendar card: the header is always a month, days with data are
                        // marked, and it shows two or three metrics.
                        binding3 = DataBindingUtil.bind(holder.getDataBinding().getRoot());

                        //设置用户名
                        backgroundImg = UserInfoManage.getInstance().getUserClient().getImg();
                        userName = UserInfoManage.getInstance().getUserClient().getUserName();
                        binding3.name.setText(RopeMathUtil.subString(userName, 7));
                        Glide.with(binding3.headImgView)
                                .load(backgroundImg)
                                .error(R.drawable.headimg)
                                .placeholder(R.drawable.headimg)
                                .into(binding3.headImgView);

                        //设置背景和日期
                        Glide.with(binding3.bg).load(data.getBackground()).into(binding3.bg);
                        // The timeDim is ignored in this branch; the time is always shown as a
                        // month.
                        binding3.dateTv.setText(getMonthFromTimestamp(Long.parseLong(data.getTime())));

                        // The view instance is created only so its class can be passed to the
                        // calendar, which takes the class for its week and month views.
                        StatisticsShareMonthView view = new StatisticsShareMonthView(binding3.bg.getContext());

                        // Each statistics tag sets one scheme color for all three color arguments.
                        // Tags are matched exactly, and an unmatched or null tag leaves the
                        // calendar's default colors.
                        if (TextUtils.equals(data.getStatisticsTag(), "ROPESKIPPING")) {
                            binding3.calendarView.setSchemeColor(Color.parseColor("#547AAA"), Color.parseColor("#547AAA"), Color.parseColor("#547AAA"));
                        }
                        if (TextUtils.equals(data.getStatisticsTag(), "DUMBBELL")) {
                            binding3.calendarView.setSchemeColor(Color.parseColor("#7B4CB8"), Color.parseColor("#7B4CB8"), Color.parseColor("#7B4CB8"));
                        }
                        if (TextUtils.equals(data.getStatisticsTag(), "STEPPER")) {
                            binding3.calendarView.setSchemeColor(Color.parseColor("#397C91"), Color.parseColor("#397C91"), Color.parseColor("#397C91"));
                        }
                        if (TextUtils.equals(data.getStatisticsTag(), "FITMIND")) {
                            binding3.calendarView.setSchemeColor(Color.parseColor("#3F89BB"), Color.parseColor("#3F89BB"), Color.parseColor("#3F89BB"));
                        }
                        if (TextUtils.equals(data.getStatisticsTag(), "OTHER")) {
                            binding3.calendarView.setSchemeColor(Color.parseColor("#CC635A"), Color.parseColor("#CC635A"), Color.parseColor("#CC635A"));
                        }
                        // Both the week and month views use the same custom class.
                        binding3.calendarView.setWeekView(view.getClass());
                        binding3.calendarView.setMonthView(view.getClass());

                        //标记有数据的日期
                        List<BarCharCapacity> shareDataList = data.getShareDataList();
                        // Expects a non-null list; when it is empty no scheme map is set and no
                        // day is marked.
                        if (!shareDataList.isEmpty()) {
                            HashMap<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < shareDataList.size(); i++) {
                                // Each abscissa must be epoch milliseconds as a string; the year,
                                // month and day are read from it using the default time zone of
                                // TimeUtils formatting.
                                long time = Long.parseLong(shareDataList.get(i).getAbscissa());

                                // The patterns "M" and "d" give unpadded numbers, so parseInt
                                // gets, for example, 7 rather than "07".
                                int year = Integer.parseInt(TimeUtils.millis2String(time, "yyyy"));
                                int month = Integer.parseInt(TimeUtils.millis2String(time, "M"));
                                int day = Integer.parseInt(TimeUtils.millis2String(time, "d"));
                                LogUtils.showCoutomMessage("统计分享", "选中的日期 = " + year + "/" + month + "/" + day);

                                // Two scheme calendars are built with the same fields: one
                                // supplies the map key through its toString and the other is the
                                // stored value.
                                map.put(getSchemeCalendar(year, month, day).toString(),
                                        getSchemeCalendar(year, month, day));
                            }
                            binding3.calendarView.setSchemeDate(map);
                        }

                        // Unlike types 1 and 3, the time slot is hidden here when there are fewer
                        // than three entries. Entries 0 and 1 go to number and calorie, and each
                        // value's number part is bold.
                        if ((size = data.getShareList().size()) < 3) {
                            binding3.timeName.setVisibility(View.INVISIBLE);
                            binding3.timeValue.setVisibility(View.INVISIBLE);
                            // Needs at least two share list entries even in this shorter case.
                            binding3.numberName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding3.numberValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding3.calorieName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding3.calorieValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        } else {
                            binding3.numberName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding3.numberValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding3.timeName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding3.timeValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding3.calorieName.setText(data.getShareList().get(2).getDesc());
                            SpanUtils.with(binding3.calorieValue)
                                    .append("" + data.getShareList().get(2).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                    .append("  " + data.getShareList().get(2).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        }


                        break;
                    case 3:
                        // Same metric layout as type 1, with two or three entries and the number
                        // slot hidden when fewer than three. Here the background is loaded before
                        // the avatar.
                        binding4 = DataBindingUtil.bind(holder.getDataBinding().getRoot());

                        Glide.with(binding4.bg).load(data.getBackground()).into(binding4.bg);
                        //设置用户名
                        backgroundImg = UserInfoManage.getInstance().getUserClient().getImg();
                        userName = UserInfoManage.getInstance().getUserClient().getUserName();
                        binding4.name.setText(RopeMathUtil.subString(userName, 7));
                        Glide.with(binding4.headImgView)
                                .load(backgroundImg)
                                .error(R.drawable.headimg)
                                .placeholder(R.drawable.headimg)
                                .into(binding4.headImgView);


                        // With an unknown timeDim the date text is left unchanged, as in types 0
                        // and 1.
                        if (TextUtils.equals("DAY", data.getTimeDim())) {
                            binding4.dateTv.setText(getDayFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("WEEK", data.getTimeDim())) {
                            binding4.dateTv.setText(getWeekRangeFromTimestamp(Long.parseLong(data.getTime())));
                        } else if (TextUtils.equals("YEAR", data.getTimeDim())) {
                            binding4.dateTv.setText(TimeUtils.millis2String(Long.parseLong(data.getTime()), "yyyy年"));

                        }

                        // The two-entry case fills the time and calorie slots, as in type 1.
                        if ((size = data.getShareList().size()) < 3) {
                            binding4.numberName.setVisibility(View.INVISIBLE);
                            binding4.numberValue.setVisibility(View.INVISIBLE);
                            binding4.timeName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding4.timeValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding4.calorieName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding4.calorieValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        } else {
                            binding4.numberName.setText(data.getShareList().get(0).getDesc());
                            SpanUtils.with(binding4.numberValue)
                                    .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding4.timeName.setText(data.getShareList().get(1).getDesc());
                            SpanUtils.with(binding4.timeValue)
                                    .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                            binding4.calorieName.setText(data.getShareList().get(2).getDesc());
                            SpanUtils.with(binding4.calorieValue)
                                    .append("" + data.getShareList().get(2).getValue().split(" ")[0]).setFontSize(16, true)
                                    .append("  " + data.getShareList().get(2).getValue().split(" ")[1]).setFontSize(12, true)
                                    .create();
                        }
                        break;

                    case 4:
                        // Monthly walk card: a month header, exactly three bold metrics and a bar
                        // chart with one bar per day of the month.
                        binding5 = DataBindingUtil.bind(holder.getDataBinding().getRoot());

                        Glide.with(binding5.bg).load(data.getBackground()).into(binding5.bg);
                        //设置用户名
                        backgroundImg = UserInfoManage.getInstance().getUserClient().getImg();
                        userName = UserInfoManage.getInstance().getUserClient().getUserName();
                        binding5.name.setText(RopeMathUtil.subString(userName, 7));
                        Glide.with(binding5.headImgView)
                                .load(backgroundImg)
                                .error(R.drawable.headimg)
                                .placeholder(R.drawable.headimg)
                                .into(binding5.headImgView);


                        // As in type 2, the header is always a month whatever timeDim holds.
                        binding5.dateTv.setText(getMonthFromTimestamp(Long.parseLong(data.getTime())));


                        // Needs at least three entries; there is no shorter layout in this branch.
                        binding5.numberName.setText(data.getShareList().get(0).getDesc());
                        SpanUtils.with(binding5.numberValue)
                                .append("" + data.getShareList().get(0).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                .append("  " + data.getShareList().get(0).getValue().split(" ")[1]).setFontSize(12, true)
                                .create();
                        binding5.timeName.setText(data.getShareList().get(1).getDesc());
                        SpanUtils.with(binding5.timeValue)
                                .append("" + data.getShareList().get(1).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                .append("  " + data.getShareList().get(1).getValue().split(" ")[1]).setFontSize(12, true)
                                .create();
                        binding5.calorieName.setText(data.getShareList().get(2).getDesc());
                        SpanUtils.with(binding5.calorieValue)
                                .append("" + data.getShareList().get(2).getValue().split(" ")[0]).setFontSize(16, true).setBold()
                                .append("  " + data.getShareList().get(2).getValue().split(" ")[1]).setFontSize(12, true)
                                .create();


                        // Called before setData; it passes false for showing both bars.
                        binding5.barChar.setIsShowBothBar(false);

                        // Must be non-null because getWalkList iterates it; an empty list gives a
                        // chart of all zeros.
                        List<BarCharCapacity> shareDataList0 = data.getShareDataList();

                        // The bean's time chooses the month. The list has one value per day of
                        // that month, starting with day 1 at index 0.
                        binding5.barChar.setData(getWalkList(shareDataList0, Long.parseLong(data.getTime())));
                        // Labels 1, 8, 15, 22 and 29 are seven apart, one per week of the month.
                        binding5.barChar.setAbscissaData(getDataAbs());

                        break;
                }
                break;
        }

    }

    /**
     * Null until a type-0 row has been bound.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the root of the card bound most recently for this adapter's type. Call it only after
     * convert has bound an item of type 1; before that the matching binding field is null and
     * dereferencing it throws NullPointerException.
     */
    public View getShareView() {

        switch (type) {
            case 0:
                return binding.getRoot();
            case 1:
                return binding2.getRoot();
            case 2:
                return binding3.getRoot();
            case 3:
                return binding4.getRoot();
            case 4:
                return binding5.getRoot();
        }
        // Reached only when type is outside 0 to 4.
        return null;
    }


    /**
     * Compares the timestamp's year with the current year in the default zone. The same year gives
     * month and day only; any other year adds a year prefix.
     */
    private String getDayFromTimestamp(long timestamp) {

        java.util.Calendar calendarItem = java.util.Calendar.getInstance();
        calendarItem.setTimeInMillis(timestamp);

        java.util.Calendar calendar = java.util.Calendar.getInstance();

        // Calendar.getInstance is read here, so the same timestamp can format differently once the
        // calendar year changes.
        if (calendar.get(java.util.Calendar.YEAR) == calendarItem.get(java.util.Calendar.YEAR)) {
            return TimeUtils.millis2String(timestamp, "M月d日");
        } else {
            return TimeUtils.millis2String(timestamp, "yyyy年M月d日");
        }


    }

    /**
     * Builds a Sunday-to-Saturday range around the timestamp. For a Wednesday, setting DAY_OF_WEEK
     * to SUNDAY moves back three days, and adding 6 then lands on the Saturday after the
     * Wednesday. The start and end are joined by "~".
     */
    private String getWeekRangeFromTimestamp(long timestamp) {
        java.util.Calendar calendarItem = java.util.Calendar.getInstance();
        calendarItem.setTimeInMillis(timestamp);
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        // Both years are taken before the calendar is moved to Sunday, so the choice of format
        // follows the timestamp's own year, not the week's start or end day.
        int yearOfNow = calendar.get(java.util.Calendar.YEAR);
        int year = calendarItem.get(java.util.Calendar.YEAR);


        // Must be set before DAY_OF_WEEK is changed, so that Sunday is resolved inside the current
        // week rather than the following one.
        calendarItem.setFirstDayOfWeek(java.util.Calendar.SUNDAY);

        // 获取一周中的第一天（周日）
        calendarItem.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
        // getTime keeps the time of day from the original timestamp; only the day changes.
        Date startOfWeek = calendarItem.getTime();

        // 获取一周中的最后一天（周六）
        calendarItem.add(java.util.Calendar.DAY_OF_WEEK, 6);
        // Adding 6 to DAY_OF_WEEK changes the date and can cross into the next month or year.
        Date endOfWeek = calendarItem.getTime();

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("M月d日", Locale.getDefault());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
        String startDate;
        String endDate;
        // Both ends use the same pattern, so a range that crosses a year boundary is formatted
        // using only the original timestamp's year check.
        if (yearOfNow == year) {
            startDate = dateFormat1.format(startOfWeek);
            endDate = dateFormat1.format(endOfWeek);
        } else {
            startDate = dateFormat2.format(startOfWeek);
            endDate = dateFormat2.format(endOfWeek);
        }

        // Each end has the form produced by dateFormat1 or dateFormat2, joined by a tilde.
        return startDate + "~" + endDate;
    }

    /**
     * Uses the same year rule as getDayFromTimestamp, but formats only the month, with a year
     * prefix outside the current year.
     */
    private String getMonthFromTimestamp(long timestamp) {

        java.util.Calendar calendarItem = java.util.Calendar.getInstance();
        calendarItem.setTimeInMillis(timestamp);
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        if (calendar.get(java.util.Calendar.YEAR) == calendarItem.get(java.util.Calendar.YEAR)) {
            return TimeUtils.millis2String(timestamp, "M月");
        } else {
            return TimeUtils.millis2String(timestamp, "yyyy年M月");
        }


    }

    /**
     * Marks one day for the calendar view; setScheme stores the non-empty marker "s", which is
     * what makes the day count as marked.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The same marker string is used for every day, so every marked day looks the same apart
        // from the tag colors set earlier.
        calendar.setScheme("s");
        return calendar;
    }

    /**
     * The list is rebuilt on each call, so the chart gets its own copy.
     */
    private List<String> getDataAbs() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("8");
        list.add("15");
        list.add("22");
        list.add("29");
        return list;
    }

    /**
     * 返回一个月的每一天 根据值显示柱形图
     *
     * @param list
     * @param time
     */
    private List<Integer> getWalkList(List<BarCharCapacity> list, long time) {

        // Collects one timestamp per day of the month that contains time, using the system default
        // zone.
        List<Long> timestamps = new ArrayList<>();

        // Convert time to LocalDateTime
        LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());

        // Get the first day of the month
        LocalDate startDate = LocalDate.of(dateTime.getYear(), dateTime.getMonth(), 1);

        // Get the last day of the month
        LocalDate endDate = startDate.plusMonths(1).minusDays(1);


        // The loop includes endDate, so a 30-day month yields 30 timestamps and a 31-day month
        // yields 31.
        while (startDate.isAfter(endDate) == false) {

            // Each day is pinned to 10:00 local time so the timestamp sits inside that calendar
            // day before the comparison with isOneDay.
            LocalDateTime localDateTime = startDate.atTime(10, 0);

            // Convert LocalDateTime to milliseconds
            long milliseconds = localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

            timestamps.add(milliseconds);
            startDate = startDate.plusDays(1);
        }

        // Starts every day at zero, so days with no matching entry draw an empty bar instead of
        // being left out.
        List<Integer> walkList = new ArrayList<>(timestamps.size()); // 创建新的列表
        for (int i = 0; i < timestamps.size(); i++) {
            walkList.add(0);
        }

        // Compares every day with every entry. If several entries fall on the same day, the last
        // one in list order wins because each match overwrites the previous value.
        for (int i = 0; i < timestamps.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // Each abscissa must be a numeric epoch-millisecond string; a non-numeric one
                // throws NumberFormatException.
                if (TimeUtil.isOneDay(timestamps.get(i), Long.parseLong(list.get(j).getAbscissa()))) {

                    // The ordinate must parse as an int; a decimal or an empty string throws here
                    // and stops the whole bind.
                    walkList.set(i, Integer.parseInt(list.get(j).getOrdinate()));

                }

            }

        }
        LogUtils.showCoutomMessage("新统计", "分享步数 , list = " + walkList);

        // Its size always equals the number of days in the month, which is what the chart's
        // per-day bars and labels 1 to 29 assume.
        return walkList;
    }


}

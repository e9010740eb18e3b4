/*
 * Runs a horizontal ticker that slides an avatar and a line of text in from the right, cycling
 * through members' recent rope or step activity. play() hands in two lists. Entries from the
 * real-time list are shown first and then moved into the alternative list. The alternative list is
 * cycled with boardIndex, dropping entries older than OVERDUE_TIME seconds and skipping entries
 * with a count of 0. Each multi-entry slide ends in the name animation's end listener, which calls
 * moveSideToSide again, so the loop keeps going while either list has entries. A single valid
 * entry slides to rest, and findUserData fills tempList with counts used when an entry has none.
 */
package com.telbelia.club.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.StaticsBean;
import com.cj.common.views.CircleImageView;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.model.ClubUserModel;
import com.telbelia.lib_guild.util.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description:循环滚动的view
 */
public class RollLayout extends ConstraintLayout {
	/**
	 * Children are taken by index in onFinishInflate: index 0 is the placeholder text, 1 the
	 * avatar and 2 the name.
	 */
	private CircleImageView headImg;
	private TextView headName;
	private List<ClubUser> tempList = new ArrayList<>();
	//上下滚动的文字
	private TextView mPlaceHoldTv;
	/**
	 * These hold the caller's lists as passed to play(); the ticker adds to and removes from them
	 * directly.
	 */
	private LinkedList<ClubUser> realTimeList;//实时列表
	private LinkedList<ClubUser> alternativeList;//备选列表
	/**
	 * In seconds, compared with startTime divided by 1000.
	 */
	private final int OVERDUE_TIME = 300;//准备队列中超过多少秒的数据就不滚动
	/**
	 * Milliseconds for each slide of the avatar and the name.
	 */
	private final int duration = 5000;//滚动的时间
	private int mScreenWidth,dp10,headImgWidth,headNameWidth;
	private final String TAG = "轮播";

	public RollLayout(Context context) {
		super(context);
	}

	/**
	 * Used when inflating from XML. It sets the 10dp offset, the user-data model and a 12sp paint
	 * used to measure the name text.
	 */
	public RollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dp10 = ScreenUtils.dp2px(context,10);
		model = new ClubUserModel();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(ConvertUtils.sp2px(12));
	}

	public RollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		headImgWidth = headImg.getMeasuredWidth();
		headNameWidth = headName.getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only on a changed layout are both views parked off the right side, by translating them
		// by r; mScreenWidth keeps r for reSetPosition.
		if (changed) {
			mScreenWidth = r;
			LogUtils.showCoutomMessage(TAG,"onLayout,right="+r+"...headImgWidth="+headImgWidth);
			headImg.setTranslationX(r);
			headName.setTranslationX(r);
			LogUtils.showCoutomMessage(TAG,"onLayout,开始前headImg.getTranslationX()="+headImg.getTranslationX());
			LogUtils.showCoutomMessage(TAG,"onLayout,开始前headImg.getX()="+headImg.getX());
			LogUtils.showCoutomMessage(TAG,"onLayout,开始前headImg.getLeft()="+headImg.getLeft());
		}
		if (headName.getMeasuredWidth() != 0) {
			headNameWidth = headName.getMeasuredWidth();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		LogUtils.showCoutomMessage(TAG,"onSizeChanged,headImg的X="+headImg.getX()+"...headName的X="+headName.getX());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mPlaceHoldTv = (TextView) getChildAt(0);
		headImg = (CircleImageView) getChildAt(1);
		headName = (TextView) getChildAt(2);
	}

	/**
	 * Set by the animation listeners; moveSideToSide starts a new slide only while this is false.
	 */
	private boolean isInAnimation = false;
	private int boardIndex = 0;
	private boolean isSingleCount = false;

	/**
	 * 做左右滚动
	 * */
	private void moveSideToSide(){
		LogUtils.showCoutomMessage(TAG,"动画开始");
		// With nothing to show, the placeholder text is put back in place.
		if (realTimeList.isEmpty()&&alternativeList.isEmpty()){//两个队列都是空的,所以不轮播
			LogUtils.showCoutomMessage(TAG,"两个队列都是空的,所以不轮播");
			mPlaceHoldTv.setTranslationY(0f);
			return;
		}
		// Count for this pass: the real-time entries plus alternative entries with a count above
		// 0. Example: real-time size 1 and alternative counts [5, 0, 2] give count 3.
		int validNameNum = 0; //有效人名个数
		for (int i = 0; i < alternativeList.size(); i++) {
			if (alternativeList.get(i).getNumber() > 0) {
				validNameNum++;
			}
		}
		//有效 的人数包括准备队列中的有效和实时列表的人数
		count = realTimeList.size() + validNameNum;
		LogUtils.showCoutomMessage(TAG,"play...有效个数="+count);
		// Moves the placeholder 200px down, out of the way of the ticker.
		mPlaceHoldTv.setTranslationY(200f);
		if (count==1){
			//说明只有1个人,直接显示就可以了
			dealSingle();
		}else{
			reSetPosition();//重新设置头像和名字的位置
			LogUtils.showCoutomMessage(TAG,"isInAnimation="+isInAnimation);
			if (!isInAnimation) {//确保动画传递结束后开始动画
				if (!realTimeList.isEmpty()) {//实时列表有东西说明还有人刚完成
					assignmentView(realTimeList.getFirst());
					if (!alternativeList.isEmpty()) {
						boolean isRepeat = false;
						// The outer loop runs only for i = 0, so only the first real-time entry is
						// checked against the alternative list.
						for (int i = 0; i < 1; i++) {
							for (int j = 0; j < alternativeList.size(); j++) {
								if (realTimeList.get(i).getUserId() ==
										alternativeList.get(j).getUserId()) {
									//判断这个人是不是已经在准备列表了,如果有已经在准备列表了另外的字段按照最新传过来的不变
									//更新数据,重新置新的开始时间等
									alternativeList.get(j).
											setNumber(alternativeList.get(j).getNumber());
									alternativeList.get(j).setStartTime(System.currentTimeMillis());
									alternativeList.get(j).setBroadType("today");
									isRepeat = true;
									break;
								}
							}
						}
						if (!isRepeat) {//不重复的就直接添加
							realTimeList.getFirst().setStartTime(System.currentTimeMillis());
							realTimeList.getFirst().setBroadType("today");
							alternativeList.addLast(realTimeList.getFirst());
						}
					}else {//准备队列是空的
						realTimeList.getFirst().setStartTime(System.currentTimeMillis());
						realTimeList.getFirst().setBroadType("today");
						alternativeList.addLast(realTimeList.getFirst());
					}
					// Removing the shown entry lets the alternative list get a turn on a later
					// pass instead of the real-time list being replayed.
					realTimeList.removeFirst();//将要准备滚动的人回收,等待下次接受,防止实时列表一直有人不滚动准备列表
				}else if (!alternativeList.isEmpty()) {
					// boardIndex can run past the end after entries are removed, so it wraps to 0.
					if (boardIndex >= alternativeList.size() || boardIndex < 0)
						boardIndex = 0;
					// Example: an entry started 400 seconds ago gives 400 > 300, so it is removed,
					// the index steps back and the next entry is tried at once.
					if ((System.currentTimeMillis() / 1000 - alternativeList.get(boardIndex).getStartTime() / 1000) > OVERDUE_TIME) {
						//超过一定的时间5分钟就移除这个人
						alternativeList.remove(boardIndex);
						if (boardIndex > 0)
							boardIndex--;
						moveSideToSide();
						return;
					}
					if (alternativeList.get(boardIndex).getNumber() == 0) {//说明这个人没有跳绳记录不显示
						boardIndex++;
						// count can be 0 here when the real-time list is empty and every
						// alternative entry has count 0; then the views are parked and the
						// placeholder slides back instead of recursing.
						if (count>0){
							moveSideToSide();//继续轮播下一个
						}else {
							reSetPosition();
							if (mPlaceHoldTv.getTranslationY()!=0f)
								mPlaceHoldTv.animate()
										.translationY(0f)
										.setDuration(1000)
										.setInterpolator(new LinearInterpolator());
						}
					}else {//轮巡准备队列
						assignmentView(alternativeList.get(boardIndex));
						boardIndex++;
					}
				}
			}
		}
	}

	ClubUserModel model;

	public void findUserData(int userId) {
		// The lookup is asynchronous. On a non-null result the count for userId is updated in
		// tempList, or a new entry is added; a null result changes nothing.
		model.getUserRopeData(userId, new ClubUserModel.UserRopeDataListener() {
			@Override
			public void ropeDataInfo(StaticsBean ropeStaticsInfo) {
				if (ropeStaticsInfo!=null){
					boolean isAdd=false;
					int index=0;
					if (!tempList.isEmpty()){
						for (int i = 0; i < tempList.size(); i++) {
							if (tempList.get(i).getUserId()==userId){
								index=i;
								isAdd=true;
								break;
							}
						}
					}
					if (!isAdd){
						ClubUser tempUser=new ClubUser();
						tempUser.setUserId(userId);
						tempUser.setNumber((int) ropeStaticsInfo.getCount());
						tempList.add(tempUser);
					}else {
						tempList.get(index).setNumber((int) ropeStaticsInfo.getCount());
					}
				}
			}
		});
	}

	/**
	 * 如果只有1个
	 * 则直接显示
	 * 并移动到一个界面外从头开始
	 * */
	private void dealSingle() {
		LogUtils.showCoutomMessage(TAG,"play..."
				+"有效个数1个"+"，realTimeList个数="+realTimeList.size()+"...alternativeList个数="+
				alternativeList.size());
		// Moves the placeholder down again after 500ms.
		mPlaceHoldTv.postDelayed(()->mPlaceHoldTv.setTranslationY(200f),500);
		if (!realTimeList.isEmpty()) {//实时列表有东西说明还有人刚完成
			assignmentView(realTimeList.getFirst());
			try {
				// A clone goes into the alternative list, so clearing the real-time list does not
				// drop the shown entry.
				ClubUser tempUser=(ClubUser) realTimeList.getFirst().clone();
				tempUser.setBroadType("today");
				tempUser.setStartTime(System.currentTimeMillis());
				alternativeList.add(tempUser);
				//因为只有一个,所以直接移动到显示位置
				realTimeList.clear();
				// The single entry is placed at its resting offset without sliding, and the loop
				// is re-checked after duration + 2000 = 7000ms.
				restorePosition();
				headName.postDelayed(this::moveSideToSide,duration+2000);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		} else if (!alternativeList.isEmpty()) {
			// Picks the first entry with a count above 0, falling back to the first entry.
			ClubUser singleUser = alternativeList.getFirst();
			for (ClubUser u : alternativeList) {
				if (u.getNumber() > 0) {
					singleUser = u;
					break;
				}
			}
			// overTime is true while the entry is still younger than OVERDUE_TIME; only then is it
			// shown. Otherwise the placeholder slides back.
			boolean overTime = (System.currentTimeMillis()/1000 - singleUser.getStartTime()/1000) < OVERDUE_TIME;
			if (overTime) {
				assignmentView(singleUser);
			} else {
				if (mPlaceHoldTv.getTranslationY()!=0f)
					mPlaceHoldTv.animate()
							.translationY(0f)
							.setDuration(1000)
							.setInterpolator(new LinearInterpolator());
			}
		}
	}
	
	private int count;
	private Paint paint;
	private String type;
	private void assignmentView(ClubUser user) {
		// Starts as true, so nothing is drawn or animated before the view is attached.
		if (isDetachedFromWindow)
			return;
		Glide.with(MyApplication.gContext)
				.load(user.getImg())
				.error(R.drawable.headimg)
				.placeholder(R.drawable.headimg)
				.into(headImg);
		LogUtils.showCoutomMessage(TAG,"开始滚动...文字="+user);
		// Broadcast type "new" shows a join message and "real" a just-completed count. Any other
		// type shows today's total. type "STEPPER" switches the wording from jumps to steps.
		if ("new".equals(user.getBroadType())){
			headName.setText(RopeMathUtil.stringName(user.getUserName()) + "加入了圈子");
		}else if ("real".equals(user.getBroadType())) {
			if (user.getNumber() > 0) {
				if (TextUtils.equals(type,"STEPPER"))
					headName.setText(RopeMathUtil.stringName(user.getUserName())
							+ "刚刚完成了" + user.getNumber() + "步");
				else
					headName.setText(RopeMathUtil.stringName(user.getUserName())
							+ "刚刚完成了" + user.getNumber() + "个跳绳");
			}
		} else {
			// An entry without a count takes it from tempList, and that tempList entry is then
			// consumed.
			if (user.getNumber() == 0&&!tempList.isEmpty()){
				for (int i = 0; i < tempList.size(); i++) {
					if (tempList.get(i).getUserId()==user.getUserId()){
						user.setNumber(tempList.get(i).getNumber());
						tempList.remove(i);
						break;
					}
				}
			}
			if (user.getNumber() > 0) {
				if (TextUtils.equals(type,"STEPPER"))
					headName.setText(RopeMathUtil.stringName(user.getUserName())
							+ "今日踏步" + user.getNumber() + "步");
				else
					headName.setText(RopeMathUtil.stringName(user.getUserName())
							+ "今日跳绳" + user.getNumber() + "个");
			}
		}
		// Measured with the paint because the TextView has not been re-measured since its text
		// changed.
		headNameWidth = Math.round(paint.measureText(headName.getText().toString()));
		LogUtils.showCoutomMessage(TAG,"开始滚动...文字的宽度="+headNameWidth+"，count="+count+",headImgWidth="+headImgWidth);
		// One entry slides to dp10 and stays. Otherwise both views slide fully off the left.
		// Example: avatar 40, text 200 and dp10 30 give a target of -270.
		if (count==1){
			if (!isInAnimation) {
				reSetPosition();
				headImg.animate()
						.translationX(dp10)
						.setInterpolator(new LinearInterpolator())
						.setDuration(duration);

				headName.animate()
						.translationX(dp10)
						.setInterpolator(new LinearInterpolator())
						.setDuration(duration)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								super.onAnimationStart(animation);
								isInAnimation = true;
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								isInAnimation = false;
							}
						});
			}
		}else {
			headImg.animate()
					.translationX(-headImgWidth-headNameWidth-dp10)
					.setInterpolator(new LinearInterpolator())
					.setDuration(duration);
			LogUtils.showCoutomMessage(TAG,"开始滚动...文字="+headName.getText().toString());
			headName.animate()
					.translationX(-headImgWidth-headNameWidth-dp10)
					.setInterpolator(new LinearInterpolator())
					.setDuration(duration)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation) {
							super.onAnimationStart(animation);
							LogUtils.showCoutomMessage(TAG,"onAnimationStart");
							isInAnimation = true;
						}
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							LogUtils.showCoutomMessage(TAG,"onAnimationEnd");
							// Clearing the flag before calling moveSideToSide lets that call start
							// the next slide.
							isInAnimation = false;
							//滚动完后轮播下一个
							reSetPosition();
							if (realTimeList != null && !realTimeList.isEmpty()) {
								moveSideToSide();
							} else if (alternativeList != null && !alternativeList.isEmpty()) {
								moveSideToSide();
							}
						}
					});
		}
	}
	
	private boolean isDetachedFromWindow=true;
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isDetachedFromWindow=true;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		isDetachedFromWindow=false;
	}
	
	/**
	 * 重新设置控件的位置
	 * */
	private void reSetPosition(){
		// Returns both views to the off-right start position recorded in onLayout.
		headImg.setTranslationX(mScreenWidth);
		headName.setTranslationX(mScreenWidth);
	}
	
	/**
	 * 恢复位置
	 * */
	private void restorePosition(){
		headImg.setTranslationX(dp10);
		headName.setTranslationX(dp10);
	}

	/**
	 * The string argument is only logged.
	 */
	public void play(LinkedList<ClubUser> real, LinkedList<ClubUser> alternative,
					 String string) {
		this.realTimeList = real;
		this.alternativeList = alternative;
		LogUtils.showCoutomMessage(TAG,"play..."
				+"realTimeList="+realTimeList.size()+"alternativeList="+alternativeList.size()+"string="+string);
		moveSideToSide();
	}

	/**
	 * "STEPPER" selects step wording in assignmentView; any other value selects rope wording.
	 */
	public void putType(String type) {
		this.type = type;
	}
}

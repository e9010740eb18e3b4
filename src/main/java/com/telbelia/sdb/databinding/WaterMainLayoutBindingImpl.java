/*
 * Concrete binding for water_main_layout. The public constructor scans the root view tree once
 * into a 32-slot array, using sViewsWithIds to place each view with an id in its slot. It then
 * hands the slots to the superclass constructor in field order. setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears mDirtyFlags. invalidateAll
 * marks the binding dirty and requests a rebind, and hasPendingBindings reads that same flag under
 * the same lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.water.customview.VerticalScaleView;
import com.telbelia.sdb.activity.water.customview.WaterCircleView;
import com.telbelia.sdb.activity.water.customview.WaterCupView;
import com.telbelia.sdb.activity.water.customview.WaterRipplingView;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

public class WaterMainLayoutBindingImpl extends WaterMainLayoutBinding {

	/**
	 * Stays null, and is passed to mapBindings next to the id map.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces this with 1 before any
	 * rebind can run.
	 */
	private long mDirtyFlags = -1L;

	public WaterMainLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 32 is the slot count: the highest index in sViewsWithIds is 31, plus one. Slot 0 has no
		// id entry and ends up in clAll.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}

	private WaterMainLayoutBindingImpl(
			DataBindingComponent bindingComponent,
			View root, Object[] bindings) {

		// Each index is the slot sViewsWithIds gives that view's id; for example, bindings[31]
		// becomes bottomView and bindings[8] becomes calendarLayout. Changing an index on one side
		// only mismatches the fields or throws ClassCastException.
		super(bindingComponent, root, 0, (View) bindings[31], (CalendarLayout) bindings[8], (DispatchTouchCalendarView) bindings[9], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[19], (ImageView) bindings[23], (WaterCircleView) bindings[28], (RecyclerView) bindings[26], (WaterCircleView) bindings[30], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[16], (TextView) bindings[14], (WaterRipplingView) bindings[29], (ImageView) bindings[24], (TextView) bindings[13], (RecyclerView) bindings[18], (TextView) bindings[25], (ConstraintLayout) bindings[27], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (VerticalScaleView) bindings[20], (WaterCupView) bindings[22], (FrameLayout) bindings[21]
		);

		// Runs after mapBindings has finished reading the tree, so clearing clAll's tag cannot
		// disturb the scan.
		this.clAll.setTag(null);

		// Stores this binding on the root view, so later lookups on that root return this object.
		setRootTag(root);
		// Called last, so the rebind it requests only happens once every field is assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single dirty bit is enough, because executeBindings has no separate parts to
			// refresh.
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings instead of running it on this call.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from construction until executeBindings clears the flags.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Returns true for every id and stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With zero local fields there is nothing to observe, so this never triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Only resets the dirty bits; no view is written, so repeated runs leave the screen
			// unchanged.
			mDirtyFlags = 0;
		}
	}

	// Maps each view id to its index in the bindings array
	static {
		sIncludes = null;
		// Filled once when the class loads, before any constructor can pass it to mapBindings.
		// Indices 1 to 31 must match the casts in the private constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_action, 1);
		sViewsWithIds.put(R.id.cl_time, 2);
		sViewsWithIds.put(R.id.tv_year, 3);
		sViewsWithIds.put(R.id.iv_last_month, 4);
		sViewsWithIds.put(R.id.iv_next_month, 5);
		sViewsWithIds.put(R.id.tv_last_month, 6);
		sViewsWithIds.put(R.id.tv_next_month, 7);
		sViewsWithIds.put(R.id.calendarLayout, 8);
		sViewsWithIds.put(R.id.calendarView, 9);
		sViewsWithIds.put(R.id.cl_action_content, 10);
		sViewsWithIds.put(R.id.iv_down, 11);
		sViewsWithIds.put(R.id.cl_empty_record, 12);
		sViewsWithIds.put(R.id.rest_day, 13);
		sViewsWithIds.put(R.id.no_record, 14);
		sViewsWithIds.put(R.id.iv_empty_record, 15);
		sViewsWithIds.put(R.id.llt_add_action, 16);
		sViewsWithIds.put(R.id.tv_add_record, 17);
		sViewsWithIds.put(R.id.rv_record, 18);
		sViewsWithIds.put(R.id.coreLayout, 19);
		sViewsWithIds.put(R.id.verticalScaleView, 20);
		sViewsWithIds.put(R.id.waterCupViewLayout, 21);
		sViewsWithIds.put(R.id.waterCupView, 22);
		sViewsWithIds.put(R.id.cupHandle, 23);
		sViewsWithIds.put(R.id.remind, 24);
		sViewsWithIds.put(R.id.scaleText, 25);
		sViewsWithIds.put(R.id.drinkRy, 26);
		sViewsWithIds.put(R.id.setLayout, 27);
		sViewsWithIds.put(R.id.details, 28);
		sViewsWithIds.put(R.id.note, 29);
		sViewsWithIds.put(R.id.incompleteCup, 30);
		sViewsWithIds.put(R.id.bottomView, 31);
	}
}

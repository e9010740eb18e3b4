package com.telbelia.sdb;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
	// Maps numeric binding IDs to their string property keys.
	private static class InnerBrLookup {
		/**
		 * Capacity 55 matches the 55 entries, IDs 0 through 54. Keys are added in ascending order,
		 * so each put lands at the end of the SparseArray.
		 */
		static final SparseArray<String> sKeys = new SparseArray<String>(55);

		static {
			// ID 0 is the reserved "_all" entry. The remaining IDs are contiguous and follow the
			// names in alphabetical order, so adding a name shifts every later ID.
			sKeys.put(0, "_all");
			sKeys.put(1, "activity");
			sKeys.put(2, "balanceState");
			sKeys.put(3, "bean");
			sKeys.put(4, "beanList");
			sKeys.put(5, "btnString");
			sKeys.put(6, "className");
			sKeys.put(7, "closeDownload");
			sKeys.put(8, "colorS");
			sKeys.put(9, "column");
			sKeys.put(10, "connect");
			sKeys.put(11, "course");
			sKeys.put(12, "courseName");
			sKeys.put(13, "data");
			sKeys.put(14, "dataType");
			sKeys.put(15, "dateType");
			sKeys.put(16, "deputyTitle");
			sKeys.put(17, "dumbbellState");
			sKeys.put(18, "edition");
			sKeys.put(19, "endurance");
			sKeys.put(20, "enduranceInt");
			sKeys.put(21, "headImg");
			sKeys.put(22, "isBound");
			sKeys.put(23, "isComplete");
			sKeys.put(24, "isHaveOffline");
			sKeys.put(25, "isHeartRope");
			sKeys.put(26, "isHeightTouched");
			sKeys.put(27, "isShow");
			sKeys.put(28, "isWidthTouched");
			sKeys.put(29, "item");
			sKeys.put(30, "level");
			sKeys.put(31, "manyPeople");
			sKeys.put(32, "model");
			sKeys.put(33, "num");
			sKeys.put(34, "power");
			sKeys.put(35, "recode");
			sKeys.put(36, "ropeManager");
			sKeys.put(37, "rule");
			sKeys.put(38, "score");
			sKeys.put(39, "shareBean");
			sKeys.put(40, "state");
			sKeys.put(41, "statistics");
			sKeys.put(42, "time");
			sKeys.put(43, "title");
			sKeys.put(44, "type");
			sKeys.put(45, "uninterrupted");
			sKeys.put(46, "uninterruptedInt");
			sKeys.put(47, "user");
			sKeys.put(48, "userRopeManager");
			sKeys.put(49, "view");
			sKeys.put(50, "visiable");
			sKeys.put(51, "visible");
			sKeys.put(52, "vm");
			sKeys.put(53, "vmCourse");
			sKeys.put(54, "weChat");
		}
	}
}

/*
 * Holds one key/value data-dictionary entry with a parent key and a version number; the fields are
 * public and also reachable through getters and setters.
 */
package com.cj.base.bean.trainPlan;

public class DataDictionary {
		    public  int id;                 //服务上的id
		    public  String dkey;            //数据字典的键
		    public  String memo;            //数据字典的值
		    public  String upkey;           //如果这条数据是其他数据的值的话upkey就是其他数据的id
		    public  int versionNumber;      //版本
			
			/**
			 * Leaves every field at its default: id and versionNumber 0, strings null.
			 */
			public DataDictionary() {
				super();
			}

			/**
			 * Four slots in order id, dkey, memo, upkey; versionNumber is not included, and id is
			 * kept rather than replaced by null.
			 */
			public Object[] toObject() {
				return new Object[]{id, dkey, memo, upkey};
			}

			public DataDictionary(int id, String dkey, String memo, String upkey, int versionNumber) {
				this.id = id;
				this.dkey = dkey;
				this.memo = memo;
				this.upkey = upkey;
				this.versionNumber = versionNumber;
			}

			public int getVersionNumber() {
				return versionNumber;
			}

			public void setVersionNumber(int versionNumber) {
				this.versionNumber = versionNumber;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getDkey() {
				return dkey;
			}

			public void setDkey(String dkey) {
				this.dkey = dkey;
			}

			public String getMemo() {
				return memo;
			}

			public void setMemo(String memo) {
				this.memo = memo;
			}

			public String getUpkey() {
				return upkey;
			}

			public void setUpkey(String upkey) {
				this.upkey = upkey;
			}

			@Override
			public String toString() {
				return "DataDictionary [id=" + id + ", dkey=" + dkey + ", memo="
						+ memo + ", upkey=" + upkey + ", versionNumber="
						+ versionNumber + "]";
			}
			
			
			
	}

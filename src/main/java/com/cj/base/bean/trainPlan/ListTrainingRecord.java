/*
 * Bundles a list of SuitTrainingRecord entries with a token string and an upload flag, all set
 * together through the single constructor.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

public class ListTrainingRecord {
		    private List<SuitTrainingRecord> listsuttTrainingRecord;
			private String token;
			private String isUpload;//是否上传过：1.上传过；0.没上传过！
			
		
			/**
			 * Returns the stored list reference, not a copy.
			 */
			public List<SuitTrainingRecord> getListsuttTrainingRecord() {
				return listsuttTrainingRecord;
			}
		
			public void setListsuttTrainingRecord(List<SuitTrainingRecord> listsuttTrainingRecord) {
				this.listsuttTrainingRecord = listsuttTrainingRecord;
			}
		
			public String getIsUpload() {
				return isUpload;
			}
		
			public void setIsUpload(String isUpload) {
				this.isUpload = isUpload;
			}
		
			public String getToken() {
				return token;
			}
		
			public void setToken(String token) {
				this.token = token;
			}

			@Override
			public String toString() {
				// Prints the nested list through List.toString and quotes token and isUpload; null
				// values print as null.
				return "ListTrainingRecord{" +
						"listsuttTrainingRecord=" + listsuttTrainingRecord +
						", token='" + token + '\'' +
						", isUpload='" + isUpload + '\'' +
						'}';
			}

			/**
			 * This is the only constructor, so the class has no no-argument form: every instance
			 * starts with these three values, and the setters can replace them later.
			 */
			public ListTrainingRecord(List<SuitTrainingRecord> listsuttTrainingRecord, String token, String isUpload) {
				this.listsuttTrainingRecord = listsuttTrainingRecord;
				this.token = token;
				this.isUpload = isUpload;
			}
	}

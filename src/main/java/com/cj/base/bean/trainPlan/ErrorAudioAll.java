/*
 * Wraps a list of ErrorAudio prompt entries together with an integer memo, a result flag and a
 * version number. ErrorAudio is an inner, non-static class, so each instance is tied to an
 * enclosing ErrorAudioAll and is created as outer.new ErrorAudio(...). Only ErrorAudio has a
 * toObject; the wrapper itself is not flattened.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

public class ErrorAudioAll {
      private List<ErrorAudio> errorAudios;
      /**
       * An int here, while ErrorAudio.memo is a String; the two are separate fields.
       */
      private int memo;
      private boolean result;
      private int errorAudioVersion;//版本
      
	public ErrorAudioAll() {
		
	}

	public ErrorAudioAll(List<ErrorAudio> errorAudios, int memo, boolean result, int errorAudioVersion) {
		this.errorAudios = errorAudios;
		this.memo = memo;
		this.result = result;
		this.errorAudioVersion = errorAudioVersion;
	}

	public List<ErrorAudio> getErrorAudios() {
		return errorAudios;
	}

	public void setErrorAudios(List<ErrorAudio> errorAudios) {
		this.errorAudios = errorAudios;
	}

	public int getMemo() {
		return memo;
	}

	public void setMemo(int memo) {
		this.memo = memo;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public int getErrorAudioVersion() {
		return errorAudioVersion;
	}

	public void setErrorAudioVersion(int errorAudioVersion) {
		this.errorAudioVersion = errorAudioVersion;
	}

	@Override
	public String toString() {
		// Prints the list through List.toString, so each entry appears in ErrorAudio.toString
		// form, or null when no list is set.
		return "ErrorAudioAll{" +
				"errorAudios=" + errorAudios +
				", memo=" + memo +
				", result=" + result +
				", errorAudioVersion=" + errorAudioVersion +
				'}';
	}

	//语音提示
	public class ErrorAudio{
		private int id;
		private String errorCode;//错误码
		private int audioId;     //解析信息 文件id
		private String memo;     //解析信息 描述
		private int priority;    //优先级

			/**
			 * Five slots in field order id, errorCode, audioId, memo, priority; id is kept, not
			 * replaced by null.
			 */
			public Object[] toObject() {
				return new Object[]{id, errorCode, audioId, memo, priority};
			}

		/**
		 * Leaves strings null and numbers 0; it still needs an enclosing ErrorAudioAll instance
		 * because the class is not static.
		 */
		public ErrorAudio() {
		}

		public ErrorAudio(int id, String errorCode, int audioId, String memo, int priority) {
			this.id = id;
			this.errorCode = errorCode;
			this.audioId = audioId;
			this.memo = memo;
			this.priority = priority;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getErrorCode() {
			return errorCode;
		}

		public void setErrorCode(String errorCode) {
			this.errorCode = errorCode;
		}

		public int getAudioId() {
			return audioId;
		}

		public void setAudioId(int audioId) {
			this.audioId = audioId;
		}

		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}

		public int getPriority() {
			return priority;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		@Override
		public String toString() {
			return "ErrorAudio{" +
					"id=" + id +
					", errorCode='" + errorCode + '\'' +
					", audioId=" + audioId +
					", memo='" + memo + '\'' +
					", priority=" + priority +
					'}';
		}
	}
}

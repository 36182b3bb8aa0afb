/*
 * Records one event from a data transfer: an event code and message, plus the file's name, path
 * and cache path, its total and sent sizes, and its creation and modification times. Fields are
 * public and can be set directly or through setters; string getters turn null into an empty
 * string, while toString shows the raw values.
 */
package com.obrevo.entities;

import unnamed.StringConcat;

/**
 * 用于向云游戏侧发送数据传输过程中产生事件的实体类
 */
public class TransDataEntity {
	/**
	 * It has no initializer, so it starts at 0, like every other numeric field here.
	 */
	public int errorCode;//事件码。
	public String errorMsg = null;//错误消息。
	public String cachePath = null;//缓存路径。
	public String fileName = null;//发送文件名称。
	public long fileSize = 0;//文件大小。
	/**
	 * Tracks how much of fileSize has been sent; with a fileSize of 4096 and a currentSize of
	 * 1024, a quarter of the file is done.
	 */
	public long currentSize = 0;//当前已发送的文件大小。
	public long fileCTime = 0;//文件的创建时间。
	public long fileMTime = 0;//文件最后一次修改时间。
	public String filePath = null;//文件路径。

	public String getCachePath() {
		return cachePath == null ? "" : cachePath;
	}

	public long getCurrentSize() {
		return currentSize;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg == null ? "" : errorMsg;
	}

	public long getFileCTime() {
		return fileCTime;
	}

	public long getFileMTime() {
		return fileMTime;
	}

	public String getFileName() {
		return fileName == null ? "" : fileName;
	}

	public String getFilePath() {
		return filePath == null ? "" : filePath;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setCachePath(String cachePath) {
		this.cachePath = cachePath;
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setFileCTime(long fileCTime) {
		this.fileCTime = fileCTime;
	}

	public void setFileMTime(long fileMTime) {
		this.fileMTime = fileMTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * String fields appended through StringBuilder print as null when unset, unlike what their
	 * getters return.
	 */
	@Override
	public String toString() {
		return StringConcat.appendTwo(new StringBuilder("TransDataEntity{errorCode=").append(errorCode)
				.append(", errorMsg='").append(errorMsg)
				.append("', cachePath='").append(cachePath)
				.append("', fileName='").append(fileName)
				.append("', fileSize=").append(fileSize)
				.append(", currentSize=").append(currentSize)
				.append(", fileCTime=").append(fileCTime)
				.append(", fileMTime=").append(fileMTime)
				.append(", filePath='"), filePath, "'}");
	}
}

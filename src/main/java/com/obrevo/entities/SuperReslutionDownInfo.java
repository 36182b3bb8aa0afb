/*
 * Pairs super-resolution package info with a file, and treats two instances as the same whenever
 * their infos are equal, whatever file they hold.
 */
package com.obrevo.entities;

import java.io.File;
import java.util.Objects;

public class SuperReslutionDownInfo {
	private SuperResolutionInfo mSuperResolutionInfo;
	private File file;
	public SuperReslutionDownInfo(SuperResolutionInfo info,File file){
		this.mSuperResolutionInfo = info;
		this.file = file;
	}
	/**
	 * The file is ignored, so equality follows SuperResolutionInfo.equals, which compares only the
	 * package MD5.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;  
		if (obj == null || getClass() != obj.getClass()) return false;
		SuperReslutionDownInfo that = (SuperReslutionDownInfo) obj;
		return Objects.equals(mSuperResolutionInfo, that.mSuperResolutionInfo);
	}
	public File getFile() {
		return file;
	}
	public SuperResolutionInfo getSuperResolutionInfo() {
		return mSuperResolutionInfo;
	}
	/**
	 * Hashes only the info, matching equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(mSuperResolutionInfo);
	}
	public void setFile(File file) {
		this.file = file;
	}
	public void setSuperResolutionInfo(SuperResolutionInfo superResolutionInfo) {
		mSuperResolutionInfo = superResolutionInfo;
	}
}

package com.valletro.upgrade.aphrodite.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One upgrade check's answer: the newer version (code, name, shown number), where its apk is, how
 * large it is, and whether the upgrade is forced. Travels in bundles under "UpdateResult".
 */
public class UpdateResult implements Parcelable {
    public int versionCode;
    public String versionName;
    public String versionNumber;
    public String downloadUrl;
    public String fileSize;
    public boolean isForce;

    public UpdateResult() {
    }

    protected UpdateResult(Parcel in) {
        versionCode = in.readInt();
        versionName = in.readString();
        versionNumber = in.readString();
        downloadUrl = in.readString();
        fileSize = in.readString();
        isForce = in.readByte() != 0;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isForce() {
        return isForce;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(versionNumber);
        dest.writeString(downloadUrl);
        dest.writeString(fileSize);
        dest.writeByte((byte) (isForce ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateResult> CREATOR = new Creator<UpdateResult>() {
        @Override
        public UpdateResult createFromParcel(Parcel in) {
            return new UpdateResult(in);
        }

        @Override
        public UpdateResult[] newArray(int size) {
            return new UpdateResult[size];
        }
    };
}

/*
 * Holds a permission's key, label, group, description and risk text in public mutable fields, and
 * toString prints all five.
 */
package com.zennorio.xianjian.mi.bean;

public class Permission {
    public String mDescription;
    public String mGroup;
    public String mKey;
    public String mLabel;
    public String mRisky;

    @Override
    public String toString() {
        return "Permission{mKey='" + mKey + '\'' + ", mLabel='" + mLabel + '\'' + ", mGroup='" + mGroup + '\'' + ", mDescription='" + mDescription + '\'' + ", mRisky='" + mRisky + '\'' + '}';
    }
}

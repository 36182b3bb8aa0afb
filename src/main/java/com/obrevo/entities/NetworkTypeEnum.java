/*
 * Lists the network kinds, and each constant carries an integer reportValue from -1 to 3 and a
 * Chinese description. toString labels reportValue as "value".
 */
package com.obrevo.entities;

public enum NetworkTypeEnum {
  NOT_CONNECTED(-1,"无网络"),
  CONNECTED(0,"有网络，但是不是wifi跟蜂窝网络，可能是蓝牙有线之类的"),
  WIFI(1,"wifi网络"),
  MOBILE(2,"蜂窝网络"),
  ETHERNET(3,"以太网");

  public int reportValue;
  public String explain;
  NetworkTypeEnum(int i,String s) {
      this.reportValue=i;
      this.explain=s;
  }


  @Override
  public String toString() {
    return "NetworkTypeEnum{"+
        "value="+reportValue+
        ", explain='"+explain+'\''+
        '}';
  }
}

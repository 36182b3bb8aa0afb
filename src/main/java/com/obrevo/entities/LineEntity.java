/*
 * Pairs a line type with the line's IP address; its getters return the stored values as they are,
 * null included.
 */
package com.obrevo.entities;

import java.io.Serializable;

import unnamed.StringConcat;

public class LineEntity implements Serializable {
    private String type;//线路类型
    private String lineIp;//线路ip

    public String getLineIp() {
        return lineIp;
    }

    public String getType() {
        return type;
    }

    public void setLineIp(String mLineIp) {
        lineIp = mLineIp;
    }

    public void setType(String mType) {
        type = mType;
    }

    @Override
    public String toString() {
        // A null lineIp is printed as the text null by StringBuilder.append.
        return StringConcat.appendTwo(new StringBuilder("LineEntity{lineIp='").append(lineIp)
                .append("', type='"), type, "'}");
    }
}

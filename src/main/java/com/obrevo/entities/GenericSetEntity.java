/*
 * Pairs a GenericMethodEnum with a single string argument. The constructor and setters store a
 * null argument as it is, while getParam returns "" in its place.
 */
package com.obrevo.entities;

import com.obrevo.solid.entity.GenericMethodEnum;
public class GenericSetEntity {
    public GenericMethodEnum genericMethodEnum;
    public String param;

    public GenericSetEntity(GenericMethodEnum genericMethodEnum,String arg){
        this.genericMethodEnum=genericMethodEnum;
        this.param =arg;
    }
    public GenericMethodEnum getGenericMethodEnum() {
        return genericMethodEnum;
    }

    public String getParam() {
        return param==null?"":param;
    }

    public void setGenericMethodEnum(GenericMethodEnum genericMethodEnum) {
        this.genericMethodEnum = genericMethodEnum;
    }

    public void setParam(String param) {
        this.param = param;
    }
}

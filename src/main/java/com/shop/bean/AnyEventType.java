/*
 * Carries one message string, set once at construction and read back through getMess.
 */
package com.shop.bean;

public class AnyEventType {
    private String mess;

    public AnyEventType(String s){
        this.mess=s;
    }

    public String getMess() {
        return mess;
    }
}

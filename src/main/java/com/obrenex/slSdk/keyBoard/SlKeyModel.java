/*
 * Mutable pair of a key's Integer code and display label; fields are public and also reachable
 * through getters and setters, and the boxed code may be null.
 */
package com.obrenex.slSdk.keyBoard;

public class SlKeyModel {
    public Integer keyCode;   //按键值
    public String keyLabel; //按键显示的字符
    public SlKeyModel(Integer keyCode, String keyLabel){
        this.keyCode = keyCode;
        this.keyLabel = keyLabel;
    }
    public Integer getKeyCode() {
        return keyCode;
    }
    public String getKeyLabel() {
        return keyLabel;
    }
    public void setKeyCode(Integer keyCode) {
        this.keyCode = keyCode;
    }
    public void setKeyLabel(String keyLabel) {
        this.keyLabel = keyLabel;
    }
}

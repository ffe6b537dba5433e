/*
 * Plain data holder for a push payload: a type string plus one nested key/value pair (ParamBean).
 * All fields are public, so the getters and setters are just one way of reaching them.
 */
package com.obrenex.slSdk.umeng.push;

public class PushMessage {
  public String type;
  public ParamBean params;

  public String getType() {
    return type;
  }

  public ParamBean getParams() {
    return params;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setParams(ParamBean params) {
    this.params = params;
  }

  public static class ParamBean {
    public String key;
    public String value;

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}

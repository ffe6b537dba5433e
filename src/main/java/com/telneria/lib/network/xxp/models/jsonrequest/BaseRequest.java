/*
 * Request base holding a single useScena string, set through a constructor or the setter.
 */
package com.telneria.lib.network.xxp.models.jsonrequest;

public class BaseRequest {
    private String useScena;

    public BaseRequest(String useScena) {
        this.useScena = useScena;
    }

    public BaseRequest() {
        // The no-argument form starts with an empty string rather than null.
        setUseScena("");
    }

    public String getUseScena() {
        return useScena;
    }

    public void setUseScena(String useScena) {
        this.useScena = useScena;
    }

}

package com.norravia.trtc.mvp.base;

/**
 * Describe: M层的公共基类, holding the presenter its results go to.
 */
public abstract class BaseModel<P extends BasePresenter, CONTRACT> {
    protected P p;

    public BaseModel(P p) {
        this.p = p;
    }

    public abstract CONTRACT getContract();
}

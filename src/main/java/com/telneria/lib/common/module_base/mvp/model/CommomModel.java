/*
 * A concrete model with no added behaviour: it passes the given BasePress to BaseModel, and
 * BasePresenter creates one with itself as that press.
 */
package com.telneria.lib.common.module_base.mvp.model;

import com.telneria.lib.common.module_base.base.BaseModel;
import com.telneria.lib.common.module_base.base.BasePress;

/*******************************
 * 功能说明：通用model
 *******************************/

public class CommomModel extends BaseModel<BasePress> {
    public CommomModel(BasePress press) {
        super(press);
    }
}

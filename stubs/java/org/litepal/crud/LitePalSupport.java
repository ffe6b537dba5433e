// Stand-in for LitePal (org.litepal, not served): a model saved through LitePal's store.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        LitePal.saveAll(java.util.Collections.singletonList(this));
        return true;
    }
}

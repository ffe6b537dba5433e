// Stand-in for the YS pay control (vendor jar, a host payment service, not served). It keeps the
// last request and pays nothing: no result comes back, so the order stays unpaid.
package core;

import android.app.Activity;

public class PayImp {
    public static RequestEntity lastRequest;

    public static void pay(Activity activity, RequestEntity request) {
        lastRequest = request;
    }
}

// Stand-in for BasePopup 2.x (razerdp.basepopup, not served): the members the program's popups call,
// on top of android.widget.PopupWindow. The content view is made in the constructor (subclasses look
// up their views right after super(context)); showPopupWindow() shows it over the activity's window
// at the popup gravity, or under an anchor view; the show animation is run on the content.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final PopupWindow window;
    private final View contentView;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        // a frame that dims what lies behind the popup and catches touches outside the content
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0x99000000);
        frame.addView(contentView, new FrameLayout.LayoutParams(
                contentView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentView.getLayoutParams().width,
                contentView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentView.getLayoutParams().height,
                Gravity.CENTER));
        frame.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        contentView.setClickable(true);
        frame.setFocusableInTouchMode(true);
        frame.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (backPressEnable) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        window = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        FrameLayout parent = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return view;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        this.outSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        return setAllowDismissWhenTouchOutside(dismiss);
    }

    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        this.backPressEnable = enable;
        return this;
    }

    /**
     * The flag is ignored here, whereas BasePopup uses it to line the dimmed background up with
     * the popup.
     */
    public BasePopupWindow setAlignBackground(boolean align) {
        return this;
    }

    public BasePopupWindow setSoftInputMode(int mode) {
        window.setSoftInputMode(mode);
        return this;
    }

    public void showPopupWindow() {
        window.showAtLocation(activity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        animate();
    }

    public void showPopupWindow(View anchor) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, at[1] + anchor.getHeight());
        animate();
    }

    private void animate() {
        Animation a = onCreateShowAnimation();
        if (a != null) {
            contentView.startAnimation(a);
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        // The window closes at once: nothing here runs onCreateDismissAnimation, whereas BasePopup
        // plays that animation before the popup goes.
        window.dismiss();
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context");
        }
        return (Activity) c;
    }
}

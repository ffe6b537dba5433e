package com.lansavio.base.base.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This holder may carry a data binding. Header, footer and empty rows are built from a plain view
 * and have a null binder.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Views found under itemView are cached by id, so each id is searched once per holder.
     */
    private SparseArray<View> views;

    private B binder;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
    }

    /**
     * The root of the binding becomes itemView.
     */
    public BaseViewHolder(B binder) {
        super(binder.getRoot());
        this.binder = binder;
        views = new SparseArray<View>();
    }

    /**
     * This is null for holders built from a plain view.
     */
    public B getBinder() {
        return binder;
    }

    /**
     * Will return the view by id in the current item view.
     *
     * @param viewId the Id of the view to return.
     * @param <T>    the generic type of the view to return
     * @return the view with the specified Id.
     */
    public <T extends View> T getView(int viewId) {
        // A null result is stored too, but get returns null for it, so a missing id is searched
        // again on each call. Every setter below uses the result directly, so an id absent from
        // the item throws NullPointerException.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. A wrong view type for the id fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    /**
     * Will return the root view of the current item.
     *
     * @return the root view of the current item.
     */
    public View getRootView() {
        return itemView;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id.
     * @param value  The text to put in the text view.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param textId The view id.
     * @param resId The text to put in the text view.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setText(int textId, int resId) {
        // resId is a string resource. An int argument picks this overload, so a number must be
        // turned into a String before it is shown.
        TextView view = getView(textId);
        view.setText(resId);
        return this;
    }

    /**
     * Will set image of an ImageView from a resource id.
     *
     * @param viewId     The view id.
     * @param imageResId The image resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Will set image of an ImageView from a drawable.
     *
     * @param viewId   The view id.
     * @param drawable The image drawable.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Will set the background color of a view.
     *
     * @param viewId The view id.
     * @param color  A color, not a resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Will set the background of a view.
     *
     * @param viewId The view id.
     * @param resId  A resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Will set the text color of a TextView.
     *
     * @param viewId    The view id.
     * @param textColor The text color (not a resource id).
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Will set the text color by a resource id.
     *
     * @param viewId      The view id.
     * @param textColorId The text color resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTextColorRes(int viewId, int textColorId) {
        TextView view = getView(viewId);
        // The color is resolved against the view's own context, so the view's theme applies.
        view.setTextColor(ContextCompat.getColor(view.getContext(), textColorId));
        return this;
    }

    /**
     * Will set the view visibility.
     *
     * @param viewId  The view id.
     * @param visible True for VISIBLE, false for GONE.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE also removes the view's space from the layout. Use the int overload to get
        // INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Will set the view visibility.
     *
     * @param viewId     The view id.
     * @param visibility The view visibility {@link android.view.View#getVisibility()}.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Will associate an object to the view as a tag.
     *
     * @param viewId The view id.
     * @param tag    The tag to associate.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Will associate an object to the view as a tag.
     *
     * @param viewId The view id.
     * @param key    The key of the tag.
     * @param tag    The tag to associate.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTag(int viewId, int key, Object tag) {
        View view = getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * Will check/uncheck a Checkable.
     *
     * @param viewId  The view id.
     * @param checked True to check the Checkable, false to uncheck it.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, or this cast throws ClassCastException.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * Will set a click listener on a view.
     *
     * @param viewId  The view id.
     * @param onClick A listener of click.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener onClick) {
        getView(viewId).setOnClickListener(onClick);
        return this;
    }

    /**
     * Will set a long click listener on a view.
     *
     * @param viewId The view id.
     * @param onLongClick A listener of long click.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener onLongClick) {
        getView(viewId).setOnLongClickListener(onLongClick);
        return this;
    }

}

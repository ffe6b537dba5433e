/*
 * Concrete binding for the calculation-result layout. The constructor maps the layout's views by
 * id into an array, hands them to the parent, and schedules a first binding pass. The dirty flag
 * records whether a pass is pending; the pass itself only clears it, since setVariable stores
 * nothing and no fields are observed.
 */
package com.telneria.model.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

public class XszAssistantActivityCacluationResultBindingImpl extends XszAssistantActivityCacluationResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id gets a slot in the bindings array; slot 0 is the root, so the ids use slots 1
    // to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.tv_assistant_cacluation_result_title, 3);
    sViewsWithIds.put(R.id.textView1, 4);
    sViewsWithIds.put(R.id.tv_assistant_cacluation_result_content, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public XszAssistantActivityCacluationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 6 covers the root plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private XszAssistantActivityCacluationResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by parameter, not by number: the title, in slot 3, is passed last, and
    // textView1, in slot 4, comes before the content in slot 5.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0 exists, so 0x1 marks everything dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

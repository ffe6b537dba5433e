/*
 * Holds final typed references to the four child views of the xy_userinfo_company_item layout,
 * rooted at a LinearLayoutCompat. inflate creates the tree and hands it to bind, which finds
 * company_name, department, job_desc and logo in that order. The binding is built only when all
 * four exist; the first absent id ends the search with a NullPointerException that names it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyUserinfoCompanyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to attach or hand out. The public fields are the views found
   * under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView department;

  @NonNull
  public final AppCompatTextView jobDesc;

  @NonNull
  public final AppCompatImageView logo;

  private XyUserinfoCompanyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView companyName, @NonNull AppCompatTextView department,
      @NonNull AppCompatTextView jobDesc, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.department = department;
    this.jobDesc = jobDesc;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_* attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without adding the view. attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_userinfo_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the resource name of the missing view
    // can be reported.
    int id;
    missingId: {
      id = R.id.company_name;
      AppCompatTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.department;
      AppCompatTextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.job_desc;
      AppCompatTextView jobDesc = rootView.findViewById(id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayoutCompat throws ClassCastException
      // even when every child was found.
      return new XyUserinfoCompanyItemBinding((LinearLayoutCompat) rootView, companyName,
          department, jobDesc, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the test_ding_image layout, holding a LinearLayoutCompat root, six
 * NameTextImageView children and one AppCompatImageView. inflate creates the tree and delegates to
 * bind, which finds the seven children in a fixed order. bind stops at the first ID it cannot find
 * and throws, so a finished binding never holds a null field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.NameTextImageView;

public final class TestDingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NameTextImageView dingImage;

  @NonNull
  public final NameTextImageView dingImage1;

  @NonNull
  public final NameTextImageView dingImage2;

  @NonNull
  public final NameTextImageView dingImage3;

  @NonNull
  public final NameTextImageView dingImage4;

  @NonNull
  public final NameTextImageView dingImage5;

  @NonNull
  public final AppCompatImageView testCombineImage;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private TestDingImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NameTextImageView dingImage, @NonNull NameTextImageView dingImage1,
      @NonNull NameTextImageView dingImage2, @NonNull NameTextImageView dingImage3,
      @NonNull NameTextImageView dingImage4, @NonNull NameTextImageView dingImage5,
      @NonNull AppCompatImageView testCombineImage) {
    this.rootView = rootView;
    this.dingImage = dingImage;
    this.dingImage1 = dingImage1;
    this.dingImage2 = dingImage2;
    this.dingImage3 = dingImage3;
    this.dingImage4 = dingImage4;
    this.dingImage5 = dingImage5;
    this.testCombineImage = testCombineImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestDingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params during inflation; the root is attached
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.test_ding_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestDingImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, so if several views are missing the exception reports the
    // first of them, starting with ding_image.
    missingId: {
      id = R.id.ding_image;
      NameTextImageView dingImage = rootView.findViewById(id);
      if (dingImage == null) {
        break missingId;
      }

      id = R.id.ding_image1;
      NameTextImageView dingImage1 = rootView.findViewById(id);
      if (dingImage1 == null) {
        break missingId;
      }

      id = R.id.ding_image2;
      NameTextImageView dingImage2 = rootView.findViewById(id);
      if (dingImage2 == null) {
        break missingId;
      }

      id = R.id.ding_image3;
      NameTextImageView dingImage3 = rootView.findViewById(id);
      if (dingImage3 == null) {
        break missingId;
      }

      id = R.id.ding_image4;
      NameTextImageView dingImage4 = rootView.findViewById(id);
      if (dingImage4 == null) {
        break missingId;
      }

      id = R.id.ding_image5;
      NameTextImageView dingImage5 = rootView.findViewById(id);
      if (dingImage5 == null) {
        break missingId;
      }

      id = R.id.test_combine_image;
      // The last child is a plain AppCompatImageView, unlike the six NameTextImageView children
      // looked up before it.
      AppCompatImageView testCombineImage = rootView.findViewById(id);
      if (testCombineImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which the layout's root element must match.
      return new TestDingImageBinding((LinearLayoutCompat) rootView, dingImage, dingImage1,
          dingImage2, dingImage3, dingImage4, dingImage5, testCombineImage);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

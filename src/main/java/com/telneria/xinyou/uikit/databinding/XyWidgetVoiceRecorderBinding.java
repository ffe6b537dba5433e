/*
 * Binds the xy_widget_voice_recorder layout, whose root is a CardView holding recording_hint,
 * sv_wave, voice_anim and voice_cancel. inflate builds the tree and passes it to bind, which
 * resolves the four ids in that order and then casts the root. The root is stored twice, as
 * rootView and as voiceRoot. A missing id ends binding with a NullPointerException that names it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.xinyou.uikit.R;

public final class XyWidgetVoiceRecorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final SurfaceView svWave;

  @NonNull
  public final LottieAnimationView voiceAnim;

  @NonNull
  public final AppCompatImageView voiceCancel;

  /**
   * Not found by id: this is the root CardView, the same object getRoot returns.
   */
  @NonNull
  public final CardView voiceRoot;

  private XyWidgetVoiceRecorderBinding(@NonNull CardView rootView,
      @NonNull TextView recordingHint, @NonNull SurfaceView svWave,
      @NonNull LottieAnimationView voiceAnim, @NonNull AppCompatImageView voiceCancel,
      @NonNull CardView voiceRoot) {
    this.rootView = rootView;
    this.recordingHint = recordingHint;
    this.svWave = svWave;
    this.voiceAnim = voiceAnim;
    this.voiceCancel = voiceCancel;
    this.voiceRoot = voiceRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyWidgetVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_widget_voice_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyWidgetVoiceRecorderBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups run before any cast, so a missing child is reported even when the root is
    // not a CardView.
    missingId: {
      id = R.id.recording_hint;
      TextView recordingHint = rootView.findViewById(id);
      if (recordingHint == null) {
        break missingId;
      }

      id = R.id.sv_wave;
      SurfaceView svWave = rootView.findViewById(id);
      if (svWave == null) {
        break missingId;
      }

      id = R.id.voice_anim;
      LottieAnimationView voiceAnim = rootView.findViewById(id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_cancel;
      AppCompatImageView voiceCancel = rootView.findViewById(id);
      if (voiceCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, after all children were found.
      CardView voiceRoot = (CardView) rootView;

      return new XyWidgetVoiceRecorderBinding((CardView) rootView, recordingHint, svWave, voiceAnim,
          voiceCancel, voiceRoot);
    }
    // id still holds the last id tried, which is the missing one, for example R.id.voice_anim if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

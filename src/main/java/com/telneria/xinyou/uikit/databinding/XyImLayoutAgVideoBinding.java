/*
 * Gives typed access to the views of the xy_im_layout_ag_video layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds each required child
 * of the root by its R.id, stops at the first one that is absent and throws with that ID's
 * resource name. If every child is found, bind hands them all to the private constructor. Every
 * field is final, so one instance stays tied to the single view tree it was bound to.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.video.uichange.view.LoadingView;
import com.telneria.xinyou.uikit.ui.im.video.uichange.view.PlayAndPauseView;

/**
 * Instances come only from bind, because the constructor is private. There are no setters, so
 * binding a different view tree means calling bind again and getting a new object.
 */
public final class XyImLayoutAgVideoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  /**
   * Declared as CheckBox, so the view found under R.id.lock must be a CheckBox or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox lock;

  @NonNull
  public final ImageView nextBottom;

  @NonNull
  public final TextView nextSet;

  /**
   * Uses the custom PlayAndPauseView type, so the same cast rule applies: a view of another class
   * under R.id.playAndPauseView makes bind throw ClassCastException.
   */
  @NonNull
  public final PlayAndPauseView playAndPauseView;

  /**
   * Uses the custom LoadingView type, distinct from the plain ProgressBar held in loading; each
   * has its own ID and its own check in bind.
   */
  @NonNull
  public final LoadingView playerNewLoading;

  @NonNull
  public final TextView playerNotNetWorkContent;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root; the related content and retry
   * TextViews are looked up separately by their own IDs.
   */
  @NonNull
  public final ConstraintLayout playerNotNetWorkLayout;

  @NonNull
  public final TextView playerNotNetWorkRetry;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView quickRetreat;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView startBottom;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSelectParts;

  @NonNull
  public final TextView tvSpeed;

  /**
   * A RelativeLayout separate from the root, found by its own ID rather than taken from rootView.
   */
  @NonNull
  public final RelativeLayout videoControlLayout;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Stores each view exactly as given, with no checks of its own. bind rejects nulls before
   * calling it, so every field is non-null once an instance exists.
   */
  private XyImLayoutAgVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fastForward, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull CheckBox lock, @NonNull ImageView nextBottom,
      @NonNull TextView nextSet, @NonNull PlayAndPauseView playAndPauseView,
      @NonNull LoadingView playerNewLoading, @NonNull TextView playerNotNetWorkContent,
      @NonNull ConstraintLayout playerNotNetWorkLayout, @NonNull TextView playerNotNetWorkRetry,
      @NonNull ImageView poster, @NonNull ImageView quickRetreat, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView screen,
      @NonNull ImageView start, @NonNull ImageView startBottom, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvSelectParts, @NonNull TextView tvSpeed,
      @NonNull RelativeLayout videoControlLayout, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fastForward = fastForward;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lock = lock;
    this.nextBottom = nextBottom;
    this.nextSet = nextSet;
    this.playAndPauseView = playAndPauseView;
    this.playerNewLoading = playerNewLoading;
    this.playerNotNetWorkContent = playerNotNetWorkContent;
    this.playerNotNetWorkLayout = playerNotNetWorkLayout;
    this.playerNotNetWorkRetry = playerNotNetWorkRetry;
    this.poster = poster;
    this.quickRetreat = quickRetreat;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.screen = screen;
    this.start = start;
    this.startBottom = startBottom;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvSelectParts = tvSelectParts;
    this.tvSpeed = tvSpeed;
    this.videoControlLayout = videoControlLayout;
    this.videoCurrentTime = videoCurrentTime;
  }

  /**
   * Fulfils ViewBinding; the return type is narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static XyImLayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static XyImLayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's LayoutParams from it. Attaching
    // is left false so that inflate returns the layout's own root rather than the parent; the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.xy_im_layout_ag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up 37 views in the order the fields are declared. It returns a binding only when all 37
   * are found.
   */
  @NonNull
  public static XyImLayoutAgVideoBinding bind(@NonNull View rootView) {
    // Assigned just before each findViewById, so at a break it holds the ID of the view that was
    // absent.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; the return inside the
    // block is reached only when every lookup succeeds. For example, if back is found but
    // back_tiny is not, id equals R.id.back_tiny at the break and the message names that resource.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants, including rootView itself. The
      // result is cast to the variable's declared type on assignment.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = rootView.findViewById(id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = rootView.findViewById(id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      CheckBox lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next_bottom;
      ImageView nextBottom = rootView.findViewById(id);
      if (nextBottom == null) {
        break missingId;
      }

      id = R.id.next_set;
      TextView nextSet = rootView.findViewById(id);
      if (nextSet == null) {
        break missingId;
      }

      id = R.id.playAndPauseView;
      PlayAndPauseView playAndPauseView = rootView.findViewById(id);
      if (playAndPauseView == null) {
        break missingId;
      }

      id = R.id.player_newLoading;
      LoadingView playerNewLoading = rootView.findViewById(id);
      if (playerNewLoading == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_content;
      TextView playerNotNetWorkContent = rootView.findViewById(id);
      if (playerNotNetWorkContent == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_layout;
      ConstraintLayout playerNotNetWorkLayout = rootView.findViewById(id);
      if (playerNotNetWorkLayout == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_retry;
      TextView playerNotNetWorkRetry = rootView.findViewById(id);
      if (playerNotNetWorkRetry == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = rootView.findViewById(id);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_bottom;
      ImageView startBottom = rootView.findViewById(id);
      if (startBottom == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_select_parts;
      TextView tvSelectParts = rootView.findViewById(id);
      if (tvSelectParts == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      RelativeLayout videoControlLayout = rootView.findViewById(id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = rootView.findViewById(id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a RelativeLayout. It
      // runs only after every child lookup has succeeded.
      return new XyImLayoutAgVideoBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fastForward,
          fullscreen, layoutBottom, layoutTop, loading, lock, nextBottom, nextSet, playAndPauseView,
          playerNewLoading, playerNotNetWorkContent, playerNotNetWorkLayout, playerNotNetWorkRetry,
          poster, quickRetreat, replayText, retryBtn, retryLayout, screen, start, startBottom,
          startLayout, surfaceContainer, title, total, tvSelectParts, tvSpeed, videoControlLayout,
          videoCurrentTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException for an ID these resources do not know. The local variable
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller gets either a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

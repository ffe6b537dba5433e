/*
 * Shows a share board anchored at the bottom, with share targets laid out in a grid; tapping one
 * shares a web page through UmengUtils. setShare() turns an UmShare into SharePlatform rows,
 * refills the list the ShareAdapter already holds and sets the grid's column count.
 * setShareListener() supplies the callback that is passed on to each share. A tap passes a
 * quick-click guard and then an install check, which may show a dialog or toast. The share runs
 * only if data is present, and the popup is dismissed afterwards. The board slides in and out
 * vertically over 200 ms.
 */
package com.obrenex.slSdk.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.base.dialog.ConfirmDialog;
import com.obrenex.slSdk.base.popup.basepopup.BasePopupWindow;
import com.obrenex.slSdk.umeng.UmengUtils;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slSdk.utils.SlPhoneUtil;
import com.obrenex.slSdk.utils.SlScreenUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

/**友盟第三方分享*/
public class UmengSharePopup extends BasePopupWindow {
  public static final String TAG="UmengSharePopup";
  public static final int MAX_SPAN_COUNT = 4;
  
  public View popupView;
  public PopupWindow popupWindow;
  public TextView cancelView;
  public RecyclerView recyclerView;
  public GridLayoutManager layoutManager;
  public ShareAdapter adapter;
  
  public UMShareListener shareListener;//分享监听
  public List<SharePlatform> platforms;//分享平台列表
  public ShareData shareData;//分享数据
  
  public boolean useDialog=true;//安装dialog提示,true显示dialog,否则显示toast
  
  /**
   * Looks up recyclerView and tv_cancel in the content view, so the layout returned by
   * onCreateContentView must contain both ids.
   */
  public UmengSharePopup(Activity context) {
    super(context);
    setPopupGravity(Gravity.BOTTOM);
    
    recyclerView = getContentView().findViewById(R.id.recyclerView);
    cancelView = getContentView().findViewById(R.id.tv_cancel);
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    
    //每行最多显示4项
    layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    // The grid starts at four columns; setShare() later narrows it to the actual platform count.
    recyclerView.setLayoutManager(layoutManager);
    
    platforms = new ArrayList<>();
    // The adapter gets the same list object that setShare() clears and refills, so later changes
    // need only a notify call, not a new adapter.
    adapter = new ShareAdapter(context, platforms)
                      .setItemClickListener(new OnShareItemClickListener() {
                        // The install check is evaluated first and may show its prompt. The share
                        // runs only when that check passes and shareData is set, and the popup is
                        // dismissed in either case.
                        @Override public void onItemClick(SharePlatform platform, int position) {
                          //判断平台是否有安装,然后分享
                          if (isInstalled(platform.getMedia()) && shareData!=null){
                            UmengUtils.getInstance()
                                    .shareWebPage(context, SharePlatform.getMedia(platform),
                                                  ShareData.getTitle(shareData),ShareData.getText(shareData),
                                                  ShareData.getImageUrl(shareData),ShareData.getTargetUrl(shareData),
                                                  shareListener);
                          }
                          dismiss();
                        }
                      });
    recyclerView.setAdapter(adapter);
    // Adds 10 dp below every grid cell to space the rows; the other sides keep the offsets from
    // super.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom=SlScreenUtils.dp2px(10.0F);
      }
    });
  }
  
  /**
   * Moves the content 350 dp down from its place in 200 ms; onCreateShowAnimation plays the
   * reverse path.
   */
  @Override public Animation onCreateDismissAnimation() {
    TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                                                          SlScreenUtils.dp2px(350.0F));
    animation.setDuration(200);
    return animation;
  }
  
  @Override public Animation onCreateShowAnimation() {
    TranslateAnimation animation = new TranslateAnimation(0, 0, SlScreenUtils.dp2px(350.0F), 0);
    animation.setDuration(200);
    return animation;
  }
  
  /**
   * Inflates the board layout that the constructor searches for its views.
   */
  @Override public View onCreateContentView() {
    return createPopupById(R.layout.slsdk_umeng_share_popup);
  }
  
  /**
   * 设置分享
   */
  public UmengSharePopup setShare(UmShare share) {
    // Resetting first means a null share leaves an empty board with no data, instead of keeping
    // the previous platforms.
    platforms.clear();
    shareData=null;
    
    if (share!=null){
      shareData=share.getShareData();
      platforms.addAll(createPlatforms(share.getPlatforms()));
      // Columns equal the platform count capped at four, with a floor of one: 3 platforms give 3
      // columns, 6 give 4 columns on two rows, and 0 gives 1.
      layoutManager.setSpanCount(Math.max(1, platforms.size()<=4?platforms.size():4));
    }
    
    // Needed because the adapter's list was changed in place rather than replaced.
    adapter.notifyDataSetChanged();
    return this;
  }
  
  /**设置分享监听*/
  public UmengSharePopup setShareListener(UMShareListener shareListener) {
    this.shareListener = shareListener;
    return this;
  }
  
  /**
   * 创建分享平台
   */
  private List<SharePlatform> createPlatforms(SHARE_MEDIA[] medias) {
    // Returns an empty list when medias is null; each media yields at most one entry, kept in
    // array order.
    List<SharePlatform> list = new ArrayList<>();
    if (medias!=null)
      for (SHARE_MEDIA media : medias) {
        SnsPlatform snsPlatform=media.toSnsPlatform();
        
        int iconResId;
        try {
          // Looks up the drawable whose name the SDK gives for this media; any exception falls
          // back to the default menu icon.
          iconResId=ResContainer.getResourceId(getContext(),"drawable",snsPlatform.mIcon);
        } catch (Exception e) {
          iconResId=R.drawable.umeng_socialize_menu_default;
        }
        // Prefers the SDK's display word. Without one, only five media have built-in labels, and
        // any other media is left off the board.
        if (!TextUtils.isEmpty(snsPlatform.mShowWord))
          list.add(new SharePlatform(iconResId, snsPlatform.mShowWord, media));
        else if (media == SHARE_MEDIA.WEIXIN)
          list.add(new SharePlatform(iconResId, "微信", media));
        else if (media == SHARE_MEDIA.WEIXIN_CIRCLE)
          list.add(new SharePlatform(iconResId, "朋友圈", media));
        else if (media == SHARE_MEDIA.QQ)
          list.add(new SharePlatform(iconResId, "QQ", media));
        else if (media == SHARE_MEDIA.QZONE)
          list.add(new SharePlatform(iconResId, "QQ空间", media));
        else if (media == SHARE_MEDIA.MORE)
          list.add(new SharePlatform(iconResId, "更多", media));
      }
    return list;
  }
  
  /**
   * 判断本地是否存在响应的app,如果不存在,则提示
   */
  private boolean isInstalled(SHARE_MEDIA platform) {
    // Maps a media to the package of the app it needs plus a label for the prompt; WEIXIN and
    // WEIXIN_CIRCLE share one package, as do QQ and QZONE.
    String packageName="";
    String tintText="";
    
    if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
      packageName="com.tencent.mm";
      tintText="微信";
    } else if (platform == SHARE_MEDIA.QQ) {
      packageName="com.tencent.mobileqq";
      tintText="QQ";
    } else if (platform == SHARE_MEDIA.QZONE) {
      packageName="com.tencent.mobileqq";
      tintText="QQ空间";
    } else if (platform == SHARE_MEDIA.SINA) {
      packageName="com.sina.weibo";
      tintText="新浪";
    }
    
    return isAppInstalled(packageName,tintText);
  }
  
  /**
   * An empty package name (a platform that needs no app, such as MORE) returns true and shows no
   * prompt. The prompt appears only when the package is known but not found, as a dialog or a toast
   * depending on useDialog.
   */
  private boolean isAppInstalled(String packageName, String tintText) {
    if (!TextUtils.isEmpty(packageName)) {
      if (!ApkUtils.checkApkExist(getContext(), packageName)) {
        //提示未安装
        if (useDialog){
          showInstallDialog(packageName,tintText);
        }else
          Toast.makeText(getContext(), "手机未安装"+tintText+"客户端", Toast.LENGTH_SHORT).show();
        return false;
      }
      return true;
    }
    return true;
  }
  
  private void showInstallDialog(String packageName, String tintText){
    // A one-button notice whose only button closes the dialog.
    ConfirmDialog dialog = new ConfirmDialog(getContext())
                                   .setTitleText("提示")
                                   .setContentText("手机未安装"+tintText+"客户端")
                                   .setContentGravity(Gravity.START)
                                   .setLeftText("知道了")
                                   .setLeftClickListener(new ConfirmDialog.OnButtonClickListener() {
                                     @Override
                                     public void onClick(ConfirmDialog dialog) {
                                       dialog.dismiss();
                                     }
                                   });
    dialog.show();
  }
  
  
  /**
   * Binds each SharePlatform to one grid cell and reports taps through itemClickListener. The list
   * is held by reference, so it shows whatever the popup puts in it.
   */
  public static class ShareAdapter extends RecyclerView.Adapter<ShareHolder> {
    public Context context;
    public List<SharePlatform> platforms;
    
    public OnShareItemClickListener itemClickListener;
    
    public ShareAdapter(Context context, List<SharePlatform> platforms) {
      this.context = context;
      this.platforms = platforms;
    }
    
    @Override public int getItemCount() {
      return platforms.size();
    }
    
    public ShareAdapter setItemClickListener(OnShareItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
      return this;
    }
    
    @Override public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.slsdk_item_umeng_share_popup, parent, false);
      return new ShareHolder(view);
    }
    
    @Override public void onBindViewHolder(@NonNull ShareHolder holder, int position) {
      // The platform is captured at bind time, so a recycled cell reports the platform last bound
      // to it.
      final SharePlatform platform = platforms.get(position);
      holder.icon.setImageResource(platform.getIconRes());
      holder.label.setText(platform.getLabel());
      
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Taps that SlPhoneUtil reports as too quick are dropped before reaching the listener,
          // and with a null listener the tap is ignored.
          if (SlPhoneUtil.isQuickClick()){
            return;
          }
          if (itemClickListener != null) {
            itemClickListener.onItemClick(platform, position);
          }
        }
      });
    }
  }
  
  /**
   * Caches the icon and label views of one cell inflated from slsdk_item_umeng_share_popup.
   */
  public static class ShareHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;
    
    public ShareHolder(View itemView) {
      super(itemView);
      
      icon = itemView.findViewById(R.id.sl_um_img);
      label = itemView.findViewById(R.id.sl_um_text);
    }
  }
  
  /**
   * Called with the tapped platform and its adapter position.
   */
  public interface OnShareItemClickListener {
    void onItemClick(SharePlatform platform, int position);
  }

  /**
   * One board entry, built by createPlatforms: the icon resource, the shown label and the media it
   * shares to.
   */
  public static class SharePlatform {
    public int iconRes;
    public String label;
    public SHARE_MEDIA media;
    
    public SharePlatform(int iconRes, String label, SHARE_MEDIA media) {
      this.iconRes = iconRes;
      this.label = label;
      this.media = media;
    }
    
    public SHARE_MEDIA getMedia() {
      return media;
    }
    
    public String getLabel() {
      return label;
    }
    
    public int getIconRes() {
      return iconRes;
    }
    
    /**
     * Static form of getMedia() used by the click handler; it reads the argument's field, so the
     * argument must not be null.
     */
    public static  SHARE_MEDIA getMedia(SharePlatform sharePlatform){
      return sharePlatform.getMedia();
    }
    
    public void setIconRes(int iconRes) {
      this.iconRes = iconRes;
    }
    
    public void setLabel(String label) {
      this.label = label;
    }
    
    public void setMedia(SHARE_MEDIA media) {
      this.media = media;
    }
  }
  
  /**分享数据*/
  public static class ShareData{
    public String title;
    public String text;
    public String imageUrl;
    public String targetUrl;
    
    /**
     * Holds the four values handed to shareWebPage, in the order title, text, image URL, target
     * URL.
     */
    public ShareData(String title, String text, String imageUrl, String targetUrl) {
      this.title = title;
      this.text = text;
      this.imageUrl = imageUrl;
      this.targetUrl = targetUrl;
    }
  
    /**
     * Each static getter delegates to the instance getter of its argument, which must be non-null.
     */
    public static String getText(ShareData umShare){
      return umShare.getText();
    }
  
    public static String getImageUrl(ShareData umShare){
      return umShare.getImageUrl();
    }
  
    public static String getTitle(ShareData umShare){
      return umShare.getTitle();
    }
  
    public static String getTargetUrl(ShareData umShare){
      return umShare.getTargetUrl();
    }
    
    public String getText() {
      return text;
    }
    
    public String getImageUrl() {
      return imageUrl;
    }
    
    public String getTitle() {
      return title;
    }
    
    public String getTargetUrl() {
      return targetUrl;
    }
    
    public void setText(String text) {
      this.text = text;
    }
    
    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }
    
    public void setTitle(String title) {
      this.title = title;
    }
    
    public void setTargetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
    }
  }
  
  /**友盟分享数据*/
  public static class UmShare{
    /**
     * Pairs the content with the media to offer; setShare() reads both.
     */
    public ShareData shareData;
    public SHARE_MEDIA[] platforms;
    
    public UmShare(ShareData shareData, SHARE_MEDIA[] platforms) {
      this.shareData=shareData;
      this.platforms=platforms;
    }
    
    public ShareData getShareData() {
      return shareData;
    }
    
    public SHARE_MEDIA[] getPlatforms() {
      return platforms;
    }
    
    public void setShareData(ShareData shareData) {
      this.shareData = shareData;
    }
    
    public void setPlatforms(SHARE_MEDIA[] platforms) {
      this.platforms = platforms;
    }
  }
}

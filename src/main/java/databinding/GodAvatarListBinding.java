/*
 * Gathers the id-bearing views of god_avatar_list into one holder, so screen code can reach its
 * images, Lottie animations, lists, buttons and containers without repeated lookups. inflate
 * creates the view tree and hands it to bind. bind walks the ids in a fixed order, converts each
 * lookup to the field's declared type and wraps the god_avatar_music include in its own binding.
 * Only after all views are found does it call the private constructor; the first absent id ends
 * the walk with a NullPointerException naming it. The field list, the constructor and bind's final
 * call must agree position by position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.RelativeLayout;
import com.google.android.material.card.MaterialCardView;
import com.fennevia.R;

/**
 * View binding for the layout {@code god_avatar_list}: one field for each view of the layout that
 * has an id.
 */
public final class GodAvatarListBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts whatever view it is given to LinearLayout, and getRoot
   * hands this same object back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view at avatar_lottie to be a LottieAnimationView or subclass; any other
   * class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView avatarLottie;

  /**
   * One of several ConstraintLayout fields, each resolved from its own id, so layout changes made
   * through one do not touch the others.
   */
  @NonNull
  public final ConstraintLayout thaliView;

  /**
   * Separate from avatarRecyclerView and rvAvatars; each comes from its own id, so an adapter set
   * on one does not reach the others.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivFlame;

  @NonNull
  public final ImageView ivThaliGradOverlay;

  @NonNull
  public final ImageView ivThaliNudge;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivLeft2Bg;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivTool;

  @NonNull
  public final ImageView ivAura;

  @NonNull
  public final ImageView ivThali;

  @NonNull
  public final FrameLayout flThali;

  @NonNull
  public final ConstraintLayout garlandView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final ImageView imgHomeClock;

  /**
   * Held as an ImageView, as are llCtaBell and llCtaConch; bind's assignments require the views at
   * those ids to be ImageView instances.
   */
  @NonNull
  public final ImageView llCtaClock;

  @NonNull
  public final ImageView llCtaBell;

  @NonNull
  public final ImageView llCtaConch;

  @NonNull
  public final ImageView ivThaliGif;

  @NonNull
  public final ImageView ivFlowerShower;

  @NonNull
  public final ImageView ivAarti;

  @NonNull
  public final ImageView ivRight2Bg;

  /**
   * Both lavRight2 and ivRight2 are LottieAnimationView fields, resolved from the different ids
   * lav_right2 and iv_right2.
   */
  @NonNull
  public final LottieAnimationView lavRight2;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final LottieAnimationView lavAartiAura;

  @NonNull
  public final ImageView ivTemple;

  @NonNull
  public final ImageView ivLeft1Bg;

  @NonNull
  public final LottieAnimationView flowerAnimation;

  @NonNull
  public final ConstraintLayout avatarView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView flowerShowerGif;

  @NonNull
  public final ImageView garlandImage;

  @NonNull
  public final FrameLayout mandirFrame;

  @NonNull
  public final ConstraintLayout mandirLayout;

  @NonNull
  public final ConstraintLayout pillLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed LottieAnimationView, not ImageView; bind casts the view at iv_right2 to that class.
   */
  @NonNull
  public final LottieAnimationView ivRight2;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final FrameLayout pillNudgeContainer;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final FrameLayout flAarti;

  @NonNull
  public final LottieAnimationView aartiDiyaAnim;

  /**
   * Holds the plain View found at R.id.context, not an android Context; any view class is accepted
   * at that id.
   */
  @NonNull
  public final View context;

  /**
   * Holds the plain View found at R.id.layout_params, not a LayoutParams object.
   */
  @NonNull
  public final View layoutParams;

  /**
   * Plain View, so callers must cast before any type-specific call.
   */
  @NonNull
  public final View fadeVisible;

  @NonNull
  public final ImageView ivJee;

  /**
   * Typed Button; the view at cl_bottom_cta must be a Button or subclass for bind to succeed.
   */
  @NonNull
  public final Button clBottomCta;

  @NonNull
  public final ImageView ivVisibility;

  /**
   * A LinearLayout, while ivJee beside it is an ImageView; each comes from its own id.
   */
  @NonNull
  public final LinearLayout llJee;

  @NonNull
  public final ImageView ivLeft3;

  /**
   * Declared as ImageView, so code expecting Lottie calls on this field will not compile.
   */
  @NonNull
  public final ImageView lavMusicIcon;

  @NonNull
  public final ImageView ivThaliLit;

  @NonNull
  public final ImageView ivDiya;

  @NonNull
  public final ImageView ivGodSelection;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final FrameLayout flRight2;

  /**
   * cta5, songBox and godNames are plain View fields; bind accepts any view class at their ids.
   */
  @NonNull
  public final View cta5;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final View songBox;

  @NonNull
  public final View godNames;

  @NonNull
  public final TextView listenNow;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final LottieAnimationView lottieSongsAnimation;

  @NonNull
  public final TextView txtDefaultSong;

  /**
   * godAvatarTempleSetting, godAvatarPrice and glPooja are plain View fields, so callers cast
   * before type-specific use.
   */
  @NonNull
  public final View godAvatarTempleSetting;

  @NonNull
  public final View godAvatarPrice;

  @NonNull
  public final View glPooja;

  @NonNull
  public final FrameLayout flPray;

  /**
   * Holds the nested binding built from the include at god_avatar_music; its inner views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutGodAvatarMusicBinding godAvatarMusic;

  @NonNull
  public final TextView tvBook;

  /**
   * The retention images are declared in the order 1, 4, 3, 2; the constructor and bind's final
   * call keep the same order, so positional arguments line up only while all three stay in step.
   */
  @NonNull
  public final ImageView ivFlowerRetention1;

  @NonNull
  public final ImageView ivFlowerRetention4;

  @NonNull
  public final ImageView ivFlowerRetention3;

  @NonNull
  public final ImageView ivFlowerRetention2;

  @NonNull
  public final FrameLayout flChadawa;

  @NonNull
  public final FrameLayout flOpenReport;

  /**
   * Carpet items run 2 through 7 and then 1, in fields, constructor and bind alike; all share the
   * type ImageView, so a reordering in only one place still compiles.
   */
  @NonNull
  public final ImageView ivCarpetItem2;

  @NonNull
  public final ImageView ivCarpetItem3;

  @NonNull
  public final ImageView ivCarpetItem4;

  @NonNull
  public final ImageView ivCarpetItem5;

  @NonNull
  public final ImageView ivCarpetItem6;

  @NonNull
  public final ImageView ivCarpetItem7;

  @NonNull
  public final ImageView ivCarpetItem1;

  /**
   * Plain View; any view class at ib_search satisfies bind.
   */
  @NonNull
  public final View ibSearch;

  @NonNull
  public final FrameLayout flAartiManager;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ConstraintLayout clRight2;

  @NonNull
  public final ImageView ivCarpet;

  /**
   * btnPaidAartiMode, btnTop and clBottomCta are the Button fields; each needs a Button or
   * subclass at its id.
   */
  @NonNull
  public final Button btnPaidAartiMode;

  /**
   * rlLeft1 to rlLeft3 are RelativeLayout fields, so the views at rl_left1 to rl_left3 must be
   * RelativeLayout instances.
   */
  @NonNull
  public final RelativeLayout rlLeft1;

  @NonNull
  public final RelativeLayout rlLeft2;

  @NonNull
  public final RelativeLayout rlLeft3;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed MaterialCardView; a plain card or frame at mandir_nudge_card fails the cast in bind.
   */
  @NonNull
  public final MaterialCardView mandirNudgeCard;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final ConstraintLayout clCarpet;

  @NonNull
  public final ImageView ivToolNudge;

  @NonNull
  public final FrameLayout flRight1;

  @NonNull
  public final ImageView ivMusic;

  /**
   * Plain View; bind only checks that something exists at v_placeholder.
   */
  @NonNull
  public final View vPlaceholder;

  /**
   * mandirActionLeft and mandirActionRight are both LinearLayout, so swapping them in bind's call
   * would compile unnoticed.
   */
  @NonNull
  public final LinearLayout mandirActionLeft;

  @NonNull
  public final LinearLayout mandirActionRight;

  @NonNull
  public final ImageView ivGarland;

  @NonNull
  public final TextView tvPlayingSongName;

  @NonNull
  public final ImageView ivThaliOverlay;

  @NonNull
  public final ImageView ivDefaultThali;

  @NonNull
  public final FrameLayout mandirContainer;

  /**
   * Last field and last constructor argument; actionView is a plain View.
   */
  @NonNull
  public final View actionView;

  /**
   * Only bind calls this private constructor, which takes every view positionally in field order.
   * With dozens of ImageView parameters, a shuffle in bind's final call compiles but attaches
   * views to the wrong fields.
   */
  private GodAvatarListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView avatarLottie, @NonNull ConstraintLayout thaliView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivFlame,
      @NonNull ImageView ivThaliGradOverlay, @NonNull ImageView ivThaliNudge,
      @NonNull ImageView ivLeft2, @NonNull ImageView ivLeft2Bg, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivTool, @NonNull ImageView ivAura, @NonNull ImageView ivThali,
      @NonNull FrameLayout flThali, @NonNull ConstraintLayout garlandView,
      @NonNull RecyclerView avatarRecyclerView, @NonNull ImageView imgHomeClock,
      @NonNull ImageView llCtaClock, @NonNull ImageView llCtaBell, @NonNull ImageView llCtaConch,
      @NonNull ImageView ivThaliGif, @NonNull ImageView ivFlowerShower, @NonNull ImageView ivAarti,
      @NonNull ImageView ivRight2Bg, @NonNull LottieAnimationView lavRight2,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView tvPlay,
      @NonNull LottieAnimationView lavAartiAura, @NonNull ImageView ivTemple,
      @NonNull ImageView ivLeft1Bg, @NonNull LottieAnimationView flowerAnimation,
      @NonNull ConstraintLayout avatarView, @NonNull ImageView ivGif,
      @NonNull ImageView flowerShowerGif, @NonNull ImageView garlandImage,
      @NonNull FrameLayout mandirFrame, @NonNull ConstraintLayout mandirLayout,
      @NonNull ConstraintLayout pillLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull LottieAnimationView ivRight2, @NonNull TextView tvMusicTime,
      @NonNull RecyclerView rvAvatars, @NonNull FrameLayout pillNudgeContainer,
      @NonNull ImageView musicImg, @NonNull FrameLayout flAarti,
      @NonNull LottieAnimationView aartiDiyaAnim, @NonNull View context, @NonNull View layoutParams,
      @NonNull View fadeVisible, @NonNull ImageView ivJee, @NonNull Button clBottomCta,
      @NonNull ImageView ivVisibility, @NonNull LinearLayout llJee, @NonNull ImageView ivLeft3,
      @NonNull ImageView lavMusicIcon, @NonNull ImageView ivThaliLit, @NonNull ImageView ivDiya,
      @NonNull ImageView ivGodSelection, @NonNull TextView tvDescription, @NonNull TextView tvCta,
      @NonNull FrameLayout flRight2, @NonNull View cta5, @NonNull TextView tvSongTitle,
      @NonNull View songBox, @NonNull View godNames, @NonNull TextView listenNow,
      @NonNull ImageView albumImage, @NonNull LottieAnimationView lottieSongsAnimation,
      @NonNull TextView txtDefaultSong, @NonNull View godAvatarTempleSetting,
      @NonNull View godAvatarPrice, @NonNull View glPooja, @NonNull FrameLayout flPray,
      @NonNull LayoutGodAvatarMusicBinding godAvatarMusic, @NonNull TextView tvBook,
      @NonNull ImageView ivFlowerRetention1, @NonNull ImageView ivFlowerRetention4,
      @NonNull ImageView ivFlowerRetention3, @NonNull ImageView ivFlowerRetention2,
      @NonNull FrameLayout flChadawa, @NonNull FrameLayout flOpenReport,
      @NonNull ImageView ivCarpetItem2, @NonNull ImageView ivCarpetItem3,
      @NonNull ImageView ivCarpetItem4, @NonNull ImageView ivCarpetItem5,
      @NonNull ImageView ivCarpetItem6, @NonNull ImageView ivCarpetItem7,
      @NonNull ImageView ivCarpetItem1, @NonNull View ibSearch, @NonNull FrameLayout flAartiManager,
      @NonNull TextView tvLeft3, @NonNull ImageView ivRight1, @NonNull ConstraintLayout clRight2,
      @NonNull ImageView ivCarpet, @NonNull Button btnPaidAartiMode, @NonNull RelativeLayout rlLeft1, @NonNull RelativeLayout rlLeft2, @NonNull RelativeLayout rlLeft3, @NonNull ImageView ivBack, @NonNull MaterialCardView mandirNudgeCard, @NonNull Button btnTop, @NonNull ConstraintLayout clCarpet, @NonNull ImageView ivToolNudge, @NonNull FrameLayout flRight1, @NonNull ImageView ivMusic, @NonNull View vPlaceholder, @NonNull LinearLayout mandirActionLeft, @NonNull LinearLayout mandirActionRight, @NonNull ImageView ivGarland, @NonNull TextView tvPlayingSongName, @NonNull ImageView ivThaliOverlay, @NonNull ImageView ivDefaultThali, @NonNull FrameLayout mandirContainer, @NonNull View actionView) {
    // Each parameter goes to the field of the same name; nothing is checked here, because bind has
    // already turned any null into an exception.
    this.rootView = rootView;
    this.avatarLottie = avatarLottie;
    this.thaliView = thaliView;
    this.recyclerView = recyclerView;
    this.ivFlame = ivFlame;
    this.ivThaliGradOverlay = ivThaliGradOverlay;
    this.ivThaliNudge = ivThaliNudge;
    this.ivLeft2 = ivLeft2;
    this.ivLeft2Bg = ivLeft2Bg;
    this.ivLeft1 = ivLeft1;
    this.ivTool = ivTool;
    this.ivAura = ivAura;
    this.ivThali = ivThali;
    this.flThali = flThali;
    this.garlandView = garlandView;
    this.avatarRecyclerView = avatarRecyclerView;
    this.imgHomeClock = imgHomeClock;
    this.llCtaClock = llCtaClock;
    this.llCtaBell = llCtaBell;
    this.llCtaConch = llCtaConch;
    this.ivThaliGif = ivThaliGif;
    this.ivFlowerShower = ivFlowerShower;
    this.ivAarti = ivAarti;
    this.ivRight2Bg = ivRight2Bg;
    this.lavRight2 = lavRight2;
    this.constraintRoot = constraintRoot;
    this.tvPlay = tvPlay;
    this.lavAartiAura = lavAartiAura;
    this.ivTemple = ivTemple;
    this.ivLeft1Bg = ivLeft1Bg;
    this.flowerAnimation = flowerAnimation;
    this.avatarView = avatarView;
    this.ivGif = ivGif;
    this.flowerShowerGif = flowerShowerGif;
    this.garlandImage = garlandImage;
    this.mandirFrame = mandirFrame;
    this.mandirLayout = mandirLayout;
    this.pillLayout = pillLayout;
    this.bottomLayout = bottomLayout;
    this.ivRight2 = ivRight2;
    this.tvMusicTime = tvMusicTime;
    this.rvAvatars = rvAvatars;
    this.pillNudgeContainer = pillNudgeContainer;
    this.musicImg = musicImg;
    this.flAarti = flAarti;
    this.aartiDiyaAnim = aartiDiyaAnim;
    this.context = context;
    this.layoutParams = layoutParams;
    this.fadeVisible = fadeVisible;
    this.ivJee = ivJee;
    this.clBottomCta = clBottomCta;
    this.ivVisibility = ivVisibility;
    this.llJee = llJee;
    this.ivLeft3 = ivLeft3;
    this.lavMusicIcon = lavMusicIcon;
    this.ivThaliLit = ivThaliLit;
    this.ivDiya = ivDiya;
    this.ivGodSelection = ivGodSelection;
    this.tvDescription = tvDescription;
    this.tvCta = tvCta;
    this.flRight2 = flRight2;
    this.cta5 = cta5;
    this.tvSongTitle = tvSongTitle;
    this.songBox = songBox;
    this.godNames = godNames;
    this.listenNow = listenNow;
    this.albumImage = albumImage;
    this.lottieSongsAnimation = lottieSongsAnimation;
    this.txtDefaultSong = txtDefaultSong;
    this.godAvatarTempleSetting = godAvatarTempleSetting;
    this.godAvatarPrice = godAvatarPrice;
    this.glPooja = glPooja;
    this.flPray = flPray;
    this.godAvatarMusic = godAvatarMusic;
    this.tvBook = tvBook;
    this.ivFlowerRetention1 = ivFlowerRetention1;
    this.ivFlowerRetention4 = ivFlowerRetention4;
    this.ivFlowerRetention3 = ivFlowerRetention3;
    this.ivFlowerRetention2 = ivFlowerRetention2;
    this.flChadawa = flChadawa;
    this.flOpenReport = flOpenReport;
    this.ivCarpetItem2 = ivCarpetItem2;
    this.ivCarpetItem3 = ivCarpetItem3;
    this.ivCarpetItem4 = ivCarpetItem4;
    this.ivCarpetItem5 = ivCarpetItem5;
    this.ivCarpetItem6 = ivCarpetItem6;
    this.ivCarpetItem7 = ivCarpetItem7;
    this.ivCarpetItem1 = ivCarpetItem1;
    this.ibSearch = ibSearch;
    this.flAartiManager = flAartiManager;
    this.tvLeft3 = tvLeft3;
    this.ivRight1 = ivRight1;
    this.clRight2 = clRight2;
    this.ivCarpet = ivCarpet;
    this.btnPaidAartiMode = btnPaidAartiMode;
    this.rlLeft1 = rlLeft1;
    this.rlLeft2 = rlLeft2;
    this.rlLeft3 = rlLeft3;
    this.ivBack = ivBack;
    this.mandirNudgeCard = mandirNudgeCard;
    this.btnTop = btnTop;
    this.clCarpet = clCarpet;
    this.ivToolNudge = ivToolNudge;
    this.flRight1 = flRight1;
    this.ivMusic = ivMusic;
    this.vPlaceholder = vPlaceholder;
    this.mandirActionLeft = mandirActionLeft;
    this.mandirActionRight = mandirActionRight;
    this.ivGarland = ivGarland;
    this.tvPlayingSongName = tvPlayingSongName;
    this.ivThaliOverlay = ivThaliOverlay;
    this.ivDefaultThali = ivDefaultThali;
    this.mandirContainer = mandirContainer;
    // Every field is final and set once here, so the holder's references never change after
    // construction.
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static GodAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree; the parent is passed so the root's layout_ attributes
    // produce matching layout params.
    View root = inflater.inflate(R.layout.god_avatar_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed view surfaces as an exception from bind after inflation has
    // already happened.
    return bind(root);
  }

  @NonNull
  public static GodAvatarListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // avatar_lottie is checked first; when several ids are absent, only the earliest one in this
      // sequence appears in the exception.
      id = R.id.avatar_lottie;
      LottieAnimationView avatarLottie = ViewBindings.findChildViewById(rootView, id);
      if (avatarLottie == null) {
        break missingId;
      }

      id = R.id.thali_view;
      ConstraintLayout thaliView = ViewBindings.findChildViewById(rootView, id);
      if (thaliView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_flame;
      ImageView ivFlame = ViewBindings.findChildViewById(rootView, id);
      if (ivFlame == null) {
        break missingId;
      }

      id = R.id.iv_thali_grad_overlay;
      ImageView ivThaliGradOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThaliGradOverlay == null) {
        break missingId;
      }

      id = R.id.iv_thali_nudge;
      ImageView ivThaliNudge = ViewBindings.findChildViewById(rootView, id);
      if (ivThaliNudge == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_left2_bg;
      ImageView ivLeft2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2Bg == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.iv_aura;
      ImageView ivAura = ViewBindings.findChildViewById(rootView, id);
      if (ivAura == null) {
        break missingId;
      }

      id = R.id.iv_thali;
      ImageView ivThali = ViewBindings.findChildViewById(rootView, id);
      if (ivThali == null) {
        break missingId;
      }

      id = R.id.fl_thali;
      FrameLayout flThali = ViewBindings.findChildViewById(rootView, id);
      if (flThali == null) {
        break missingId;
      }

      id = R.id.garland_view;
      ConstraintLayout garlandView = ViewBindings.findChildViewById(rootView, id);
      if (garlandView == null) {
        break missingId;
      }

      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_home_clock;
      ImageView imgHomeClock = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeClock == null) {
        break missingId;
      }

      // Assigning to ImageView casts the found view, so a layout group at ll_cta_clock throws
      // ClassCastException instead of taking the null path.
      id = R.id.ll_cta_clock;
      ImageView llCtaClock = ViewBindings.findChildViewById(rootView, id);
      if (llCtaClock == null) {
        break missingId;
      }

      id = R.id.ll_cta_bell;
      ImageView llCtaBell = ViewBindings.findChildViewById(rootView, id);
      if (llCtaBell == null) {
        break missingId;
      }

      id = R.id.ll_cta_conch;
      ImageView llCtaConch = ViewBindings.findChildViewById(rootView, id);
      if (llCtaConch == null) {
        break missingId;
      }

      id = R.id.iv_thali_gif;
      ImageView ivThaliGif = ViewBindings.findChildViewById(rootView, id);
      if (ivThaliGif == null) {
        break missingId;
      }

      id = R.id.iv_flower_shower;
      ImageView ivFlowerShower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerShower == null) {
        break missingId;
      }

      id = R.id.iv_aarti;
      ImageView ivAarti = ViewBindings.findChildViewById(rootView, id);
      if (ivAarti == null) {
        break missingId;
      }

      id = R.id.iv_right2_bg;
      ImageView ivRight2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2Bg == null) {
        break missingId;
      }

      // lav_right2 is looked up well before iv_right2; both must be Lottie views.
      id = R.id.lav_right2;
      LottieAnimationView lavRight2 = ViewBindings.findChildViewById(rootView, id);
      if (lavRight2 == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.lav_aarti_aura;
      LottieAnimationView lavAartiAura = ViewBindings.findChildViewById(rootView, id);
      if (lavAartiAura == null) {
        break missingId;
      }

      id = R.id.iv_temple;
      ImageView ivTemple = ViewBindings.findChildViewById(rootView, id);
      if (ivTemple == null) {
        break missingId;
      }

      id = R.id.iv_left1_bg;
      ImageView ivLeft1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1Bg == null) {
        break missingId;
      }

      id = R.id.flower_animation;
      LottieAnimationView flowerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flowerAnimation == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ConstraintLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.flower_shower_gif;
      ImageView flowerShowerGif = ViewBindings.findChildViewById(rootView, id);
      if (flowerShowerGif == null) {
        break missingId;
      }

      id = R.id.garland_image;
      ImageView garlandImage = ViewBindings.findChildViewById(rootView, id);
      if (garlandImage == null) {
        break missingId;
      }

      id = R.id.mandir_frame;
      FrameLayout mandirFrame = ViewBindings.findChildViewById(rootView, id);
      if (mandirFrame == null) {
        break missingId;
      }

      id = R.id.mandir_layout;
      ConstraintLayout mandirLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandirLayout == null) {
        break missingId;
      }

      id = R.id.pill_layout;
      ConstraintLayout pillLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      LottieAnimationView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.pill_nudge_container;
      FrameLayout pillNudgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillNudgeContainer == null) {
        break missingId;
      }

      id = R.id.music_img;
      ImageView musicImg = ViewBindings.findChildViewById(rootView, id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.fl_aarti;
      FrameLayout flAarti = ViewBindings.findChildViewById(rootView, id);
      if (flAarti == null) {
        break missingId;
      }

      id = R.id.aarti_diya_anim;
      LottieAnimationView aartiDiyaAnim = ViewBindings.findChildViewById(rootView, id);
      if (aartiDiyaAnim == null) {
        break missingId;
      }

      // Looks up R.id.context like any other id; the result stays a plain View.
      id = R.id.context;
      View context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.layout_params;
      View layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.fade_visible;
      View fadeVisible = ViewBindings.findChildViewById(rootView, id);
      if (fadeVisible == null) {
        break missingId;
      }

      id = R.id.iv_jee;
      ImageView ivJee = ViewBindings.findChildViewById(rootView, id);
      if (ivJee == null) {
        break missingId;
      }

      // The view at cl_bottom_cta is cast to Button here.
      id = R.id.cl_bottom_cta;
      Button clBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCta == null) {
        break missingId;
      }

      id = R.id.iv_visibility;
      ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibility == null) {
        break missingId;
      }

      // The view at ll_jee must be a LinearLayout; ivJee was checked just before it.
      id = R.id.ll_jee;
      LinearLayout llJee = ViewBindings.findChildViewById(rootView, id);
      if (llJee == null) {
        break missingId;
      }

      id = R.id.iv_left3;
      ImageView ivLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft3 == null) {
        break missingId;
      }

      // Cast to ImageView, so a Lottie view at lav_music_icon would still pass, since
      // LottieAnimationView extends ImageView.
      id = R.id.lav_music_icon;
      ImageView lavMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (lavMusicIcon == null) {
        break missingId;
      }

      id = R.id.iv_thali_lit;
      ImageView ivThaliLit = ViewBindings.findChildViewById(rootView, id);
      if (ivThaliLit == null) {
        break missingId;
      }

      id = R.id.iv_diya;
      ImageView ivDiya = ViewBindings.findChildViewById(rootView, id);
      if (ivDiya == null) {
        break missingId;
      }

      id = R.id.iv_god_selection;
      ImageView ivGodSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivGodSelection == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.fl_right2;
      FrameLayout flRight2 = ViewBindings.findChildViewById(rootView, id);
      if (flRight2 == null) {
        break missingId;
      }

      id = R.id.cta5;
      View cta5 = ViewBindings.findChildViewById(rootView, id);
      if (cta5 == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.song_box;
      View songBox = ViewBindings.findChildViewById(rootView, id);
      if (songBox == null) {
        break missingId;
      }

      id = R.id.god_names;
      View godNames = ViewBindings.findChildViewById(rootView, id);
      if (godNames == null) {
        break missingId;
      }

      id = R.id.listen_now;
      TextView listenNow = ViewBindings.findChildViewById(rootView, id);
      if (listenNow == null) {
        break missingId;
      }

      id = R.id.album_image;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.lottie_songs_animation;
      LottieAnimationView lottieSongsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieSongsAnimation == null) {
        break missingId;
      }

      id = R.id.txt_default_song;
      TextView txtDefaultSong = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultSong == null) {
        break missingId;
      }

      id = R.id.god_avatar_temple_setting;
      View godAvatarTempleSetting = ViewBindings.findChildViewById(rootView, id);
      if (godAvatarTempleSetting == null) {
        break missingId;
      }

      id = R.id.god_avatar_price;
      View godAvatarPrice = ViewBindings.findChildViewById(rootView, id);
      if (godAvatarPrice == null) {
        break missingId;
      }

      id = R.id.gl_pooja;
      View glPooja = ViewBindings.findChildViewById(rootView, id);
      if (glPooja == null) {
        break missingId;
      }

      id = R.id.fl_pray;
      FrameLayout flPray = ViewBindings.findChildViewById(rootView, id);
      if (flPray == null) {
        break missingId;
      }

      // Only the include's root is looked up here; its own inner views are resolved by
      // LayoutGodAvatarMusicBinding.bind.
      id = R.id.god_avatar_music;
      View godAvatarMusic = ViewBindings.findChildViewById(rootView, id);
      if (godAvatarMusic == null) {
        break missingId;
      }
      // The include is bound before tv_book and later ids are checked, so any exception from
      // LayoutGodAvatarMusicBinding.bind ends this method before those lookups.
      LayoutGodAvatarMusicBinding binding_godAvatarMusic = LayoutGodAvatarMusicBinding.bind(godAvatarMusic);

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      // Retention images are checked in the order 1, 4, 3, 2, matching the field order; an absent
      // iv_flower_retention3 is reported only when 1 and 4 exist.
      id = R.id.iv_flower_retention1;
      ImageView ivFlowerRetention1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRetention1 == null) {
        break missingId;
      }

      id = R.id.iv_flower_retention4;
      ImageView ivFlowerRetention4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRetention4 == null) {
        break missingId;
      }

      id = R.id.iv_flower_retention3;
      ImageView ivFlowerRetention3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRetention3 == null) {
        break missingId;
      }

      id = R.id.iv_flower_retention2;
      ImageView ivFlowerRetention2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRetention2 == null) {
        break missingId;
      }

      id = R.id.fl_chadawa;
      FrameLayout flChadawa = ViewBindings.findChildViewById(rootView, id);
      if (flChadawa == null) {
        break missingId;
      }

      id = R.id.fl_open_report;
      FrameLayout flOpenReport = ViewBindings.findChildViewById(rootView, id);
      if (flOpenReport == null) {
        break missingId;
      }

      // Carpet item lookups run 2 through 7 before item 1, so an absent iv_carpet_item1 is
      // reported only after all six others succeed.
      id = R.id.iv_carpet_item2;
      ImageView ivCarpetItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem2 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item3;
      ImageView ivCarpetItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem3 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item4;
      ImageView ivCarpetItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem4 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item5;
      ImageView ivCarpetItem5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem5 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item6;
      ImageView ivCarpetItem6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem6 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item7;
      ImageView ivCarpetItem7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem7 == null) {
        break missingId;
      }

      id = R.id.iv_carpet_item1;
      ImageView ivCarpetItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpetItem1 == null) {
        break missingId;
      }

      // Plain View lookup; any class at ib_search passes.
      id = R.id.ib_search;
      View ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.fl_aarti_manager;
      FrameLayout flAartiManager = ViewBindings.findChildViewById(rootView, id);
      if (flAartiManager == null) {
        break missingId;
      }

      id = R.id.tv_left3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.cl_right2;
      ConstraintLayout clRight2 = ViewBindings.findChildViewById(rootView, id);
      if (clRight2 == null) {
        break missingId;
      }

      id = R.id.iv_carpet;
      ImageView ivCarpet = ViewBindings.findChildViewById(rootView, id);
      if (ivCarpet == null) {
        break missingId;
      }

      id = R.id.btn_paid_aarti_mode;
      Button btnPaidAartiMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPaidAartiMode == null) {
        break missingId;
      }

      // The three rl_left lookups each cast to RelativeLayout.
      id = R.id.rl_left1;
      RelativeLayout rlLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1 == null) {
        break missingId;
      }

      id = R.id.rl_left2;
      RelativeLayout rlLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft2 == null) {
        break missingId;
      }

      id = R.id.rl_left3;
      RelativeLayout rlLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast to MaterialCardView requires that class or a subclass at mandir_nudge_card.
      id = R.id.mandir_nudge_card;
      MaterialCardView mandirNudgeCard = ViewBindings.findChildViewById(rootView, id);
      if (mandirNudgeCard == null) {
        break missingId;
      }

      id = R.id.btn_top;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cl_carpet;
      ConstraintLayout clCarpet = ViewBindings.findChildViewById(rootView, id);
      if (clCarpet == null) {
        break missingId;
      }

      id = R.id.iv_tool_nudge;
      ImageView ivToolNudge = ViewBindings.findChildViewById(rootView, id);
      if (ivToolNudge == null) {
        break missingId;
      }

      id = R.id.fl_right1;
      FrameLayout flRight1 = ViewBindings.findChildViewById(rootView, id);
      if (flRight1 == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      // v_placeholder is only checked for presence, since the field is a plain View.
      id = R.id.v_placeholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      id = R.id.mandir_action_left;
      LinearLayout mandirActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (mandirActionLeft == null) {
        break missingId;
      }

      id = R.id.mandir_action_right;
      LinearLayout mandirActionRight = ViewBindings.findChildViewById(rootView, id);
      if (mandirActionRight == null) {
        break missingId;
      }

      id = R.id.iv_garland;
      ImageView ivGarland = ViewBindings.findChildViewById(rootView, id);
      if (ivGarland == null) {
        break missingId;
      }

      id = R.id.tv_playing_song_name;
      TextView tvPlayingSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingSongName == null) {
        break missingId;
      }

      id = R.id.iv_thali_overlay;
      ImageView ivThaliOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThaliOverlay == null) {
        break missingId;
      }

      id = R.id.iv_default_thali;
      ImageView ivDefaultThali = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultThali == null) {
        break missingId;
      }

      id = R.id.mandir_container;
      FrameLayout mandirContainer = ViewBindings.findChildViewById(rootView, id);
      if (mandirContainer == null) {
        break missingId;
      }

      // action_view is the last id checked, so it is reported only when every id before it exists.
      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast throws
      // ClassCastException for a non-LinearLayout root. binding_godAvatarMusic, not the include's
      // view, fills the godAvatarMusic slot.
      return new GodAvatarListBinding((LinearLayout) rootView, avatarLottie, thaliView,
          recyclerView, ivFlame, ivThaliGradOverlay, ivThaliNudge, ivLeft2, ivLeft2Bg, ivLeft1,
          ivTool, ivAura, ivThali, flThali, garlandView, avatarRecyclerView, imgHomeClock,
          llCtaClock, llCtaBell, llCtaConch, ivThaliGif, ivFlowerShower, ivAarti, ivRight2Bg,
          lavRight2, constraintRoot, tvPlay, lavAartiAura, ivTemple, ivLeft1Bg, flowerAnimation,
          avatarView, ivGif, flowerShowerGif, garlandImage, mandirFrame, mandirLayout, pillLayout,
          bottomLayout, ivRight2, tvMusicTime, rvAvatars, pillNudgeContainer, musicImg, flAarti,
          aartiDiyaAnim, context, layoutParams, fadeVisible, ivJee, clBottomCta, ivVisibility,
          llJee, ivLeft3, lavMusicIcon, ivThaliLit, ivDiya, ivGodSelection, tvDescription, tvCta,
          flRight2, cta5, tvSongTitle, songBox, godNames, listenNow, albumImage,
          lottieSongsAnimation, txtDefaultSong, godAvatarTempleSetting, godAvatarPrice, glPooja,
          flPray, binding_godAvatarMusic, tvBook, ivFlowerRetention1, ivFlowerRetention4,
          ivFlowerRetention3, ivFlowerRetention2, flChadawa, flOpenReport, ivCarpetItem2,
          ivCarpetItem3, ivCarpetItem4, ivCarpetItem5, ivCarpetItem6, ivCarpetItem7, ivCarpetItem1,
          ibSearch, flAartiManager, tvLeft3, ivRight1, clRight2, ivCarpet, btnPaidAartiMode, rlLeft1, rlLeft2, rlLeft3, ivBack, mandirNudgeCard, btnTop, clCarpet, ivToolNudge, flRight1, ivMusic, vPlaceholder, mandirActionLeft, mandirActionRight, ivGarland, tvPlayingSongName, ivThaliOverlay, ivDefaultThali, mandirContainer, actionView);
    }
    // If iv_garland were the first absent id, every lookup before it would succeed and id would
    // hold R.id.iv_garland at the break. getResourceName would then give the app package followed
    // by ":id/iv_garland".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first absent id; fixing it and rebinding can expose the next
    // one in the sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

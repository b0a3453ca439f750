/*
 * Gives each drawable as an extension property on Res.drawable. Its getter reads a lazily built
 * DrawableResource held in the private CommonMainDrawable0 object. On first read, the matching
 * init_ function builds the resource from a "drawable:<name>" id and one ResourceItem that points
 * at a file under composeResources. Later reads return that same instance. No file is read here:
 * the resource only names its file, and the Compose resources library reads it when the drawable
 * is drawn. The OptIn allows the internal DrawableResource and ResourceItem constructors used
 * below.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource

/**
 * Each entry is built only when its own getter first runs. The lazy default mode is synchronized,
 * so each entry is built at most once even if several threads read it.
 */
private object CommonMainDrawable0 {
  /**
   * The first read calls init_app_launcher_icon; the same object is returned after that.
   */
  val app_launcher_icon: DrawableResource by 
      lazy { init_app_launcher_icon() }

  val app_logo: DrawableResource by 
      lazy { init_app_logo() }

  val astro_ribbon_background: DrawableResource by 
      lazy { init_astro_ribbon_background() }

  val defaultDeityIcon: DrawableResource by 
      lazy { init_defaultDeityIcon() }

  val delete_account: DrawableResource by 
      lazy { init_delete_account() }

  val dpiit_logo: DrawableResource by 
      lazy { init_dpiit_logo() }

  /**
   * icBack and ic_back are two separate resources, each with its own id and XML file.
   */
  val icBack: DrawableResource by 
      lazy { init_icBack() }

  val icExitFullscreen: DrawableResource by 
      lazy { init_icExitFullscreen() }

  val icFullscreen: DrawableResource by 
      lazy { init_icFullscreen() }

  val icHeart: DrawableResource by 
      lazy { init_icHeart() }

  val icOm: DrawableResource by 
      lazy { init_icOm() }

  /**
   * icPlay and ic_play are likewise separate entries with different files.
   */
  val icPlay: DrawableResource by 
      lazy { init_icPlay() }

  val icPray: DrawableResource by 
      lazy { init_icPray() }

  val icShare: DrawableResource by 
      lazy { init_icShare() }

  val icThemeIcon: DrawableResource by 
      lazy { init_icThemeIcon() }

  val icVolumeOff: DrawableResource by 
      lazy { init_icVolumeOff() }

  val icVolumeOn: DrawableResource by 
      lazy { init_icVolumeOn() }

  val ic_back: DrawableResource by 
      lazy { init_ic_back() }

  val ic_circle_star: DrawableResource by 
      lazy { init_ic_circle_star() }

  /**
   * ic_launcher is a PNG. launcher and app_launcher_icon are separate XML entries.
   */
  val ic_launcher: DrawableResource by 
      lazy { init_ic_launcher() }

  val ic_menu_burger: DrawableResource by 
      lazy { init_ic_menu_burger() }

  val ic_pause: DrawableResource by 
      lazy { init_ic_pause() }

  val ic_play: DrawableResource by 
      lazy { init_ic_play() }

  val ic_stat_calendar: DrawableResource by 
      lazy { init_ic_stat_calendar() }

  val ic_stat_chakra: DrawableResource by 
      lazy { init_ic_stat_chakra() }

  val ic_stat_coins: DrawableResource by 
      lazy { init_ic_stat_coins() }

  val ic_tab_bhajan: DrawableResource by 
      lazy { init_ic_tab_bhajan() }

  val ic_tab_chadhava: DrawableResource by 
      lazy { init_ic_tab_chadhava() }

  val ic_tab_home: DrawableResource by 
      lazy { init_ic_tab_home() }

  val ic_tab_mandir: DrawableResource by 
      lazy { init_ic_tab_mandir() }

  val ic_tab_panchang: DrawableResource by 
      lazy { init_ic_tab_panchang() }

  val ic_tab_puja: DrawableResource by 
      lazy { init_ic_tab_puja() }

  val ic_views: DrawableResource by 
      lazy { init_ic_views() }

  val img_bell_image: DrawableResource by 
      lazy { init_img_bell_image() }

  val img_error: DrawableResource by 
      lazy { init_img_error() }

  val img_interaction_mandala: DrawableResource by 
      lazy { init_img_interaction_mandala() }

  val img_mandir_praying_glow: DrawableResource by 
      lazy { init_img_mandir_praying_glow() }

  val img_mandir_praying_hands: DrawableResource by 
      lazy { init_img_mandir_praying_hands() }

  val img_no_internet: DrawableResource by 
      lazy { init_img_no_internet() }

  val img_own_god_bg: DrawableResource by 
      lazy { init_img_own_god_bg() }

  val img_own_god_frames: DrawableResource by 
      lazy { init_img_own_god_frames() }

  val img_temple_arch: DrawableResource by 
      lazy { init_img_temple_arch() }

  val language_flag: DrawableResource by 
      lazy { init_language_flag() }

  val launcher: DrawableResource by 
      lazy { init_launcher() }

  val location_map: DrawableResource by 
      lazy { init_location_map() }

  val logout_warning: DrawableResource by 
      lazy { init_logout_warning() }

  val mandir_streak_header: DrawableResource by 
      lazy { init_mandir_streak_header() }

  val referral_flag: DrawableResource by 
      lazy { init_referral_flag() }

  val story_background: DrawableResource by 
      lazy { init_story_background() }

  /**
   * Names such as streakCardBackground are used as they are in the property, the id string and the
   * file name. A rename has to change all three together.
   */
  val streakCardBackground: DrawableResource by 
      lazy { init_streakCardBackground() }

}

/**
 * Reading this goes through CommonMainDrawable0, so the first read runs init_app_launcher_icon and
 * every later read returns that same object.
 */
public val Res.drawable.app_launcher_icon: DrawableResource
  get() = CommonMainDrawable0.app_launcher_icon

/**
 * One ResourceItem with an empty qualifier set is the default for every configuration. The offset
 * and size of -1 mean the whole XML file is read.
 */
private fun init_app_launcher_icon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:app_launcher_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/app_launcher_icon.xml", -1, -1),
    )
)

/**
 * Same getter pattern as above, reading from the private holder.
 */
public val Res.drawable.app_logo: DrawableResource
  get() = CommonMainDrawable0.app_logo

/**
 * The app logo's XML file, with no alternative file for any qualifier.
 */
private fun init_app_logo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:app_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/app_logo.xml", -1, -1),
    )
)

public val Res.drawable.astro_ribbon_background: DrawableResource
  get() = CommonMainDrawable0.astro_ribbon_background

/**
 * Built only when astro_ribbon_background is first read, from one unqualified XML file.
 */
private fun init_astro_ribbon_background(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:astro_ribbon_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/astro_ribbon_background.xml", -1, -1),
    )
)

public val Res.drawable.defaultDeityIcon: DrawableResource
  get() = CommonMainDrawable0.defaultDeityIcon

/**
 * The id keeps the camelCase name defaultDeityIcon, matching the file name exactly.
 */
private fun init_defaultDeityIcon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:defaultDeityIcon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/defaultDeityIcon.xml", -1, -1),
    )
)

public val Res.drawable.delete_account: DrawableResource
  get() = CommonMainDrawable0.delete_account

/**
 * One default item, so a theme or density change loads the same XML file.
 */
private fun init_delete_account(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:delete_account",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/delete_account.xml", -1, -1),
    )
)

public val Res.drawable.dpiit_logo: DrawableResource
  get() = CommonMainDrawable0.dpiit_logo

/**
 * Same shape as the other entries: one id and one unqualified XML item, read in full.
 */
private fun init_dpiit_logo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:dpiit_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/dpiit_logo.xml", -1, -1),
    )
)

/**
 * Uses the camelCase holder property, not ic_back.
 */
public val Res.drawable.icBack: DrawableResource
  get() = CommonMainDrawable0.icBack

/**
 * The key "drawable:icBack" differs from "drawable:ic_back", so neither one resolves to the
 * other's file.
 */
private fun init_icBack(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icBack",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icBack.xml", -1, -1),
    )
)

public val Res.drawable.icExitFullscreen: DrawableResource
  get() = CommonMainDrawable0.icExitFullscreen

/**
 * Pairs with icFullscreen below, but each has its own XML file and its own lazy instance.
 */
private fun init_icExitFullscreen(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icExitFullscreen",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icExitFullscreen.xml", -1, -1),
    )
)

public val Res.drawable.icFullscreen: DrawableResource
  get() = CommonMainDrawable0.icFullscreen

/**
 * Reading this entry does not build icExitFullscreen or any other entry.
 */
private fun init_icFullscreen(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icFullscreen",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icFullscreen.xml", -1, -1),
    )
)

public val Res.drawable.icHeart: DrawableResource
  get() = CommonMainDrawable0.icHeart

/**
 * icHeart's only item is one XML file, read whole with offset and size -1.
 */
private fun init_icHeart(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icHeart",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icHeart.xml", -1, -1),
    )
)

public val Res.drawable.icOm: DrawableResource
  get() = CommonMainDrawable0.icOm

/**
 * icOm has one XML file and default qualifiers only.
 */
private fun init_icOm(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icOm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icOm.xml", -1, -1),
    )
)

public val Res.drawable.icPlay: DrawableResource
  get() = CommonMainDrawable0.icPlay

/**
 * The camelCase icPlay, with an XML file separate from ic_play's.
 */
private fun init_icPlay(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icPlay",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icPlay.xml", -1, -1),
    )
)

public val Res.drawable.icPray: DrawableResource
  get() = CommonMainDrawable0.icPray

/**
 * icPray points to its own XML file, and no other entry shares its id.
 */
private fun init_icPray(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icPray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icPray.xml", -1, -1),
    )
)

public val Res.drawable.icShare: DrawableResource
  get() = CommonMainDrawable0.icShare

/**
 * icShare is an XML file, built lazily on first read.
 */
private fun init_icShare(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icShare",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icShare.xml", -1, -1),
    )
)

public val Res.drawable.icThemeIcon: DrawableResource
  get() = CommonMainDrawable0.icThemeIcon

/**
 * icThemeIcon has one default XML item and no dark variant listed.
 */
private fun init_icThemeIcon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icThemeIcon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icThemeIcon.xml", -1, -1),
    )
)

public val Res.drawable.icVolumeOff: DrawableResource
  get() = CommonMainDrawable0.icVolumeOff

/**
 * icVolumeOff and icVolumeOn are separate resources with one XML file each.
 */
private fun init_icVolumeOff(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icVolumeOff",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icVolumeOff.xml", -1, -1),
    )
)

public val Res.drawable.icVolumeOn: DrawableResource
  get() = CommonMainDrawable0.icVolumeOn

/**
 * The on counterpart of icVolumeOff: same structure, its own path.
 */
private fun init_icVolumeOn(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icVolumeOn",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/icVolumeOn.xml", -1, -1),
    )
)

/**
 * snake_case twin of icBack, read from its own holder property.
 */
public val Res.drawable.ic_back: DrawableResource
  get() = CommonMainDrawable0.ic_back

/**
 * Points at ic_back.xml, a file separate from icBack.xml.
 */
private fun init_ic_back(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_back",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_back.xml", -1, -1),
    )
)

public val Res.drawable.ic_circle_star: DrawableResource
  get() = CommonMainDrawable0.ic_circle_star

/**
 * A PNG raster rather than XML, still one unqualified item read whole.
 */
private fun init_ic_circle_star(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circle_star",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_circle_star.png", -1, -1),
    )
)

public val Res.drawable.ic_launcher: DrawableResource
  get() = CommonMainDrawable0.ic_launcher

/**
 * PNG file, separate from the XML launcher and app_launcher_icon entries.
 */
private fun init_ic_launcher(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_launcher",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_launcher.png", -1, -1),
    )
)

public val Res.drawable.ic_menu_burger: DrawableResource
  get() = CommonMainDrawable0.ic_menu_burger

/**
 * ic_menu_burger is an XML file with no qualifiers.
 */
private fun init_ic_menu_burger(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_menu_burger",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_menu_burger.xml", -1, -1),
    )
)

public val Res.drawable.ic_pause: DrawableResource
  get() = CommonMainDrawable0.ic_pause

/**
 * ic_pause and ic_play share no data; each names its own XML file.
 */
private fun init_ic_pause(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pause",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_pause.xml", -1, -1),
    )
)

public val Res.drawable.ic_play: DrawableResource
  get() = CommonMainDrawable0.ic_play

/**
 * ic_play is separate from icPlay, with a different id and path.
 */
private fun init_ic_play(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_play",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_play.xml", -1, -1),
    )
)

public val Res.drawable.ic_stat_calendar: DrawableResource
  get() = CommonMainDrawable0.ic_stat_calendar

/**
 * The ic_stat_ entries (calendar, chakra, coins) are XML files in the same drawable folder.
 */
private fun init_ic_stat_calendar(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_stat_calendar",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_calendar.xml", -1, -1),
    )
)

public val Res.drawable.ic_stat_chakra: DrawableResource
  get() = CommonMainDrawable0.ic_stat_chakra

/**
 * ic_stat_chakra is an XML file.
 */
private fun init_ic_stat_chakra(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_stat_chakra",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_chakra.xml", -1, -1),
    )
)

public val Res.drawable.ic_stat_coins: DrawableResource
  get() = CommonMainDrawable0.ic_stat_coins

/**
 * ic_stat_coins is an XML file.
 */
private fun init_ic_stat_coins(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_stat_coins",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_coins.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_bhajan: DrawableResource
  get() = CommonMainDrawable0.ic_tab_bhajan

/**
 * The ic_tab_ entries, bhajan through puja, are XML files, each with its own lazy instance.
 */
private fun init_ic_tab_bhajan(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_bhajan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_bhajan.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_chadhava: DrawableResource
  get() = CommonMainDrawable0.ic_tab_chadhava

/**
 * ic_tab_chadhava is an XML file.
 */
private fun init_ic_tab_chadhava(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_chadhava",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_chadhava.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_home: DrawableResource
  get() = CommonMainDrawable0.ic_tab_home

/**
 * ic_tab_home is an XML file.
 */
private fun init_ic_tab_home(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_home",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_home.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_mandir: DrawableResource
  get() = CommonMainDrawable0.ic_tab_mandir

/**
 * ic_tab_mandir is an XML file.
 */
private fun init_ic_tab_mandir(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_mandir",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_mandir.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_panchang: DrawableResource
  get() = CommonMainDrawable0.ic_tab_panchang

/**
 * ic_tab_panchang is an XML file.
 */
private fun init_ic_tab_panchang(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_panchang",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_panchang.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_puja: DrawableResource
  get() = CommonMainDrawable0.ic_tab_puja

/**
 * ic_tab_puja is an XML file, the last of the tab group.
 */
private fun init_ic_tab_puja(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tab_puja",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_puja.xml", -1, -1),
    )
)

public val Res.drawable.ic_views: DrawableResource
  get() = CommonMainDrawable0.ic_views

/**
 * ic_views is an XML file.
 */
private fun init_ic_views(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_views",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_views.xml", -1, -1),
    )
)

public val Res.drawable.img_bell_image: DrawableResource
  get() = CommonMainDrawable0.img_bell_image

/**
 * An XML file despite the img_ prefix; the path's extension, not the name, decides the format.
 */
private fun init_img_bell_image(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_bell_image",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_bell_image.xml", -1, -1),
    )
)

public val Res.drawable.img_error: DrawableResource
  get() = CommonMainDrawable0.img_error

/**
 * img_error is an XML file.
 */
private fun init_img_error(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_error",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_error.xml", -1, -1),
    )
)

public val Res.drawable.img_interaction_mandala: DrawableResource
  get() = CommonMainDrawable0.img_interaction_mandala

/**
 * PNG raster.
 */
private fun init_img_interaction_mandala(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_interaction_mandala",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_interaction_mandala.png", -1, -1),
    )
)

public val Res.drawable.img_mandir_praying_glow: DrawableResource
  get() = CommonMainDrawable0.img_mandir_praying_glow

/**
 * PNG, built only when read, so an unread image never creates its resource object.
 */
private fun init_img_mandir_praying_glow(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_mandir_praying_glow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_glow.png", -1, -1),
    )
)

public val Res.drawable.img_mandir_praying_hands: DrawableResource
  get() = CommonMainDrawable0.img_mandir_praying_hands

/**
 * PNG raster.
 */
private fun init_img_mandir_praying_hands(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_mandir_praying_hands",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_hands.png", -1, -1),
    )
)

public val Res.drawable.img_no_internet: DrawableResource
  get() = CommonMainDrawable0.img_no_internet

/**
 * img_no_internet is an XML file.
 */
private fun init_img_no_internet(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_no_internet",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_no_internet.xml", -1, -1),
    )
)

public val Res.drawable.img_own_god_bg: DrawableResource
  get() = CommonMainDrawable0.img_own_god_bg

/**
 * PNG raster.
 */
private fun init_img_own_god_bg(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_own_god_bg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_bg.png", -1, -1),
    )
)

public val Res.drawable.img_own_god_frames: DrawableResource
  get() = CommonMainDrawable0.img_own_god_frames

/**
 * PNG raster.
 */
private fun init_img_own_god_frames(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_own_god_frames",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_frames.png", -1, -1),
    )
)

public val Res.drawable.img_temple_arch: DrawableResource
  get() = CommonMainDrawable0.img_temple_arch

/**
 * The last PNG in this object; every entry after it uses an XML file.
 */
private fun init_img_temple_arch(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_temple_arch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/img_temple_arch.png", -1, -1),
    )
)

public val Res.drawable.language_flag: DrawableResource
  get() = CommonMainDrawable0.language_flag

/**
 * language_flag is an XML file.
 */
private fun init_language_flag(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:language_flag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/language_flag.xml", -1, -1),
    )
)

public val Res.drawable.launcher: DrawableResource
  get() = CommonMainDrawable0.launcher

/**
 * launcher is an XML file, separate from ic_launcher and app_launcher_icon.
 */
private fun init_launcher(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:launcher",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/launcher.xml", -1, -1),
    )
)

public val Res.drawable.location_map: DrawableResource
  get() = CommonMainDrawable0.location_map

/**
 * location_map is an XML file.
 */
private fun init_location_map(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:location_map",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/location_map.xml", -1, -1),
    )
)

public val Res.drawable.logout_warning: DrawableResource
  get() = CommonMainDrawable0.logout_warning

/**
 * logout_warning is an XML file.
 */
private fun init_logout_warning(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:logout_warning",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/logout_warning.xml", -1, -1),
    )
)

public val Res.drawable.mandir_streak_header: DrawableResource
  get() = CommonMainDrawable0.mandir_streak_header

/**
 * mandir_streak_header is an XML file.
 */
private fun init_mandir_streak_header(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:mandir_streak_header",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/mandir_streak_header.xml", -1, -1),
    )
)

public val Res.drawable.referral_flag: DrawableResource
  get() = CommonMainDrawable0.referral_flag

/**
 * referral_flag is an XML file.
 */
private fun init_referral_flag(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:referral_flag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/referral_flag.xml", -1, -1),
    )
)

public val Res.drawable.story_background: DrawableResource
  get() = CommonMainDrawable0.story_background

/**
 * story_background is an XML file.
 */
private fun init_story_background(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:story_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/story_background.xml", -1, -1),
    )
)

/**
 * The last accessor. Like the others, it returns the cached holder value.
 */
public val Res.drawable.streakCardBackground: DrawableResource
  get() = CommonMainDrawable0.streakCardBackground

/**
 * The camelCase name streakCardBackground is used unchanged in both the id and the file name.
 */
private fun init_streakCardBackground(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:streakCardBackground",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/streakCardBackground.xml", -1, -1),
    )
)

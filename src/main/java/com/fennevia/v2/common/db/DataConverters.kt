/*
 * Converts model objects and lists that Room cannot store directly into text columns and back,
 * with one @TypeConverter writer and one reader per type. Two pairs join List<String> and
 * List<Int> with commas. Every other pair turns the value into JSON with the Gson returned by
 * GsonUtils.getGson(), and parses it back with that same source and a TypeToken of the same shape.
 * Room calls a writer when an entity field of that type is saved, and the reader whose return type
 * matches when the column is loaded, so what a writer emits must be exactly what its reader
 * accepts. The methods keep no state, and most of them map null to null in both directions.
 */
package com.fennevia.v2.common.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.fennevia.alarm.model.Alarm
import com.fennevia.alarm.model.AlarmConfigMetadata
import com.fennevia.alarm.model.AlarmSongListModel
import com.fennevia.alarm.model.DefaultAlarm
import com.fennevia.alarm.model.DefaultAlarmsItem
import com.fennevia.alarm.model.DefaultText
import com.fennevia.alarm.model.SongDetailAlarm
import com.fennevia.kundali.model.Location
import com.fennevia.model.AdditionalData
import com.fennevia.model.CtaIconPill
import com.fennevia.model.GodAvatars
import com.fennevia.model.GodMedia
import com.fennevia.model.GodShare
import com.fennevia.model.GodsInfo
import com.fennevia.model.LeaderBoardEntry
import com.fennevia.model.MiddleStates
import com.fennevia.model.PrayerBSInfo
import com.fennevia.model.SelectGodModel
import com.fennevia.model.UserUploadCfg
import com.fennevia.rewards.model.Cards
import com.fennevia.rewards.model.CityDetail
import com.fennevia.rewards.model.CityModel
import com.fennevia.rewards.model.CoinSummary
import com.fennevia.rewards.model.Count
import com.fennevia.rewards.model.OccupationDetail
import com.fennevia.rewards.model.Transaction
import com.fennevia.rewards.model.User
import com.fennevia.rewards.model.UserOccupation
import com.fennevia.v2.abtest.GenericAppConfig
import com.fennevia.v2.abtest.LanguageFeatureConfig
import com.fennevia.v2.abtest.MqttConfig
import com.fennevia.v2.analytics.model.Mqtt
import com.fennevia.v2.analytics.model.Rest
import com.fennevia.v2.analytics.model.RolloutConfig
import com.fennevia.v2.calendar.daily.model.DailyCalendarModel
import com.fennevia.v2.calendar.daily.model.PHRCMetaData
import com.fennevia.v2.calendar.monthly.miniModel.Day
import com.fennevia.v2.calendar.monthly.miniModel.Festival
import com.fennevia.v2.calendar.monthly.miniModel.HelpText
import com.fennevia.v2.calendar.monthly.miniModel.Season
import com.fennevia.v2.calendar.monthly.model.CalendarDay
import com.fennevia.v2.calendar.monthly.model.FestivalInfo
import com.fennevia.v2.chogadhiya.model.Choghadiya
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.home.base.model.Heading
import com.fennevia.v2.home.base.model.HomeModel
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.Hora
import com.fennevia.v2.hora.model.WhatsappShare
import com.fennevia.v2.kundali.data.model.Info
import com.fennevia.v2.kundali.data.model.KundaliReward
import com.fennevia.v2.kundali.data.model.SnackBar
import com.fennevia.v2.language.data.model.LanguageMode
import com.fennevia.v2.language.data.model.LanguageModel
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.data.model.LibraryTagModel
import com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse
import com.fennevia.v2.mandirHome.mandirLiveStories.model.Post
import com.fennevia.v2.mandirHome.mandirinfo.models.Feature
import com.fennevia.v2.mandirHome.mandirinfo.models.Significance
import com.fennevia.v2.mandirHome.mandirinfo.models.StaticContent
import com.fennevia.v2.mandirHome.mandirinfo.models.TempleArchitecture
import com.fennevia.v2.mandirHome.mandirinfo.models.TempleHistory
import com.fennevia.v2.mandirHome.models.Items
import com.fennevia.v2.mandirHome.models.MahabhandarConfig
import com.fennevia.v2.mandirHome.models.MahabhandarModel
import com.fennevia.v2.mandirHome.models.OnBoardingItem
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconConfig
import com.fennevia.v2.mandirHome.models.ownGod.Config
import com.fennevia.v2.mandirHome.models.uyog.OwnGodTutorialSteps
import com.fennevia.v2.menuNew.data.model.Footer
import com.fennevia.v2.menuNew.data.model.MenuItem
import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem
import com.fennevia.v2.menuNew.data.model.MenuLoginHeader
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Metadata
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ReviewsItem
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallState
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CardsModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ServiceProvider
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.CallListItem
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.Card
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.Step
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Bill
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatMetaData
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Products
import com.fennevia.v2.monetisation.offerings.model.orderStatus.TrackingDeliveryData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderStatusMetaData
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListItemModel
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesModel
import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListModel
import com.fennevia.v2.monetisation.offerings.model.transactions.Content
import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import com.fennevia.v2.musicplayer.model.Cta
import com.fennevia.v2.musicplayer.model.Experiments
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.SongCategories
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.model.SuggestionCard
import com.fennevia.v2.musicplayer.model.Tabs
import com.fennevia.v2.mynetwork.model.configresponse.AllowContactsPermissionBottomSheet
import com.fennevia.v2.mynetwork.model.configresponse.CopiedToClipboardToast
import com.fennevia.v2.mynetwork.model.configresponse.InviteCard
import com.fennevia.v2.mynetwork.model.configresponse.MyNetwork
import com.fennevia.v2.mynetwork.model.configresponse.ReferralBonus
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta
import com.fennevia.v2.mynetwork.model.configresponse.Tutorial
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem
import com.fennevia.v2.mynetwork.model.contactresponse.Properties
import com.fennevia.v2.navagrah.data.model.BioTabs
import com.fennevia.v2.navagrah.data.model.Date
import com.fennevia.v2.navagrah.data.model.FooterModel
import com.fennevia.v2.navagrah.data.model.Image
import com.fennevia.v2.navagrah.data.model.NavagrahDescription
import com.fennevia.v2.navagrah.data.model.NavagrahItem
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.data.model.NavagrahTitle
import com.fennevia.v2.navagrah.data.model.NavagrahaButton
import com.fennevia.v2.navagrah.data.model.NavagrahaCancelPopUp
import com.fennevia.v2.navagrah.data.model.NavagrahaUnsubscribeData
import com.fennevia.v2.navagrah.data.model.Profile
import com.fennevia.v2.navagrah.data.model.ProfileConfirmation
import com.fennevia.v2.navagrah.data.model.Subscription
import com.fennevia.v2.navagrah.data.model.SubscriptionItems
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.fennevia.v2.navagrah.data.model.TopHeader
import com.fennevia.v2.navagrah.data.model.TopHeaderData
import com.fennevia.v2.navagrah.data.model.TopHeaderInfo
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PaymentInfo
import com.fennevia.v2.payment.data.model.placeOrder.PaytmPaymentInfo
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.pip.data.model.Media
import com.fennevia.v2.profile.data.model.CardModel
import com.fennevia.v2.reminder.model.DefaultRemindersItem
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.model.RemindersMetadata
import com.fennevia.v2.socialNew.data.model.Attachment
import com.fennevia.v2.socialNew.data.model.Category
import com.fennevia.v2.socialNew.data.model.Comment
import com.fennevia.v2.socialNew.data.model.LastMessage
import com.fennevia.v2.socialNew.data.model.ReactionCount
import com.fennevia.v2.socialNew.data.model.Reactions
import com.fennevia.v2.socialNew.data.model.SocialCategoryItemModel
import com.fennevia.v2.socialNew.data.model.SocialCommentItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.data.model.SocialDetailModel
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialReactionItem
import com.fennevia.v2.splash.data.model.ExperimentVariant
import com.fennevia.v2.wallet.data.model.CreditAmountLimit
import com.fennevia.v2.wallet.data.model.EventData
import com.fennevia.v2.wallet.data.model.GridProperty
import com.fennevia.v2.wallet.data.model.Icon
import com.fennevia.v2.wallet.data.model.ImageIcon
import com.fennevia.v2.wallet.data.model.RechargePackages
import com.fennevia.v2.wallet.data.model.Transactions
import com.fennevia.v2.wallet.data.model.WalletWarningMessage

/**
 * When this class is registered with Room, converters are matched by type and not by name: the
 * writer by its parameter type, the reader by its return type. A List, an ArrayList and a single
 * object of the same model are distinct types here, which is why several models have more than one
 * pair. The class has no fields, so concurrent calls from different query threads cannot interfere
 * through shared state. Changing a writer's output format leaves already stored rows in the old
 * format, so its reader must still parse the older text.
 */
class DataConverters {

    /**
     * Joins with a bare comma and no escaping, so ["a", "b"] is stored as "a,b". An entry that
     * itself contains a comma becomes two entries once fromString splits it, so entries must be
     * comma-free for a faithful round trip. A null list stays null, so Room writes SQL NULL.
     */
    @TypeConverter
    fun toString(stringList: List<String>?): String? {
        return stringList?.joinToString(",")
    }

    /**
     * Splits on every comma, the reverse of toString, so "a,b" gives ["a", "b"]. Split returns at
     * least one part, so an empty stored string reads back as a list holding one empty string. The
     * map { it } step only copies the parts into a new list.
     */
    @TypeConverter
    fun fromString(stringListString: String?): List<String>? {
        return stringListString?.split(",")?.map { it }
    }

    /**
     * Writes decimal numbers with no spaces, e.g. [3, 12, -5] becomes "3,12,-5". That is exactly
     * the form stringToIntList parses back without loss, including the minus sign.
     */
    @TypeConverter
    fun intListToString(ints: List<Int>?): String? {
        return ints?.joinToString(",")
    }

    /**
     * Worked case: "3,12" gives [3, 12], but "3, 12" gives only [3], because the second part keeps
     * its leading space and toInt rejects it. An empty stored string yields one empty part that
     * fails to parse, so an empty list written by intListToString comes back as an empty list.
     */
    @TypeConverter
    fun stringToIntList(data: String?): List<Int>? {
        // entries that are not numbers are skipped
        return data?.split(",")?.map {
            // Each part is parsed on its own, so one bad entry becomes null and is dropped later
            // by filterNotNull without discarding its neighbours. The order of the surviving
            // numbers is the stored order.
            try {
                // A value beyond Int range, such as 3000000000, also throws NumberFormatException
                // here and is dropped, not wrapped or clamped.
                it.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }?.filterNotNull()
    }

    /**
     * Serializes one Tutorial to a JSON object string. The early return keeps a null field as SQL
     * NULL; handing null to Gson would instead produce the literal four-character text null.
     */
    @TypeConverter
    fun fromTutorial(value: Tutorial?): String? {
        if (value == null) return null
        // The Gson instance is requested on each call instead of being held in a field. Writer and
        // reader therefore both use whatever GsonUtils.getGson() supplies at that moment,
        // including any adapters or naming rules it carries.
        val gson = GsonUtils.getGson()
        // The anonymous TypeToken subclass keeps the full generic type available at runtime. For a
        // plain class such as Tutorial it is equivalent to Tutorial's class. It matters in the
        // list converters below, where it carries the element type.
        val type = object : TypeToken<Tutorial>() {}.type
        // Passing the type makes Gson serialize by the declared Tutorial type rather than the
        // runtime class of value, which differs only if a subclass instance is stored.
        return gson.toJson(value, type)
    }

    /**
     * Reads the JSON written by fromTutorial. Gson ignores JSON keys that match no Tutorial field,
     * and fields whose key is absent from the text get no value from the JSON, so rows written by
     * an older model shape still load.
     */
    @TypeConverter
    fun toCTutorial(valueString: String?): Tutorial? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Tutorial>() {}.type
        // Text that is not valid JSON for Tutorial makes Gson throw JsonSyntaxException. This
        // method does not catch it, so the failure surfaces in the Room read of that row. The
        // literal text null parses to a null result.
        return gson.fromJson<Tutorial>(valueString, type)
    }

    /**
     * The trailing ? on the TypeToken argument is Kotlin-only nullability. It maps to the same
     * Java type as InviteCard, so the JSON is identical to what TypeToken<InviteCard> would give.
     */
    @TypeConverter
    fun fromInviteCard(value: InviteCard?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<InviteCard?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * This is the reader for InviteCard despite its name. Room pairs it with fromInviteCard
     * through the String parameter and the InviteCard? return type, so renaming it changes nothing
     * for Room, but changing either type would.
     */
    @TypeConverter
    fun toConfigModel(valueString: String?): InviteCard? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<InviteCard?>() {}.type
        return gson.fromJson<InviteCard?>(valueString, type)
    }


    /**
     * Writes the list as a JSON array in list order, so a two-element list becomes an array of two
     * objects. A null element is written as a JSON null entry. A null list returns null before
     * Gson is called, while an empty list is written as [].
     */
    @TypeConverter
    fun fromUserPropertiesItem(value: List<UserPropertiesItem?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<UserPropertiesItem?>?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toUserPropertiesItem(valueString: String?): List<UserPropertiesItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        // The list TypeToken tells Gson the element class, so each array element becomes a
        // UserPropertiesItem. With only a raw List type, Gson would build generic map objects that
        // could not be used as UserPropertiesItem.
        val type = object : TypeToken<List<UserPropertiesItem?>?>() {}.type
        return gson.fromJson<List<UserPropertiesItem>?>(valueString, type)
    }

    /**
     * Properties here is the contact-response model imported above, not java.util.Properties. It
     * is written as a JSON object of that model's fields, not as key=value lines.
     */
    @TypeConverter
    fun fromProperties(value: Properties?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Properties?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * The TypeToken omits the ? used in fromProperties. This changes nothing for Gson, because
     * Kotlin nullability does not reach the Java type, so the writer and the reader still agree on
     * the shape.
     */
    @TypeConverter
    fun toProperties(valueString: String?): Properties? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Properties>() {}.type
        return gson.fromJson<Properties?>(valueString, type)
    }

    /**
     * Stores the whole MyNetwork config in one column as a single JSON object. Updating any part
     * of it therefore rewrites the entire text, and no single nested value can be queried by SQL.
     */
    @TypeConverter
    fun fromMyNetwork(value: MyNetwork?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MyNetwork?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Renaming a MyNetwork field that has no fixed serialized name changes its JSON key. Rows
     * written before the rename would then no longer fill that field when read here.
     */
    @TypeConverter
    fun toMyNetwork(valueString: String?): MyNetwork? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MyNetwork?>() {}.type
        return gson.fromJson<MyNetwork?>(valueString, type)
    }

    /**
     * Writes the bottom-sheet config as one JSON object. The null guard keeps an absent config as
     * SQL NULL instead of the text null.
     */
    @TypeConverter
    fun fromAllowContactsPermissionBottomSheet(value: AllowContactsPermissionBottomSheet?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AllowContactsPermissionBottomSheet?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Parses only the JSON object form. A JSON array or a bare string in this column would make
     * Gson throw for this type rather than return null.
     */
    @TypeConverter
    fun toAllowContactsPermissionBottomSheet(valueString: String?): AllowContactsPermissionBottomSheet? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AllowContactsPermissionBottomSheet?>() {}.type
        return gson.fromJson<AllowContactsPermissionBottomSheet?>(valueString, type)
    }

    /**
     * Serializes ReferralBonus to JSON. Any nested objects it holds are written inline in the same
     * string, not in other columns.
     */
    @TypeConverter
    fun fromReferralBonus(value: ReferralBonus?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReferralBonus?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Each call returns a new ReferralBonus parsed from the text. Nothing is cached between reads,
     * so changing the returned object does not affect the stored row until it is written again.
     */
    @TypeConverter
    fun toReferralBonus(valueString: String?): ReferralBonus? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReferralBonus?>() {}.type
        return gson.fromJson<ReferralBonus?>(valueString, type)
    }

    /**
     * Writes the toast config as one JSON object. An unchanged object always produces the same
     * text from the same Gson configuration.
     */
    @TypeConverter
    fun fromCopiedToClipboardToast(value: CopiedToClipboardToast?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CopiedToClipboardToast?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Reads the text written by fromCopiedToClipboardToast. A NULL column returns null without
     * calling Gson.
     */
    @TypeConverter
    fun toCopiedToClipboardToast(valueString: String?): CopiedToClipboardToast? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CopiedToClipboardToast?>() {}.type
        return gson.fromJson<CopiedToClipboardToast?>(valueString, type)
    }

    /**
     * Writes the abtest MqttConfig as JSON. It is a different type from the analytics Mqtt model
     * handled by fromMqtt and toMqtt, whose reader also screens out empty strings.
     */
    @TypeConverter
    fun fromMqttConfig(value: MqttConfig?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MqttConfig?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Unlike toMqtt, an empty stored string is not screened out here and is handed straight to
     * Gson.
     */
    @TypeConverter
    fun toMqttConfig(valueString: String?): MqttConfig? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MqttConfig?>() {}.type
        return gson.fromJson<MqttConfig?>(valueString, type)
    }

    /**
     * The whole GenericAppConfig is written as one JSON object, so the column holds a snapshot of
     * every field at the time of the write. Later changes to the in-memory object are not seen
     * until it is saved again.
     */
    @TypeConverter
    fun fromGenericAppConfig(value: GenericAppConfig?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GenericAppConfig?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Rebuilds GenericAppConfig from its JSON. Keys in the stored text that no longer match a
     * field are skipped by Gson rather than causing an error.
     */
    @TypeConverter
    fun toGenericAppConfig(valueString: String?): GenericAppConfig? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GenericAppConfig?>() {}.type
        return gson.fromJson<GenericAppConfig?>(valueString, type)
    }


    /**
     * Experiments is the music-player model of that name. It is written as a JSON object keyed by
     * its field names, or by serialized names where the model declares them.
     */
    @TypeConverter
    fun fromExperiments(value: Experiments?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Experiments?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Uses the same Gson source and TypeToken shape as fromExperiments, which keeps any naming
     * rules symmetric between write and read.
     */
    @TypeConverter
    fun toExperiments(valueString: String?): Experiments? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Experiments?>() {}.type
        return gson.fromJson<Experiments?>(valueString, type)
    }

    /**
     * Writes the ShareCta from the mynetwork configresponse package as JSON. The music-player Cta
     * and the calendar Cta each have their own separate pairs further down.
     */
    @TypeConverter
    fun fromShareCta(value: ShareCta?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ShareCta?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * The explicit type argument on fromJson fixes the result type to ShareCta?, so no cast is
     * needed on the returned value.
     */
    @TypeConverter
    fun toShareCta(valueString: String?): ShareCta? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ShareCta?>() {}.type
        return gson.fromJson<ShareCta?>(valueString, type)
    }

    /**
     * Writes AdditionalData as JSON. Its reader, toAdditionalData, sits after the two SnackBar
     * converters rather than next to it.
     */
    @TypeConverter
    fun fromAdditionalData(value: AdditionalData?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AdditionalData?>() {}.type
        return gson.toJson(value, type)
    }
    /**
     * Despite the to prefix, this is the writer: it turns a kundali SnackBar into a JSON string.
     * fromKundaliSnack below is its reader.
     */
    @TypeConverter
    fun toKundaliSnack(value: SnackBar?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SnackBar?>() {}.type
        return gson.toJson(value, type)
    }
    /**
     * Reader for SnackBar, the reverse of toKundaliSnack. The from and to prefixes are swapped
     * relative to most pairs here, so the signature, not the name, shows the direction.
     */
    @TypeConverter
    fun fromKundaliSnack(valueString: String?): SnackBar? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SnackBar?>() {}.type
        return gson.fromJson<SnackBar?>(valueString, type)
    }
    /**
     * Parses the JSON written by fromAdditionalData. A NULL column returns null before Gson runs.
     */
    @TypeConverter
    fun toAdditionalData(valueString: String?): AdditionalData? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AdditionalData?>() {}.type
        return gson.fromJson<AdditionalData?>(valueString, type)
    }

    /**
     * Names the music-player Metadata in full because the simple name Metadata is imported from
     * astroDetails and used by fromMetadata. The two classes are unrelated and each has its own
     * pair.
     */
    @TypeConverter
    fun fromPlaylistMetadata(value: com.fennevia.v2.musicplayer.model.Metadata?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.musicplayer.model.Metadata?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Must name the same qualified class as the writer. Switching to the imported Metadata would
     * parse this JSON into the astro-details model instead.
     */
    @TypeConverter
    fun toPlaylistMetadata(valueString: String?): com.fennevia.v2.musicplayer.model.Metadata? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.musicplayer.model.Metadata?>() {}.type
        return gson.fromJson<com.fennevia.v2.musicplayer.model.Metadata?>(valueString, type)
    }

    /**
     * Stores the Hora list as one JSON array in order. An empty list is written as [] and reads
     * back as an empty list, while a null list stays SQL NULL, so the two cases remain
     * distinguishable.
     */
    @TypeConverter
    fun fromHora(value: List<Hora?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Hora?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Each array element becomes a Hora because the TypeToken carries the element type. The array
     * order becomes the list order.
     */
    @TypeConverter
    fun toHora(valueString: String?): List<Hora>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Hora?>?>() {}.type
        return gson.fromJson<List<Hora>?>(valueString, type)
    }

    /**
     * Each Playlist is nested in full inside the array, so the column grows with the number and
     * size of the playlists stored.
     */
    @TypeConverter
    fun fromPlaylists(value: List<Playlist?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Playlist?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Reads the playlist array back in stored order. An empty array [] yields an empty list, not
     * null.
     */
    @TypeConverter
    fun toPlaylists(valueString: String?): List<Playlist>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Playlist?>?>() {}.type
        return gson.fromJson<List<Playlist>?>(valueString, type)
    }


    /**
     * Serializes a single GodShare object. toGodShare reads it with the same Gson source, so the
     * field keys line up in both directions.
     */
    @TypeConverter
    fun fromGodShare(value: GodShare?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodShare?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toGodShare(valueString: String?): GodShare? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodShare?>() {}.type
        return gson.fromJson<GodShare?>(valueString, type)
    }

    /**
     * Writes GodMedia as a JSON object held in one text column.
     */
    @TypeConverter
    fun fromGodMedia(value: GodMedia?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodMedia?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toGodMedia(valueString: String?): GodMedia? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodMedia?>() {}.type
        return gson.fromJson<GodMedia?>(valueString, type)
    }

    /**
     * Takes ArrayList rather than List, so it serves only entity fields declared as
     * ArrayList<GodAvatars>. A field typed List would need its own List-based pair.
     */
    @TypeConverter
    fun fromGodAvatars(value: ArrayList<GodAvatars?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<GodAvatars?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * The ArrayList TypeToken makes Gson build an ArrayList directly, which the declared return
     * type requires; a List token could give a type that does not fit.
     */
    @TypeConverter
    fun toGodAvatars(valueString: String?): ArrayList<GodAvatars>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<GodAvatars?>?>() {}.type
        return gson.fromJson<ArrayList<GodAvatars>?>(valueString, type)
    }

    @TypeConverter
    fun fromGodsInfo(value: GodsInfo?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodsInfo?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * A NULL column returns null; any other text is parsed by Gson into a new GodsInfo.
     */
    @TypeConverter
    fun toGodsInfo(valueString: String?): GodsInfo? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<GodsInfo?>() {}.type
        return gson.fromJson<GodsInfo?>(valueString, type)
    }

    /**
     * Handles SocialCategoryItemModel lists. This is a different type from the Category list that
     * fromSocialCategory writes further down.
     */
    @TypeConverter
    fun fromCategoriesSocial(value: List<SocialCategoryItemModel?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SocialCategoryItemModel?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Reads the array into SocialCategoryItemModel elements in stored order.
     */
    @TypeConverter
    fun toCategoriesSocial(valueString: String?): List<SocialCategoryItemModel>?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SocialCategoryItemModel?>?>() {}.type
        return gson.fromJson<List<SocialCategoryItemModel>?>(valueString, type)
    }

    @TypeConverter
    fun fromPrayerBSInfo(value: PrayerBSInfo?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<PrayerBSInfo?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Gson maps each JSON key onto the PrayerBSInfo field with the same serialized name; keys with
     * no matching field are dropped.
     */
    @TypeConverter
    fun toPrayerBSInfo(valueString: String?): PrayerBSInfo?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<PrayerBSInfo?>() {}.type
        return gson.fromJson<PrayerBSInfo?>(valueString, type)
    }

    /**
     * Writes MiddleStates as one JSON object in a single column.
     */
    @TypeConverter
    fun fromMiddleStates(value: MiddleStates?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MiddleStates?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toMiddleStates(valueString: String?): MiddleStates?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MiddleStates?>() {}.type
        return gson.fromJson<MiddleStates?>(valueString, type)
    }


    /**
     * List form of SelectGodModel. fromSelectGodModelSingle below handles one SelectGodModel, and
     * Room tells the two pairs apart by the entity field's declared type.
     */
    @TypeConverter
    fun fromSelectGodModel(model: List<SelectGodModel?>?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SelectGodModel?>?>() {}.type
        return gson.toJson(model, type)
    }

    /**
     * Expects a JSON array. Text written by the single-object writer is a JSON object and would
     * not parse as this list type.
     */
    @TypeConverter
    fun toSelectGodModel(valueString: String?): List<SelectGodModel>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SelectGodModel?>?>() {}.type
        return gson.fromJson<List<SelectGodModel>?>(valueString, type)
    }

    /**
     * Single-object form: writes a JSON object rather than an array, for fields declared as one
     * SelectGodModel.
     */
    @TypeConverter
    fun fromSelectGodModelSingle(model: SelectGodModel?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SelectGodModel?>() {}.type
        return gson.toJson(model, type)
    }

    /**
     * Reads the object written by fromSelectGodModelSingle, not the array form.
     */
    @TypeConverter
    fun toSelectGodModelSingle(valueString: String?): SelectGodModel? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SelectGodModel?>() {}.type
        return gson.fromJson<SelectGodModel?>(valueString, type)
    }

    /**
     * Writes the wallet Transactions list. It is a different class from the rewards Transaction
     * handled by fromTransaction further down.
     */
    @TypeConverter
    fun fromTransactions(model: List<Transactions?>?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Transactions?>?>() {}.type
        return gson.toJson(model, type)
    }

    /**
     * Rebuilds the wallet Transactions list in stored order.
     */
    @TypeConverter
    fun toTransactions(valueString: String?): List<Transactions>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Transactions?>?>() {}.type
        return gson.fromJson<List<Transactions>?>(valueString, type)
    }

    /**
     * Writes the default reminder items as one JSON array. A null element inside the list becomes
     * a JSON null entry.
     */
    @TypeConverter
    fun fromListOfDefaultRemindersItem(model: List<DefaultRemindersItem?>?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultRemindersItem?>?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toListOfDefaultRemindersItem(valueString: String?): List<DefaultRemindersItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultRemindersItem?>?>() {}.type
        return gson.fromJson<List<DefaultRemindersItem>?>(valueString, type)
    }

    /**
     * Writes one ReminderAction as a JSON object, not a list.
     */
    @TypeConverter
    fun fromReminderAction(model: ReminderAction?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReminderAction?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toReminderAction(valueString: String?): ReminderAction? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReminderAction?>() {}.type
        return gson.fromJson<ReminderAction?>(valueString, type)
    }

    /**
     * Writes RemindersMetadata as one JSON object. Its reader below uses the same TypeToken shape.
     */
    @TypeConverter
    fun fromRemindersMetadata(model: RemindersMetadata?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<RemindersMetadata?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toRemindersMetadata(valueString: String?): RemindersMetadata? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<RemindersMetadata?>() {}.type
        return gson.fromJson<RemindersMetadata?>(valueString, type)
    }

    /**
     * Writes the menu entries as a JSON array in the order given.
     */
    @TypeConverter
    fun fromMenuItem(list: List<MenuItem?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<MenuItem?>?>() {}.type
        return gson.toJson(list, type)
    }

    /**
     * Reads menu entries back in the same order the writer stored them.
     */
    @TypeConverter
    fun toMenuItem(valueString: String?): List<MenuItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<MenuItem?>?>() {}.type
        return gson.fromJson<List<MenuItem>?>(valueString, type)
    }

    /**
     * MenuLoggedInItem is a separate class from MenuItem, so it needs its own pair even if the two
     * share fields.
     */
    @TypeConverter
    fun fromMenuLoggedInItem(list: List<MenuLoggedInItem?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<MenuLoggedInItem?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toMenuLoggedInItem(valueString: String?): List<MenuLoggedInItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<MenuLoggedInItem?>?>() {}.type
        return gson.fromJson<List<MenuLoggedInItem>?>(valueString, type)
    }

    /**
     * Writes the single MenuLoginHeader as a JSON object.
     */
    @TypeConverter
    fun fromMenuLoginHeader(header: MenuLoginHeader?): String? {
        if (header == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MenuLoginHeader?>() {}.type
        return gson.toJson(header, type)
    }

    @TypeConverter
    fun toMenuLoginHeader(valueString: String?): MenuLoginHeader? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MenuLoginHeader?>() {}.type
        return gson.fromJson<MenuLoginHeader?>(valueString, type)
    }

    /**
     * Handles one OnBoardingItem, not a list, so the stored text is a JSON object.
     */
    @TypeConverter
    fun fromOnBoardingItem(model: OnBoardingItem?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<OnBoardingItem?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toOnBoardingItem(valueString: String?): OnBoardingItem? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<OnBoardingItem?>() {}.type
        return gson.fromJson<OnBoardingItem?>(valueString, type)
    }

    /**
     * Image is the navagrah model class, so the column holds that model's fields as JSON, not
     * image bytes.
     */
    @TypeConverter
    fun fromImage(image: Image?): String? {
        if (image == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Image?>() {}.type
        return gson.toJson(image, type)
    }

    @TypeConverter
    fun toImage(valueString: String?): Image? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Image?>() {}.type
        return gson.fromJson<Image?>(valueString, type)
    }


    /**
     * Date is the navagrah model imported above, not java.util.Date. This pair writes that model's
     * fields as JSON rather than a timestamp.
     */
    @TypeConverter
    fun fromDate(date: Date?): String? {
        if (date == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Date?>() {}.type
        return gson.toJson(date, type)
    }

    /**
     * Returns the navagrah Date model. Changing the import to java.util.Date would change both the
     * stored form and which entity fields this pair serves.
     */
    @TypeConverter
    fun toDate(valueString: String?): Date? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Date?>() {}.type
        return gson.fromJson<Date?>(valueString, type)
    }

    /**
     * TopHeaderData, TopHeader and TopHeaderInfo are three distinct classes, each with its own
     * pair, so each is serialized on its own.
     */
    @TypeConverter
    fun fromTopHeaderData(data: TopHeaderData?): String? {
        if (data == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeaderData?>() {}.type
        return gson.toJson(data, type)
    }

    @TypeConverter
    fun toTopHeaderData(valueString: String?): TopHeaderData?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeaderData?>() {}.type
        return gson.fromJson<TopHeaderData?>(valueString, type)
    }

    /**
     * Writes one TopHeader as a JSON object. Its reader is the next method.
     */
    @TypeConverter
    fun fromTopHeader(header: TopHeader?): String? {
        if (header == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeader?>() {}.type
        return gson.toJson(header, type)
    }

    @TypeConverter
    fun toTopHeader(valueString: String?): TopHeader?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeader?>() {}.type
        return gson.fromJson<TopHeader?>(valueString, type)
    }

    /**
     * Writes one TopHeaderInfo as a JSON object. Its reader is the next method.
     */
    @TypeConverter
    fun fromTopHeaderInfo(header: TopHeaderInfo?): String? {
        if (header == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeaderInfo?>() {}.type
        return gson.toJson(header, type)
    }

    @TypeConverter
    fun toTopHeaderInfo(valueString: String?): TopHeaderInfo?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<TopHeaderInfo?>() {}.type
        return gson.fromJson<TopHeaderInfo?>(valueString, type)
    }

    /**
     * List form for the navagrah Profile. fromProfile below handles a single Profile, so Room uses
     * the field's declared type to choose between them.
     */
    @TypeConverter
    fun fromNavagrahProfile(profile: List<Profile?>?): String? {
        if (profile == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Profile?>?>() {}.type
        return gson.toJson(profile, type)
    }

    /**
     * Expects the JSON array written by fromNavagrahProfile.
     */
    @TypeConverter
    fun toNavagrahProfile(valueString: String?): List<Profile>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Profile?>?>() {}.type
        return gson.fromJson<List<Profile>?>(valueString, type)
    }

    /**
     * Qualified because Items is imported from mandirHome.models for fromItemsModel. This pair
     * serves lists of the navagrah Items class, held in a parameter named profile.
     */
    @TypeConverter
    fun fromNavagrahItems(profile: List<com.fennevia.v2.navagrah.data.model.Items?>?): String? {
        if (profile == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<com.fennevia.v2.navagrah.data.model.Items?>?>() {}.type
        return gson.toJson(profile, type)
    }

    /**
     * Must name the same navagrah Items class as the writer, or the elements would be built as the
     * mandirHome Items model.
     */
    @TypeConverter
    fun toNavagrahItems(valueString: String?): List<com.fennevia.v2.navagrah.data.model.Items>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<com.fennevia.v2.navagrah.data.model.Items?>?>() {}.type
        return gson.fromJson<List<com.fennevia.v2.navagrah.data.model.Items>?>(valueString, type)
    }

    /**
     * Single-object Profile writer, producing a JSON object rather than the array from
     * fromNavagrahProfile.
     */
    @TypeConverter
    fun fromProfile(profile: Profile?): String? {
        if (profile == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Profile?>() {}.type
        return gson.toJson(profile, type)
    }

    @TypeConverter
    fun toProfile(valueString: String?): Profile?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Profile?>() {}.type
        return gson.fromJson<Profile?>(valueString, type)
    }

    /**
     * Writes one ProfileConfirmation as a JSON object.
     */
    @TypeConverter
    fun fromProfileConfirmation(profile: ProfileConfirmation?): String? {
        if (profile == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ProfileConfirmation?>() {}.type
        return gson.toJson(profile, type)
    }

    @TypeConverter
    fun toProfileConfirmation(valueString: String?): ProfileConfirmation? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ProfileConfirmation?>() {}.type
        return gson.fromJson<ProfileConfirmation?>(valueString, type)
    }

    /**
     * Writes NavagrahModel as one JSON object. Anything nested inside it goes into the same
     * string.
     */
    @TypeConverter
    fun fromNavagrahModel(model: NavagrahModel?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<NavagrahModel?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toNavagrahModel(valueString: String?): NavagrahModel?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<NavagrahModel?>() {}.type
        return gson.fromJson<NavagrahModel?>(valueString, type)
    }

    /**
     * Writes the store-list Faqs entries as a JSON array.
     */
    @TypeConverter
    fun fromFaq(faq: List<Faqs?>?): String? {
        if (faq == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Faqs?>?>() {}.type
        return gson.toJson(faq, type)
    }

    @TypeConverter
    fun toFaq(valueString: String?): List<Faqs>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Faqs?>?>() {}.type
        return gson.fromJson<List<Faqs>?>(valueString, type)
    }

    /**
     * List form for SubscriptionItems. Subscription is a separate class and has the single-object
     * pair that follows.
     */
    @TypeConverter
    fun fromSubscriptionItems(items: List<SubscriptionItems?>?): String? {
        if (items == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SubscriptionItems?>?>() {}.type
        return gson.toJson(items, type)
    }

    @TypeConverter
    fun toSubscriptionItems(valueString: String?): List<SubscriptionItems>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SubscriptionItems?>?>() {}.type
        return gson.fromJson<List<SubscriptionItems>?>(valueString, type)
    }

    /**
     * Writes one Subscription as a JSON object.
     */
    @TypeConverter
    fun fromSubscription(subscription: Subscription?): String? {
        if (subscription == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Subscription?>() {}.type
        return gson.toJson(subscription, type)
    }

    @TypeConverter
    fun toSubscription(valueString: String?): Subscription? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Subscription?>() {}.type
        return gson.fromJson<Subscription?>(valueString, type)
    }

    /**
     * Heading here is the home.base model. The astroFeed Heading has its own pair,
     * fromHeadingModel and toHeadingModel.
     */
    @TypeConverter
    fun fromHeading(heading: Heading?): String? {
        if (heading == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Heading?>() {}.type
        return gson.toJson(heading, type)
    }

    @TypeConverter
    fun toHeading(valueString: String?): Heading? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Heading?>() {}.type
        return gson.fromJson<Heading?>(valueString, type)
    }

    /**
     * Media is the pip model class. It is written as a JSON object of its fields.
     */
    @TypeConverter
    fun fromMedia(media: Media?): String? {
        if (media == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Media?>() {}.type
        return gson.toJson(media, type)
    }

    @TypeConverter
    fun toMedia(valueString: String?): Media? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Media?>() {}.type
        return gson.fromJson<Media?>(valueString, type)
    }

    /**
     * Writes DailyCalendarModel entries as one JSON array; a two-entry list becomes an array of
     * two objects.
     */
    @TypeConverter
    fun fromDailyCalendarCard(list: List<DailyCalendarModel?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DailyCalendarModel?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toDailyCalendarCard(valueString: String?): List<DailyCalendarModel>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DailyCalendarModel?>?>() {}.type
        return gson.fromJson<List<DailyCalendarModel>?>(valueString, type)
    }

    /**
     * Writes PHRCMetaData as one JSON object.
     */
    @TypeConverter
    fun fromPHRCMetaData(metaData: PHRCMetaData?): String? {
        if (metaData == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<PHRCMetaData?>() {}.type
        return gson.toJson(metaData, type)
    }

    @TypeConverter
    fun toPHRCMetaData(valueString: String?): PHRCMetaData? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<PHRCMetaData?>() {}.type
        return gson.fromJson<PHRCMetaData?>(valueString, type)
    }

    /**
     * Writes the AstroFeedModel entries as one JSON array, keeping their order.
     */
    @TypeConverter
    fun fromAstroFeed(list: List<AstroFeedModel?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<AstroFeedModel?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toAstroFeed(valueString: String?): List<AstroFeedModel>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<AstroFeedModel?>?>() {}.type
        return gson.fromJson<List<AstroFeedModel>?>(valueString, type)
    }


    /**
     * Writes AstroDetailsModel entries as one JSON array in list order.
     */
    @TypeConverter
    fun fromAstroDetails(list: List<AstroDetailsModel?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<AstroDetailsModel?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toAstroDetails(valueString: String?): List<AstroDetailsModel>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<AstroDetailsModel?>?>() {}.type
        return gson.fromJson<List<AstroDetailsModel>?>(valueString, type)
    }

    /**
     * Despite the parameter name list, this takes one astroFeed Heading and writes it as a JSON
     * object.
     */
    @TypeConverter
    fun fromHeadingModel(list: com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading?>() {}.type
        return gson.toJson(list, type)
    }

    /**
     * Returns the astroFeed Heading, not the home.base Heading that toHeading returns.
     */
    @TypeConverter
    fun toHeadingModel(valueString: String?): com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading?>() {}.type
        return gson.fromJson<com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading?>(valueString, type)
    }

    /**
     * Writer despite its to prefix: turns an ArrayList of OwnGodTutorialSteps into a JSON array.
     * fromUyogTutorials is its reader.
     */
    @TypeConverter
    fun toUyogTutorials(value: ArrayList<OwnGodTutorialSteps?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<OwnGodTutorialSteps?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Reader despite its from prefix. The ArrayList TypeToken lets Gson build the ArrayList that
     * the return type asks for.
     */
    @TypeConverter
    fun fromUyogTutorials(valueString: String?): ArrayList<OwnGodTutorialSteps>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<OwnGodTutorialSteps?>?>() {}.type
        return gson.fromJson<ArrayList<OwnGodTutorialSteps>?>(valueString, type)
    }

    /**
     * This writer ends in Metadata and its reader toAstrologersInfoCardMetaData ends in MetaData.
     * Room pairs them by the AstroCallInfoCardMetadata type, not by name.
     */
    @TypeConverter
    fun fromAstrologersInfoCardMetadata(metadata: AstroCallInfoCardMetadata?): String? {
        if (metadata == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AstroCallInfoCardMetadata?>() {}.type
        return gson.toJson(metadata, type)
    }

    @TypeConverter
    fun toAstrologersInfoCardMetaData(valueString: String?): AstroCallInfoCardMetadata?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AstroCallInfoCardMetadata?>() {}.type
        return gson.fromJson<AstroCallInfoCardMetadata?>(valueString, type)
    }

    /**
     * Writes ServiceProvider as one JSON object.
     */
    @TypeConverter
    fun fromServiceProvider(serviceProvider: ServiceProvider?): String? {
        if (serviceProvider == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ServiceProvider?>() {}.type
        return gson.toJson(serviceProvider, type)
    }

    @TypeConverter
    fun toServiceProvider(valueString: String?): ServiceProvider?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ServiceProvider?>() {}.type
        return gson.fromJson<ServiceProvider?>(valueString, type)
    }

    /**
     * Writes FreeCallModel as one JSON object.
     */
    @TypeConverter
    fun fromFreeCallModel(freeCallModel: FreeCallModel?): String? {
        if (freeCallModel == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FreeCallModel?>() {}.type
        return gson.toJson(freeCallModel, type)
    }

    @TypeConverter
    fun toFreeCallModel(valueString: String?): FreeCallModel?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FreeCallModel?>() {}.type
        return gson.fromJson<FreeCallModel?>(valueString, type)
    }

    /**
     * The parameter named nudge holds a list of CallState, written as a JSON array.
     */
    @TypeConverter
    fun fromCallState(nudge: List<CallState?>?): String? {
        if (nudge == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CallState?>?>() {}.type
        return gson.toJson(nudge, type)
    }

    @TypeConverter
    fun toCallState(valueString: String?): List<CallState>?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CallState?>?>() {}.type
        return gson.fromJson<List<CallState>?>(valueString, type)
    }

    /**
     * Cards is the rewards model. CardsModel from astroFeed has the next pair, and the two are not
     * interchangeable.
     */
    @TypeConverter
    fun fromCards(cards: List<Cards?>?): String? {
        if (cards == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Cards?>?>() {}.type
        return gson.toJson(cards, type)
    }

    @TypeConverter
    fun toCards(valueString: String?): List<Cards>?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Cards?>?>() {}.type
        return gson.fromJson<List<Cards>?>(valueString, type)
    }

    /**
     * Writes astroFeed CardsModel entries as a JSON array.
     */
    @TypeConverter
    fun fromCardsModel(cards: List<CardsModel?>?): String? {
        if (cards == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CardsModel?>?>() {}.type
        return gson.toJson(cards, type)
    }

    @TypeConverter
    fun toCardsModel(valueString: String?): List<CardsModel>?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CardsModel?>?>() {}.type
        return gson.fromJson<List<CardsModel>?>(valueString, type)
    }


    /**
     * Writes CallListItem entries as a JSON array in list order.
     */
    @TypeConverter
    fun fromAstroTransactions(list: List<CallListItem?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CallListItem?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toAstroTransactions(valueString: String?): List<CallListItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CallListItem?>?>() {}.type
        return gson.fromJson<List<CallListItem>?>(valueString, type)
    }
    /**
     * The method name differs from the type. Room matches it by CallMetaData, the type it takes.
     */
    @TypeConverter
    fun fromAstrologersInfoMetadata(metadata: CallMetaData?): String? {
        if (metadata == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CallMetaData?>() {}.type
        return gson.toJson(metadata, type)
    }

    @TypeConverter
    fun toAstrologersInfoMetadata(valueString: String?): CallMetaData?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CallMetaData?>() {}.type
        return gson.fromJson<CallMetaData?>(valueString, type)
    }

    /**
     * The parameter name nudge holds one ReactionCount here. It is written as a JSON object.
     */
    @TypeConverter
    fun fromSocialReactionCount(nudge: ReactionCount?): String? {
        if (nudge == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReactionCount?>() {}.type
        return gson.toJson(nudge, type)
    }

    @TypeConverter
    fun toSocialReactionCount(valueString: String?): ReactionCount? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ReactionCount?>() {}.type
        return gson.fromJson<ReactionCount?>(valueString, type)
    }

    /**
     * Stores a single Comment object as JSON, not a list of comments.
     */
    @TypeConverter
    fun fromSocialLastComment(chat: Comment?): String? {
        if (chat == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Comment?>() {}.type
        return gson.toJson(chat, type)
    }

    @TypeConverter
    fun toSocialLastComment(valueString: String?): Comment? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Comment?>() {}.type
        return gson.fromJson<Comment?>(valueString, type)
    }

    /**
     * Writes the map as a JSON object whose keys are the map keys and whose values are numbers,
     * e.g. {a=2, b=0} becomes {"a":2,"b":0}.
     */
    @TypeConverter
    fun fromUnreadMessageCount(chat: Map<String, Int>?): String? {
        if (chat == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Map<String, Int>?>() {}.type
        return gson.toJson(chat, type)
    }

    /**
     * The Map<String, Int> TypeToken makes Gson read each value as an Int. With a raw Map type,
     * the numbers would come back as Double.
     */
    @TypeConverter
    fun toUnreadMessageCount(valueString: String?): Map<String, Int>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Map<String, Int>?>() {}.type
        // No type argument is given to fromJson, so Kotlin infers it from the declared return
        // type.
        return gson.fromJson(valueString, type)
    }

    /**
     * The parameter is a list of non-null Choghadiya while the TypeToken says Choghadiya?. Both
     * are the same Java type, so the JSON is identical.
     */
    @TypeConverter
    fun fromChogadhiya(page: List<Choghadiya>?): String? {
        if (page == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Choghadiya?>?>() {}.type
        return gson.toJson(page, type)
    }

    /**
     * Reads the Choghadiya array back in stored order.
     */
    @TypeConverter
    fun toChogadhiya(valueString: String?): List<Choghadiya>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Choghadiya?>?>() {}.type
        return gson.fromJson(valueString, type)

    }

    /**
     * Writes AlarmConfigMetadata as one JSON object.
     */
    @TypeConverter
    fun fromAlarmConfigMetadata(page: AlarmConfigMetadata?): String? {
        if (page == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AlarmConfigMetadata?>() {}.type
        return gson.toJson(page, type)
    }

    @TypeConverter
    fun toAlarmConfigMetadata(valueString: String?): AlarmConfigMetadata? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AlarmConfigMetadata?>() {}.type
        return gson.fromJson(valueString, type)

    }

    /**
     * Writes the DefaultAlarmsItem list as a JSON array. DefaultAlarm further down is a separate
     * class with its own pair.
     */
    @TypeConverter
    fun fromDefaultAlarmsItem(model: List<DefaultAlarmsItem?>?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultAlarmsItem?>?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toDefaultAlarmsItem(valueString: String?): List<DefaultAlarmsItem>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultAlarmsItem?>?>() {}.type
        return gson.fromJson(valueString, type)
    }

    /**
     * Metadata here is the astroDetails class from the imports. The music-player Metadata goes
     * through fromPlaylistMetadata instead.
     */
    @TypeConverter
    fun fromMetadata(metaDaat: Metadata?): String? {
        if (metaDaat == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Metadata?>() {}.type
        return gson.toJson(metaDaat, type)
    }

    @TypeConverter
    fun toMetadata(valueString: String?): Metadata? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Metadata?>() {}.type
        return gson.fromJson(valueString, type)
    }

    /**
     * The parameter named hobby holds an OccupationDetail. It is written as a JSON object.
     */
    @TypeConverter
    fun fromOccupationDetail(hobby: OccupationDetail?): String? {
        if (hobby == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<OccupationDetail?>() {}.type
        return gson.toJson(hobby, type)
    }

    @TypeConverter
    fun toOccupationDetail(valueString: String?): OccupationDetail? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<OccupationDetail?>() {}.type
        return gson.fromJson(valueString, type)
    }

    /**
     * CityDetail and CityModel are separate rewards classes with separate pairs.
     */
    @TypeConverter
    fun fromCityDetail(cityDetails: CityDetail?): String? {
        if (cityDetails == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CityDetail?>() {}.type
        return gson.toJson(cityDetails, type)
    }
    @TypeConverter
    fun toCityDetail(valueString: String?): CityDetail? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CityDetail?>() {}.type
        return gson.fromJson(valueString, type)
    }

    @TypeConverter
    fun fromCityModel(cityDetail: CityModel?): String? {
        if (cityDetail == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CityModel?>() {}.type
        return gson.toJson(cityDetail, type)
    }

    /**
     * The parameter named cityDetail here is the stored JSON text, not a model object.
     */
    @TypeConverter
    fun toCityModel(cityDetail: String?): CityModel? {
        if (cityDetail == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CityModel?>() {}.type
        return gson.fromJson(cityDetail, type)
    }

    /**
     * Writes one Tabs object. Its reader is named toTab, in the singular.
     */
    @TypeConverter
    fun fromTabs(page: Tabs?): String? {
        if (page == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Tabs?>() {}.type
        return gson.toJson(page, type)
    }

    @TypeConverter
    fun toTab(valueString: String?): Tabs? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Tabs?>() {}.type
        return gson.fromJson(valueString, type)
    }

    /**
     * Location is the kundali model. It is stored as a JSON object of its fields.
     */
    @TypeConverter
    fun fromLocation(location: Location?): String? {
        if (location == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Location?>() {}.type
        return gson.toJson(location, type)
    }

    @TypeConverter
    fun toLocation(location: String?): Location? {
        if (location == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Location?>() {}.type
        return gson.fromJson(location, type)
    }


    /**
     * Writes the DefaultAlarm list as a JSON array.
     */
    @TypeConverter
    fun fromDefaultAlarm(alarm: List<DefaultAlarm?>?): String? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultAlarm?>?>() {}.type
        return gson.toJson(alarm, type)
    }

    @TypeConverter
    fun toDefaultAlarm(alarm: String?): List<DefaultAlarm>? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<DefaultAlarm?>?>() {}.type
        return gson.fromJson(alarm, type)
    }

    /**
     * The parameter named alarm holds a DefaultText, written as a JSON object.
     */
    @TypeConverter
    fun fromDefaultText(alarm: DefaultText?): String? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<DefaultText?>() {}.type
        return gson.toJson(alarm, type)
    }

    @TypeConverter
    fun toDefaultText(alarm: String?): DefaultText? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<DefaultText?>() {}.type
        return gson.fromJson(alarm, type)
    }

    /**
     * Writes Alarm entries as a JSON array in list order.
     */
    @TypeConverter
    fun fromAlarmList(alarm: List<Alarm?>?): String? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Alarm?>?>() {}.type
        return gson.toJson(alarm, type)
    }

    @TypeConverter
    fun toAlarmList(alarm: String?): List<Alarm>? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<Alarm?>?>() {}.type
        return gson.fromJson(alarm, type)
    }

    /**
     * Writes SongDetailAlarm entries. This is a different class from the music-player SongDetail
     * handled near the end.
     */
    @TypeConverter
    fun fromSongDetailAlarmList(alarm: List<SongDetailAlarm?>?): String? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongDetailAlarm?>?>() {}.type
        return gson.toJson(alarm, type)
    }

    @TypeConverter
    fun toSongDetailAlarmList(alarm: String?): List<SongDetailAlarm>? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongDetailAlarm?>?>() {}.type
        return gson.fromJson(alarm, type)
    }

    /**
     * Takes one AlarmSongListModel, not a list, so the stored text is a JSON object.
     */
    @TypeConverter
    fun fromAlarmListModel(alarm: AlarmSongListModel?): String? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AlarmSongListModel?>() {}.type
        return gson.toJson(alarm, type)
    }

    @TypeConverter
    fun toAlarmListModel(alarm: String?): AlarmSongListModel? {
        if (alarm == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<AlarmSongListModel?>() {}.type
        return gson.fromJson(alarm, type)
    }

    /**
     * Writes the LibTagSummaryResponseModel entries as a JSON array. A null list returns null
     * before Gson is called.
     */
    @TypeConverter
    fun fromTagSummary(tags:List<LibTagSummaryResponseModel?>?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibTagSummaryResponseModel?>?>() {}.type
        return gson.toJson(tags, type)
    }

    @TypeConverter
    fun toTagSummary(tags:String?): List<LibTagSummaryResponseModel>? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibTagSummaryResponseModel?>?>() {}.type
        return gson.fromJson(tags, type)
    }

    /**
     * Writes SocialDetailItemModel entries as a JSON array. SocialDetailModel lists go through
     * fromSocialDetails instead.
     */
    @TypeConverter
    fun fromDetailSocial(arr: List<SocialDetailItemModel?>?): String? {
        if (arr == null)
            return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SocialDetailItemModel?>?>() {}.type
        return gson.toJson(arr, type)
    }

    /**
     * Reader for fromDetailSocial. The extra L in its name does not matter to Room, which matches
     * by types.
     */
    @TypeConverter
    fun toDetailLSocial(arr: String?): List<SocialDetailItemModel>? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SocialDetailItemModel?>?>() {}.type
        return gson.fromJson(arr, type)
    }


    /**
     * List form of LibraryDetailItemModel. fromArticleLibrary below handles a single one.
     */
    @TypeConverter
    fun fromDetailLibrary(arr: List<LibraryDetailItemModel?>?): String? {
        if (arr == null)
            return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibraryDetailItemModel?>?>() {}.type
        return gson.toJson(arr, type)
    }

    @TypeConverter
    fun toDetailLibrary(arr: String?): List<LibraryDetailItemModel>? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibraryDetailItemModel?>?>() {}.type
        return gson.fromJson(arr, type)
    }


    /**
     * Transaction here is the rewards model, distinct from the wallet Transactions above.
     */
    @TypeConverter
    fun fromTransaction(tags:Transaction?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Transaction?>() {}.type
        return gson.toJson(tags, type)
    }

    @TypeConverter
    fun toTransaction(tags:String?): Transaction? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Transaction?>() {}.type
        return gson.fromJson(tags, type)
    }

    /**
     * List form of LibraryTagModel. fromTagLibrary below writes a single LibraryTagModel as a JSON
     * object.
     */
    @TypeConverter
    fun fromTag(tags:List<LibraryTagModel?>?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibraryTagModel?>?>() {}.type
        return gson.toJson(tags, type)
    }

    @TypeConverter
    fun toTag(tags:String?): List<LibraryTagModel>? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LibraryTagModel?>?>() {}.type
        return gson.fromJson(tags, type)
    }

    @TypeConverter
    fun fromTagLibrary(tags:LibraryTagModel?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LibraryTagModel?>() {}.type
        return gson.toJson(tags, type)
    }

    /**
     * Reads the single-object shape. A stored JSON array from fromTag would not parse here.
     */
    @TypeConverter
    fun toTagLibrary(tags:String?): LibraryTagModel? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LibraryTagModel?>() {}.type
        return gson.fromJson(tags, type)
    }

    /**
     * Writes one LibraryDetailItemModel as a JSON object, the single form of fromDetailLibrary.
     */
    @TypeConverter
    fun fromArticleLibrary(tags:LibraryDetailItemModel?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LibraryDetailItemModel?>() {}.type
        return gson.toJson(tags, type)
    }

    @TypeConverter
    fun toArticleLibrary(tags:String?): LibraryDetailItemModel? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LibraryDetailItemModel?>() {}.type
        return gson.fromJson(tags, type)
    }

    /**
     * Writes one LastMessage as a JSON object.
     */
    @TypeConverter
    fun fromSocialLastMessage(chat: LastMessage?): String? {
        if (chat == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LastMessage?>() {}.type
        return gson.toJson(chat, type)
    }

    @TypeConverter
    fun toSocialLastMessage(valueString: String?): LastMessage? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LastMessage?>() {}.type
        return gson.fromJson<LastMessage?>(valueString, type)
    }

    /**
     * Single SocialMessagesChildEntity. The list form has its own pair,
     * fromSocialCommentMessageList.
     */
    @TypeConverter
    fun fromSocialCommentMessage(chat: SocialMessagesChildEntity?): String? {
        if (chat == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SocialMessagesChildEntity?>() {}.type
        return gson.toJson(chat, type)
    }

    @TypeConverter
    fun toSocialCommentMessage(valueString: String?): SocialMessagesChildEntity? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SocialMessagesChildEntity?>() {}.type
        return gson.fromJson<SocialMessagesChildEntity?>(valueString, type)
    }

    /**
     * Writes SuggestionCard entries as a JSON array.
     */
    @TypeConverter
    fun fromSuggestionCard(tags:List<SuggestionCard?>?): String? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SuggestionCard?>?>() {}.type
        return gson.toJson(tags, type)
    }

    @TypeConverter
    fun toSuggestionCard(tags:String?): List<SuggestionCard>? {
        if(tags==null){
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SuggestionCard?>?>() {}.type
        return gson.fromJson(tags, type)
    }

    /**
     * Writes the wallet EventData as one JSON object.
     */
    @TypeConverter
    fun fromEventData(model: EventData?): String? {
        if (model == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<EventData?>() {}.type
        return gson.toJson(model, type)
    }

    @TypeConverter
    fun toEventData(valueString: String?): EventData? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<EventData?>() {}.type
        return gson.fromJson<EventData?>(valueString, type)
    }

    /**
     * Writes LanguageModel entries as one JSON array in list order.
     */
    @TypeConverter
    fun fromMultiLanguage(arr: List<LanguageModel?>?): String? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LanguageModel?>?>() {}.type
        return gson.toJson(arr, type)
    }

    @TypeConverter
    fun toMultiLanguage(arr: String?): List<LanguageModel>? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<LanguageModel?>?>() {}.type
        return gson.fromJson(arr, type)
    }

    /**
     * Writes KundaliReward entries as a JSON array.
     */
    @TypeConverter
    fun fromRewards(list: List<KundaliReward?>?): String? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<KundaliReward?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toRewards(valueString: String?): List<KundaliReward>? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<KundaliReward?>?>() {}.type
        return gson.fromJson<List<KundaliReward>?>(valueString, type)
    }

    /**
     * Info is the kundali model. It is stored as a JSON object.
     */
    @TypeConverter
    fun fromKundaliData(info: Info?): String? {
        if (info == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Info?>() {}.type
        return gson.toJson(info, type)
    }

    @TypeConverter
    fun toKundaliData(valueString: String?): Info? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Info?>() {}.type
        return gson.fromJson<Info?>(valueString, type)
    }

    /**
     * Writes RechargePackages entries as a JSON array.
     */
    @TypeConverter
    fun fromRechargePackages(arr: List<RechargePackages?>?): String? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<RechargePackages?>?>() {}.type
        return gson.toJson(arr, type)
    }

    @TypeConverter
    fun toRechargePackages(arr: String?): List<RechargePackages>? {
        if (arr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<RechargePackages?>?>() {}.type
        return gson.fromJson(arr, type)
    }

    /**
     * Footer is the menuNew model. FooterModel from navagrah has its own pair next.
     */
    @TypeConverter
    fun fromFooter(footer: Footer?): String? {
        if (footer == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Footer?>() {}.type
        return gson.toJson(footer, type)
    }

    @TypeConverter
    fun toFooter(valueString: String?): Footer?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Footer?>() {}.type
        return gson.fromJson<Footer?>(valueString, type)
    }

    @TypeConverter
    fun fromFooterModel(footer: FooterModel?): String? {
        if (footer == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FooterModel?>() {}.type
        return gson.toJson(footer, type)
    }

    @TypeConverter
    fun toFooterModel(valueString: String?): FooterModel?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FooterModel?>() {}.type
        return gson.fromJson<FooterModel?>(valueString, type)
    }

    /**
     * Writes one LeaderBoardEntry as a JSON object.
     */
    @TypeConverter
    fun fromLeaderBoardEntry(footer: LeaderBoardEntry?): String? {
        if (footer == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LeaderBoardEntry?>() {}.type
        return gson.toJson(footer, type)
    }

    @TypeConverter
    fun toLeaderBoardEntry(valueString: String?): LeaderBoardEntry?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<LeaderBoardEntry?>() {}.type
        return gson.fromJson<LeaderBoardEntry?>(valueString, type)
    }

    /**
     * User is the rewards model. It is written as one JSON object.
     */
    @TypeConverter
    fun fromUser(user: User?): String? {
        if (user == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<User?>() {}.type
        return gson.toJson(user, type)
    }

    @TypeConverter
    fun toUser(valueString: String?): User?  {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<User?>() {}.type
        return gson.fromJson<User?>(valueString, type)
    }

    /**
     * Writes the profile CardModel entries as a JSON array.
     */
    @TypeConverter
    fun fromCardModel(list: List<CardModel?>?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CardModel?>?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toCardModel(list: String?): List<CardModel>? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<CardModel?>?>() {}.type
        return gson.fromJson<List<CardModel>?>(list, type)
    }

    /**
     * The parameter named list holds one CoinSummary, written as a JSON object.
     */
    @TypeConverter
    fun fromCoinSummary(list: CoinSummary?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CoinSummary?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toCoinSummary(list: String?): CoinSummary? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CoinSummary?>() {}.type
        return gson.fromJson<CoinSummary?>(list, type)
    }

    /**
     * Writes one rewards Count as a JSON object.
     */
    @TypeConverter
    fun fromCount(count: Count?): String? {
        if (count == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Count?>() {}.type
        return gson.toJson(count, type)
    }

    @TypeConverter
    fun toCount(valueString: String?): Count? {
        if (valueString == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Count?>() {}.type
        return gson.fromJson<Count?>(valueString, type)
    }

    /**
     * Cta here is the music-player model. The calendar Cta has the separate pair fromCtaState and
     * toCtaState.
     */
    @TypeConverter
    fun fromCta(list: Cta?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Cta?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toCta(list: String?): Cta? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Cta?>() {}.type
        return gson.fromJson<Cta?>(list, type)
    }

    /**
     * HelpText is the calendar miniModel class. Helptext from the hora package, with a lower-case
     * t, has its own pair below.
     */
    @TypeConverter
    fun fromHelpText(list: HelpText?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<HelpText?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toHelpText(list: String?): HelpText? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<HelpText?>() {}.type
        return gson.fromJson<HelpText?>(list, type)
    }

    /**
     * Writes the hora WhatsappShare as a JSON object.
     */
    @TypeConverter
    fun fromWhatsappShare(list: WhatsappShare?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<WhatsappShare?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toWhatsappShare(list: String?): WhatsappShare? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<WhatsappShare?>() {}.type
        return gson.fromJson<WhatsappShare?>(list, type)
    }

    /**
     * Helptext comes from the hora package. Kotlin treats it as a different class from HelpText
     * despite the similar name.
     */
    @TypeConverter
    fun fromHelptext(list: Helptext?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Helptext?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toHelptext(list: String?): Helptext? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Helptext?>() {}.type
        return gson.fromJson<Helptext?>(list, type)
    }

    /**
     * Season from the calendar miniModel, written as one JSON object.
     */
    @TypeConverter
    fun fromSeason(list: Season?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Season?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toSeason(list: String?): Season? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Season?>() {}.type
        return gson.fromJson<Season?>(list, type)
    }

    /**
     * Uses TypeToken<CtaIconPill> without ?, which Gson treats the same as the nullable form used
     * elsewhere.
     */
    @TypeConverter
    fun fromCtaIconPill(list: CtaIconPill?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CtaIconPill>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toCtaIconPill(list: String?): CtaIconPill? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<CtaIconPill>() {}.type
        return gson.fromJson<CtaIconPill?>(list, type)
    }

    /**
     * Day from the calendar miniModel, written as one JSON object.
     */
    @TypeConverter
    fun fromDay(list: Day?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Day?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toDay(list: String?): Day? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Day?>() {}.type
        return gson.fromJson<Day?>(list, type)
    }

    /**
     * Takes a non-null calendar Cta, so there is no early null return. Kotlin checks the argument
     * for null on entry.
     */
    @TypeConverter
    fun fromCtaState(value: com.fennevia.v2.calendar.monthly.miniModel.Cta): String? {
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.calendar.monthly.miniModel.Cta>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Has no null guard: the text goes straight to fromJson, and the calendar Cta type is inferred
     * from the return type.
     */
    @TypeConverter
    fun toCtaState(list: String?): com.fennevia.v2.calendar.monthly.miniModel.Cta {
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<com.fennevia.v2.calendar.monthly.miniModel.Cta>() {}.type
        return gson.fromJson(list, type)
    }

    /**
     * Festival from the calendar miniModel. FestivalInfo from the monthly model has its own pair
     * next.
     */
    @TypeConverter
    fun fromFestival(list: Festival?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Festival?>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toFestival(list: String?): Festival? {
        if (list == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Festival?>() {}.type
        return gson.fromJson<Festival?>(list, type)
    }

    /**
     * The parameter named div holds one FestivalInfo, written as a JSON object.
     */
    @TypeConverter
    fun fromFestivalInfo(div: FestivalInfo?): String? {
        if (div == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FestivalInfo?>() {}.type

        return gson.toJson(div, type)
    }


    @TypeConverter
    fun toFestivalInfo(div: String?): FestivalInfo? {
        if (div == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<FestivalInfo?>() {}.type

        return gson.fromJson<FestivalInfo?>(div, type)
    }

    /**
     * Writes MahabhandarModel as JSON. MahabhandarConfig is a separate class with the next pair.
     */
    @TypeConverter
    fun fromMahabhandarModel(divArr: MahabhandarModel?): String? {
        if (divArr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MahabhandarModel?>() {}.type
        return gson.toJson(divArr, type)
    }

    @TypeConverter
    fun toMahabhandarModel(divArr: String?): MahabhandarModel? {
        if (divArr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MahabhandarModel?>() {}.type
        return gson.fromJson<MahabhandarModel?>(divArr, type)
    }

    @TypeConverter
    fun fromMahabhandarConfig(divArr: MahabhandarConfig?): String? {
        if (divArr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MahabhandarConfig?>() {}.type
        return gson.toJson(divArr, type)
    }

    @TypeConverter
    fun toMahabhandarConfig(divArr: String?): MahabhandarConfig? {
        if (divArr == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<MahabhandarConfig?>() {}.type
        return gson.fromJson<MahabhandarConfig?>(divArr, type)
    }

    /**
     * Writes the rewards UserOccupation as JSON. It differs from OccupationDetail, which has its
     * own pair above.
     */
    @TypeConverter
    fun fromUserOccupation(occupationDetail: UserOccupation?): String? {
        if (occupationDetail == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<UserOccupation?>() {}.type
        return gson.toJson(occupationDetail, type)
    }

    @TypeConverter
    fun toUserOccupation(occupationDetail: String?): UserOccupation? {
        if (occupationDetail == null) {
            return null
        }
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<UserOccupation?>() {}.type
        return gson.fromJson(occupationDetail, type)
    }

    /**
     * The method names say UserUploadConfig, but the type is UserUploadCfg, which is what Room
     * matches.
     */
    @TypeConverter
    fun fromUserUploadConfig(value: UserUploadCfg?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<UserUploadCfg?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toUserUploadConfig(value: String?): UserUploadCfg?  {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<UserUploadCfg?>() {}.type
        return gson.fromJson<UserUploadCfg?>(value, type)
    }

    /**
     * Writes the analytics Mqtt model as a JSON object.
     */
    @TypeConverter
    fun fromMqtt(value: Mqtt?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Mqtt?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Reads the analytics Mqtt model. Unlike most readers here, it also returns null for an empty
     * string.
     */
    @TypeConverter
    fun toMqtt(value: String?): Mqtt? {
        // An empty string is caught before Gson, so a column holding "" reads as null, just like a
        // NULL column.
        if (value == null || value == "") return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Mqtt?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * Writes the analytics Rest model as JSON.
     */
    @TypeConverter
    fun fromRest(value: Rest?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Rest?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Only null is screened here. An empty string still goes to Gson, unlike in toMqtt and
     * toRolloutConfig.
     */
    @TypeConverter
    fun toRest(value: String?): Rest? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Rest?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * Writes RolloutConfig as one JSON object.
     */
    @TypeConverter
    fun fromRolloutConfig(value: RolloutConfig?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<RolloutConfig?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toRolloutConfig(value: String?): RolloutConfig? {
        // Same empty-string guard as toMqtt: both null and "" return null before Gson is called.
        if (value == null || value == "") return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<RolloutConfig?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * The names say StaticConfig, but the type is the mandirinfo StaticContent.
     */
    @TypeConverter
    fun fromStaticConfig(value: StaticContent?): String?{
        if (value==null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<StaticContent?>(){}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toStaticConfig(value: String?): StaticContent?{
        if (value==null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<StaticContent?>(){}.type
        return gson.fromJson<StaticContent?>(value, type)
    }
    /** Language Converter **/

    @TypeConverter
    fun fromLanguageMode(value: LanguageMode?) : String? {
        // The else branch only wraps the usual Gson path. A null LanguageMode still returns null
        // first.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<LanguageMode>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toLanguageMode(value: String?) : LanguageMode? {
        // Reads LanguageMode back with the same non-nullable TypeToken form the writer uses.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<LanguageMode>(){}.type
            return gson.fromJson<LanguageMode>(value, type)
        }
    }

    @TypeConverter
    fun fromExperimentVariant(value: ExperimentVariant?) : String? {
        // Writes the splash ExperimentVariant as a JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ExperimentVariant>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toExperimentVariant(value: String?) : ExperimentVariant? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ExperimentVariant>(){}.type
            return gson.fromJson<ExperimentVariant>(value, type)
        }
    }

    @TypeConverter
    fun fromLanguageFeatureConfig(value: LanguageFeatureConfig?) : String? {
        // Writes LanguageFeatureConfig from the abtest package as JSON.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<LanguageFeatureConfig>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toLanguageFeatureConfig(value: String?) : LanguageFeatureConfig? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<LanguageFeatureConfig>(){}.type
            return gson.fromJson<LanguageFeatureConfig>(value, type)
        }
    }

    /** Social News Feed **/

    @TypeConverter
    fun fromSocialReactions(value: Reactions?) : String? {
        // Writes one Reactions object. It is distinct from the list of SocialReactionItem handled
        // further down.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Reactions>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toSocialReactions(value: String?) : Reactions? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Reactions>(){}.type
            return gson.fromJson<Reactions>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialCategory(value: List<Category>?) : String? {
        // Writes social Category entries as a JSON array. This is a separate type from
        // SocialCategoryItemModel.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Category>?>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toSocialCategory(value: String?) : List<Category>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Category>?>(){}.type
            return gson.fromJson<List<Category>>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialAttachments(value: List<Attachment>?) : String? {
        // Writes Attachment entries as a JSON array in order.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Attachment>?>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toSocialAttachments(value: String?) : List<Attachment>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Attachment>?>(){}.type
            return gson.fromJson<List<Attachment>>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialDetails(value: List<SocialDetailModel>?) : String? {
        // List form of SocialDetailModel. fromSocialDetailItem below handles a single one.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialDetailModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toSocialDetails(value: String?) : List<SocialDetailModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialDetailModel>?>(){}.type
            return gson.fromJson<List<SocialDetailModel>>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialDetailItem(value: SocialDetailModel?) : String? {
        // Single-object form: the column holds a JSON object rather than an array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<SocialDetailModel?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toSocialDetailItem(value: String?) : SocialDetailModel? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<SocialDetailModel?>(){}.type
            return gson.fromJson<SocialDetailModel>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialCommentMessageList(value: List<SocialMessagesChildEntity>?) : String? {
        // List form of SocialMessagesChildEntity, separate from the single-object pair above.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialMessagesChildEntity>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toSocialCommentMessageList(value: String?) : List<SocialMessagesChildEntity>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialMessagesChildEntity>?>(){}.type
            return gson.fromJson<List<SocialMessagesChildEntity>>(value, type)
        }
    }

    @TypeConverter
    fun fromCommentsSocial(value: List<SocialCommentItemModel>?) : String? {
        // Writes SocialCommentItemModel entries as a JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialCommentItemModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toCommentsSocial(value: String?) : List<SocialCommentItemModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialCommentItemModel>?>(){}.type
            return gson.fromJson<List<SocialCommentItemModel>>(value, type)
        }
    }

    @TypeConverter
    fun fromCreditAmountLimit(value: CreditAmountLimit?) : String? {
        // Writes the wallet CreditAmountLimit as a JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<CreditAmountLimit>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toCreditAmountLimit(value: String?) : CreditAmountLimit? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<CreditAmountLimit>(){}.type
            return gson.fromJson<CreditAmountLimit>(value, type)
        }
    }

    @TypeConverter
    fun fromSocialReactionItem(value: List<SocialReactionItem>?) : String? {
        // List of SocialReactionItem, separate from the single Reactions pair above.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialReactionItem>?>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toSocialReactionItem(value: String?) : List<SocialReactionItem>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<SocialReactionItem>?>(){}.type
            return gson.fromJson<List<SocialReactionItem>>(value, type)
        }
    }

    /** Calendar Converter **/

    @TypeConverter
    fun fromMonthlyCalendarList(value: List<CalendarDay>?): String? {
        // Writes CalendarDay entries as one JSON array in the order given.
        if (value == null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<CalendarDay>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toMonthlyCalendarList(value: String?): List<CalendarDay>? {
        // Reads the CalendarDay array back in stored order.
        if (value == null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<CalendarDay>?>(){}.type
            return gson.fromJson<List<CalendarDay>>(value, type)
        }
    }

    /** Live Home Converter **/
    @TypeConverter
    fun fromGridProperty(value: GridProperty?) : String? {
        // Writes the wallet GridProperty as a JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<GridProperty>(){}.type
            return gson.toJson(value, type)
        }
    }
    @TypeConverter
    fun toGridProperty(value: String?) : GridProperty? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<GridProperty>(){}.type
            return gson.fromJson<GridProperty>(value, type)
        }
    }

    @TypeConverter
    fun fromMandirLiveStory(value: List<Post>?) : String? {
        // Writes the live-story Post entries as one JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Post>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toMandirLiveStory(value: String?) : List<Post>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Post>?>(){}.type
            return gson.fromJson<List<Post>?>(value, type)
        }
    }

    @TypeConverter
    fun fromMandirLiveStoryResponse(value: MandirLiveStoryResponse?) : String? {
        // Writes the whole MandirLiveStoryResponse as one JSON object, including any nested
        // content.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MandirLiveStoryResponse?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toMandirLiveStoryResponse(value: String?) : MandirLiveStoryResponse? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MandirLiveStoryResponse>(){}.type
            return gson.fromJson<MandirLiveStoryResponse>(value, type)
        }
    }

    @TypeConverter
    fun fromHomeCard(value: List<HomeModel>?) : String? {
        // Writes HomeModel entries as one JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<HomeModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toHomeCard(value: String?) : List<HomeModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<HomeModel>?>(){}.type
            return gson.fromJson<List<HomeModel>?>(value, type)
        }
    }

    @TypeConverter
    fun fromContent(value: Content?) : String? {
        // Content is the offerings transactions model. It is written as a JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Content>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toContent(value: String?) : Content? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Content>(){}.type
            return gson.fromJson<Content>(value, type)
        }
    }

    /** Static Content Converter **/

    @TypeConverter
    fun fromTempleArchitecture(value: TempleArchitecture?) : String? {
        // Writes TempleArchitecture as one JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TempleArchitecture?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toTempleArchitecture(value: String?) : TempleArchitecture? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TempleArchitecture?>(){}.type
            return gson.fromJson<TempleArchitecture?>(value, type)
        }
    }

    @TypeConverter
    fun fromSignificance(value: Significance?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Significance?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toSignificance(value: String?) : Significance? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Significance?>(){}.type
            return gson.fromJson<Significance?>(value, type)
        }
    }

    @TypeConverter
    fun fromTempleHistory(value: TempleHistory?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TempleHistory?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toTempleHistory(value: String?) : TempleHistory? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TempleHistory?>(){}.type
            return gson.fromJson<TempleHistory?>(value, type)
        }
    }

    /**
     * Writes Feature entries as a JSON array.
     */
    @TypeConverter
    fun fromFeature(value: List<Feature>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Feature>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toFeature(value: String?) : List<Feature>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Feature>?>(){}.type
            return gson.fromJson<List<Feature>?>(value, type)
        }
    }

    /** Navagrah Converter **/

    @TypeConverter
    fun fromNavagrahBioItem(value: List<BioTabs>?) : String? {
        // Writes BioTabs entries as a JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<BioTabs>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahBioItem(value: String?) : List<BioTabs>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<BioTabs>?>(){}.type
            return gson.fromJson<List<BioTabs>?>(value, type)
        }
    }

    @TypeConverter
    fun fromNavagrahDescription(value: NavagrahDescription?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahDescription?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahDescription(value: String?) : NavagrahDescription? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahDescription?>(){}.type
            return gson.fromJson<NavagrahDescription?>(value, type)
        }
    }

    /**
     * A list of NavagrahItem, written as an array. The navagrah Items class has its own pair
     * above.
     */
    @TypeConverter
    fun fromNavagrahItem(value: List<NavagrahItem>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<NavagrahItem>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahItem(value: String?) : List<NavagrahItem>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<NavagrahItem>?>(){}.type
            return gson.fromJson<List<NavagrahItem>?>(value, type)
        }
    }

    @TypeConverter
    fun fromTimeLineModel(value: TimeLineModel?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TimeLineModel?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toTimeLineModel(value: String?) : TimeLineModel? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<TimeLineModel?>(){}.type
            return gson.fromJson<TimeLineModel?>(value, type)
        }
    }

    @TypeConverter
    fun fromNavagrahTitle(value: NavagrahTitle?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahTitle?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahTitle(value: String?) : NavagrahTitle? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahTitle?>(){}.type
            return gson.fromJson<NavagrahTitle?>(value, type)
        }
    }

    @TypeConverter
    fun fromNavagrahaButton(value: NavagrahaButton?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaButton?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahaButton(value: String?) : NavagrahaButton? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaButton?>(){}.type
            return gson.fromJson<NavagrahaButton?>(value, type)
        }
    }

    @TypeConverter
    fun fromNavagrahaCancelPopUp(value: NavagrahaCancelPopUp?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaCancelPopUp?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahaCancelPopUp(value: String?) : NavagrahaCancelPopUp? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaCancelPopUp?>(){}.type
            return gson.fromJson<NavagrahaCancelPopUp?>(value, type)
        }
    }

    @TypeConverter
    fun fromNavagrahaUnsubscribeData(value: NavagrahaUnsubscribeData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaUnsubscribeData?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toNavagrahaUnsubscribeData(value: String?) : NavagrahaUnsubscribeData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<NavagrahaUnsubscribeData?>(){}.type
            return gson.fromJson<NavagrahaUnsubscribeData?>(value, type)
        }
    }

    /**
     * ImageIcon and Icon are separate wallet classes with separate pairs.
     */
    @TypeConverter
    fun fromImageIcon(value: ImageIcon?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ImageIcon?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toImageIcon(value: String?) : ImageIcon? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ImageIcon?>(){}.type
            return gson.fromJson<ImageIcon?>(value, type)
        }
    }

    @TypeConverter
    fun fromIcon(value: Icon?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Icon?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toIcon(value: String?) : Icon? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Icon?>(){}.type
            return gson.fromJson<Icon?>(value, type)
        }
    }

    /**
     * Items here is the imported mandirHome model. The navagrah Items list goes through
     * fromNavagrahItems.
     */
    @TypeConverter
    fun fromItemsModel(value: Items?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Items?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toItemsModel(value: String?) : Items? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Items?>(){}.type
            return gson.fromJson<Items?>(value, type)
        }
    }

    /**
     * Writes WalletWarningMessage as one JSON object.
     */
    @TypeConverter
    fun fromWalletWarningMessage(value: WalletWarningMessage?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<WalletWarningMessage?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toWalletWarningMessage(value: String?) : WalletWarningMessage? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<WalletWarningMessage?>(){}.type
            return gson.fromJson<WalletWarningMessage?>(value, type)
        }
    }

    /**
     * Writer despite its to prefix: serializes the ownGod Config to JSON. fromOwnGodConfig is the
     * reader.
     */
    @TypeConverter
    fun toOwnGodConfig(value: Config?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Config?>(){}.type
            return gson.toJson(value, type)
        }
    }

    /**
     * Reader despite its from prefix. It returns the ownGod Config parsed from the stored text.
     */
    @TypeConverter
    fun fromOwnGodConfig(value: String?) : Config? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Config?>(){}.type
            return gson.fromJson<Config?>(value, type)
        }
    }

    /** Offerings **/

    //offerings Product
    @TypeConverter
    fun fromOfferingsProduct(value: List<Product>?) : String? {
        // Writes the offerings Product list as a JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Product>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsProduct(value: String?) : List<Product>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Product>?>(){}.type
            return gson.fromJson<List<Product>?>(value, type)
        }
    }

    /**
     * The writer uses TypeToken<ProductMetaData> while the reader uses ProductMetaData?. Gson sees
     * the same type for both.
     */
    @TypeConverter
    fun fromOfferingsProductMetaData(value: ProductMetaData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ProductMetaData>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsProductMetaData(value: String?) : ProductMetaData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<ProductMetaData?>(){}.type
            return gson.fromJson<ProductMetaData?>(value, type)
        }
    }

    //offerings Order
    @TypeConverter
    fun fromOfferingsOrder(value: List<Order>?) : String? {
        // Writes offerings Order entries as a JSON array.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Order>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsOrder(value: String?) : List<Order>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Order>?>(){}.type
            return gson.fromJson<List<Order>?>(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsStoreList(value: List<OfferingsStoreListModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsStoreListModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsStoreList(value: String?) : List<OfferingsStoreListModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsStoreListModel>?>(){}.type
            return gson.fromJson<List<OfferingsStoreListModel>?>(value, type)
        }
    }

    /**
     * Card here is the feedStoreList model, distinct from the rewards Cards and the astroFeed
     * CardsModel.
     */
    @TypeConverter
    fun fromOfferingsFeedStoreList(value: List<Card>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Card>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsFeedStoreList(value: String?) : List<Card>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Card>?>(){}.type
            return gson.fromJson<List<Card>?>(value, type)
        }
    }

    /**
     * Writes OfferingsPoojaStoreListItemModel entries as a JSON array.
     */
    @TypeConverter
    fun fromOfferingsPoojaStoreList(value: List<OfferingsPoojaStoreListItemModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsPoojaStoreListItemModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsPoojaStoreList(value: String?) : List<OfferingsPoojaStoreListItemModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsPoojaStoreListItemModel>?>(){}.type
            return gson.fromJson<List<OfferingsPoojaStoreListItemModel>?>(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsPoojaReorder(value: List<OfferingsPoojaReorderModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsPoojaReorderModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsPoojaReorder(value: String?) : List<OfferingsPoojaReorderModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsPoojaReorderModel>?>(){}.type
            return gson.fromJson<List<OfferingsPoojaReorderModel>?>(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsPoojaOrderStatus(value: List<OfferingsOrderStatusPoojaModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsOrderStatusPoojaModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsPoojaOrderStatus(value: String?) : List<OfferingsOrderStatusPoojaModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsOrderStatusPoojaModel>?>(){}.type
            return gson.fromJson<List<OfferingsOrderStatusPoojaModel>?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix: turns MannatData into JSON. fromOfferingsMannatData reads it
     * back.
     */
    @TypeConverter
    fun toOfferingsMannatData(value: MannatData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MannatData>(){}.type
            return gson.toJson(value, type)
        }
    }

    /**
     * Reader despite the from prefix.
     */
    @TypeConverter
    fun fromOfferingsMannatData(value: String?) : MannatData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MannatData?>(){}.type
            return gson.fromJson<MannatData?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for MannatMetaData.
     */
    @TypeConverter
    fun toOfferingsMannatMetaData(value: MannatMetaData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MannatMetaData>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsMannatMetaData(value: String?) : MannatMetaData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MannatMetaData?>(){}.type
            return gson.fromJson<MannatMetaData?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix: writes the Step list as a JSON array.
     */
    @TypeConverter
    fun toOfferingsSteps(value: List<Step>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Step>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsSteps(value: String?) : List<Step>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Step>?>(){}.type
            return gson.fromJson<List<Step>?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for the whole PoojaDeliveryStatusResponse.
     */
    @TypeConverter
    fun toPoojaOfferingsDeliveryData(value: PoojaDeliveryStatusResponse?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PoojaDeliveryStatusResponse?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromPoojaOfferingsDeliveryData(value: String?) : PoojaDeliveryStatusResponse? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PoojaDeliveryStatusResponse?>(){}.type
            return gson.fromJson<PoojaDeliveryStatusResponse?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for TrackingDeliveryData entries as a JSON array.
     */
    @TypeConverter
    fun toOfferingsDeliveryData(value: List<TrackingDeliveryData>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<TrackingDeliveryData>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsDeliveryData(value: String?) : List<TrackingDeliveryData>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<TrackingDeliveryData>?>(){}.type
            return gson.fromJson<List<TrackingDeliveryData>?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix. Products from orderStatus is distinct from the productList
     * Product above.
     */
    @TypeConverter
    fun toOfferingsStatusProducts(value: List<Products>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Products>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsStatusProducts(value: String?) : List<Products>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<Products>?>(){}.type
            return gson.fromJson<List<Products>?>(value, type)
        }
    }

    /**
     * Writer for Bill, despite the to prefix.
     */
    @TypeConverter
    fun toOfferingsStatusBill(value: Bill?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Bill?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsStatusBill(value: String?) : Bill? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Bill?>(){}.type
            return gson.fromJson<Bill?>(value, type)
        }
    }

    /**
     * Writer for Certificate, despite the to prefix.
     */
    @TypeConverter
    fun toOfferingsStatusCertificate(value: Certificate?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Certificate?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsStatusCertificate(value: String?) : Certificate? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<Certificate?>(){}.type
            return gson.fromJson<Certificate?>(value, type)
        }
    }

    /** Pooja **/

    @TypeConverter
    fun fromOfferingsPooja(value: OfferingsPoojaStoreListResponse?) : String? {
        // Writes the whole pooja store-list response as one JSON object.
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OfferingsPoojaStoreListResponse?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsPooja(value: String?) : OfferingsPoojaStoreListResponse? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OfferingsPoojaStoreListResponse?>(){}.type
            return gson.fromJson<OfferingsPoojaStoreListResponse?>(value, type)
        }
    }

    /**
     * Writes OfferingsIconConfig from mandirHome as a JSON object.
     */
    @TypeConverter
    fun fromOfferingsIconConfig(value: OfferingsIconConfig?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OfferingsIconConfig>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsIconConfig(value: String?) : OfferingsIconConfig? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OfferingsIconConfig?>(){}.type
            return gson.fromJson<OfferingsIconConfig?>(value, type)
        }
    }

    /**
     * Writes OfferingsServicesModel entries as a JSON array.
     */
    @TypeConverter
    fun fromOfferingsServices(value: List<OfferingsServicesModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsServicesModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsServices(value: String?) : List<OfferingsServicesModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsServicesModel>?>(){}.type
            return gson.fromJson<List<OfferingsServicesModel>?>(value, type)
        }
    }

    @TypeConverter
    fun fromOfferingsProductList(value: List<OfferingsProductListModel>?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsProductListModel>?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toOfferingsProductList(value: String?) : List<OfferingsProductListModel>? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<List<OfferingsProductListModel>?>(){}.type
            return gson.fromJson<List<OfferingsProductListModel>?>(value, type)
        }
    }

    /**
     * Writes OrderStatusMetaData from orderStatusPooja as JSON.
     */
    @TypeConverter
    fun fromPoojaOrderStatusMetaDataModel(value: OrderStatusMetaData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OrderStatusMetaData?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toPoojaOrderStatusMetaDataModel(value: String?) : OrderStatusMetaData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<OrderStatusMetaData?>(){}.type
            return gson.fromJson<OrderStatusMetaData?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix: writes PaymentInfo as JSON, read back by fromPaymentInfo.
     */
    @TypeConverter
    fun toPaymentInfo(value: PaymentInfo?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PaymentInfo?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromPaymentInfo(value: String?) : PaymentInfo? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PaymentInfo?>(){}.type
            return gson.fromJson<PaymentInfo?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for PaytmPaymentInfo.
     */
    @TypeConverter
    fun toPaytmPaymentInfo(value: PaytmPaymentInfo?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PaytmPaymentInfo?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromPaytmPaymentInfo(value: String?) : PaytmPaymentInfo? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PaytmPaymentInfo?>(){}.type
            return gson.fromJson<PaytmPaymentInfo?>(value, type)
        }
    }

    /**
     * Writes PlaceOrderBody as a JSON object. Unlike the neighbouring payment pairs, its prefixes
     * follow the usual direction.
     */
    @TypeConverter
    fun fromPlaceOrderBody(value: PlaceOrderBody?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PlaceOrderBody?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun toPlaceOrderBody(value: String?) : PlaceOrderBody? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PlaceOrderBody?>(){}.type
            return gson.fromJson<PlaceOrderBody?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for PlaceOrderResponse.
     */
    @TypeConverter
    fun toPlaceOrderResponse(value: PlaceOrderResponse?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PlaceOrderResponse?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromPlaceOrderResponse(value: String?) : PlaceOrderResponse? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PlaceOrderResponse?>(){}.type
            return gson.fromJson<PlaceOrderResponse?>(value, type)
        }
    }

    /**
     * Writer despite the to prefix, for PostPaymentResponse.
     */
    @TypeConverter
    fun toPostPaymentResponse(value: PostPaymentResponse?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PostPaymentResponse?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromPostPaymentResponse(value: String?) : PostPaymentResponse? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<PostPaymentResponse?>(){}.type
            return gson.fromJson<PostPaymentResponse?>(value, type)
        }
    }
    /**
     * Writer despite the to prefix. MetaData is the postOrder class, different from the
     * astroDetails Metadata and the music-player Metadata.
     */
    @TypeConverter
    fun toMetaData(value: MetaData?) : String? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MetaData?>(){}.type
            return gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromMetaData(value: String?) : MetaData? {
        if (value==null) return null else {
            val gson = GsonUtils.getGson()
            val type = object : TypeToken<MetaData?>(){}.type
            return gson.fromJson<MetaData?>(value, type)
        }
    }

    /**
     * Writes ReviewsItem entries as a JSON array. Null elements become JSON null entries.
     */
    @TypeConverter
    fun fromReviewsItem(value: List<ReviewsItem?>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<ReviewsItem?>?>() {}.type
        return gson.toJson(value, type)
    }

    /**
     * Unlike most list readers here, the return type keeps nullable elements, matching the
     * List<ReviewsItem?> that the writer accepts.
     */
    @TypeConverter
    fun toReviewsItem(value: String?): List<ReviewsItem?>? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<ReviewsItem?>?>() {}.type
        return gson.fromJson(value, type)
    }

    /** Song Converter **/
    @TypeConverter
    fun fromSongInfoModel(value: SongInfoModel?): String? {
        // Writes one SongInfoModel as a JSON object.
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SongInfoModel?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toSongInfoModel(value: String?): SongInfoModel? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SongInfoModel?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * Single SongDetail. fromSongDetails below handles a List of them.
     */
    @TypeConverter
    fun fromSongDetail(value: SongDetail?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SongDetail?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toSongDetail(value: String?): SongDetail? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<SongDetail?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * List form of SongDetail, written as a JSON array.
     */
    @TypeConverter
    fun fromSongDetails(value: List<SongDetail>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongDetail>?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toSongDetails(value: String?): List<SongDetail>? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongDetail>?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * List<SongCategories> pair. fromSongCategoryList below serves fields declared as ArrayList.
     */
    @TypeConverter
    fun fromSongCategories(value: List<SongCategories>?): String? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongCategories>?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toSongCategories(value: String?): List<SongCategories>? {
        if (value == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<List<SongCategories>?>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * ArrayList form of SongCategories. Room matches it only for fields declared with ArrayList.
     */
    @TypeConverter
    fun fromSongCategoryList(categories: ArrayList<SongCategories>?): String? {
        if (categories == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<SongCategories>?>() {}.type
        return gson.toJson(categories, type)
    }

    /**
     * The ArrayList TypeToken makes Gson build an ArrayList, which the return type requires. The
     * JSON itself has the same array form as the List pair.
     */
    @TypeConverter
    fun toSongCategoryList(categories: String?): ArrayList<SongCategories>? {
        if (categories == null) return null
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<SongCategories>?>() {}.type
        return gson.fromJson(categories, type)
    }
}

/*
 * Packs many small zero-argument callbacks into one Function0; variant chooses the body, and first
 * and second hold its two captured values. Some branches update UI state or run listeners, and
 * branch 2 handles a click on a styled text span. Branch 16 builds a lookup of alternative names
 * for a descriptor's elements. The remaining numbered branches forward first and second to a
 * static helper and return its result. Casts inside each branch throw when a captured value is not
 * of the expected type.
 */
package app.ui

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.rest.AuthorityHandler
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.network.StatsUploadRequest
import com.moengage.inapp.internal.repository.remote.ApiManager
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignModuleCache
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository
import app.actions.MenuAction
import app.analytics.AnalyticsTracker
import app.compose4.MutableState2
import app.controls.ToggleController
import app.controls.ToggleUiState
import app.core2.AnnotationSpan
import app.core2.ContentAnnotations
import app.core2.ScreenEvent
import app.core2.ScreenEventLink
import app.core2.ScreenEventLinkAlt
import app.core2.TextRangeUtils
import app.descriptors.DescriptorKinds
import app.descriptors.TypeDescriptor
import app.forms.InputModel
import app.items.ItemEvent
import app.json.AlternativeNames
import app.json.JsonFormat
import app.platform.UrlOpener
import app.textinput.EditorValue
import app.validation.NamingChecks
import app.validation.SchemaException
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref

public class DeferredAction(
    @JvmField public val variant: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
) : Function0<Any?> {

    /**
     * StyledTextPresenter uses this form for span clicks. The presenter argument is not stored,
     * and the instance runs branch 2 with the span as first and the opener as second.
     */
    public constructor(presenter: StyledTextPresenter, span: AnnotationSpan, urlOpener: UrlOpener) : this(2, span, urlOpener)

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val value = first as EditorValue
                val state = second as MutableState2
                // The state is written only when the selection range or the composition differs. A
                // value that differs only in its text leaves the state untouched.
                if (!TextRangeUtils.sameRange(value.selection, (state.value as EditorValue).selection) ||
                    value.composition != (state.value as EditorValue).composition
                ) {
                    state.value = value
                }
                Unit
            }
            1 -> {
                val presenter = first as StyledTextPresenter?
                val text = second as ContentAnnotations
                // With a null presenter, the captured text is returned as is. Otherwise the
                // presenter's annotatedText is replaced, and the new value is returned.
                presenter?.let {
                    val listeners = it.listeners
                    val updated: ContentAnnotations
                    if (listeners.isEmpty()) {
                        updated = it.annotatedText
                    } else {
                        // All listeners share one scope and run in index order, so each one sees
                        // the edits made by the ones before it. With no listeners, the current
                        // text is kept unchanged.
                        val scope = TextUpdateScope(it.annotatedText)
                        for (i in 0 until listeners.size) {
                            listeners[i].invoke(scope)
                        }
                        updated = scope.text
                    }
                    it.annotatedText = updated
                    updated
                } ?: text
            }
            2 -> {
                val span = first as AnnotationSpan
                val urlOpener = second as UrlOpener
                // The span's item must be a ScreenEvent or the cast throws. Events of any other
                // ScreenEvent type fall through and do nothing.
                val event = span.item as ScreenEvent

                if (event is ScreenEventLink) {
                    val listener = event.listener

                    // A listener on the link takes precedence; the URL is opened only when there
                    // is no listener. An IllegalArgumentException from the opener is swallowed, so
                    // the click ends quietly.
                    if (listener != null) {
                        listener.onClick(event)
                    } else {
                        try {
                            urlOpener.openUri(event.url)
                        } catch (exception: IllegalArgumentException) {
                            // Is malformed URL
                        }
                    }
                } else if (event is ScreenEventLinkAlt) {
                    // This link kind has no URL fallback, so without a listener the click is
                    // ignored.
                    event.listener?.onClick(event)
                }
                Unit
            }
            // Branches 3 to 15 and 21 to 28 pass first as the receiver and second as the argument
            // to a static helper, and return whatever it returns.
            3 -> ApiManager.b(first as ApiManager, second as DeviceType)
            4 -> ApiManager.a(first as ApiManager, second as StatsUploadRequest)
            5 -> ApiManager.e(first as ApiManager, second as String)
            6 -> CampaignHandler.L(first as CampaignHandler, second as EnrichedEvent)
            7 -> CampaignHandler.S(first as CampaignHandler, second as List<*>)
            8 -> CampaignHandler.r(first as CampaignHandler, second as Set<*>)
            9 -> CampaignHandler.N(first as CampaignHandler, second as ArrayList<*>)
            10 -> CampaignModuleCache.a(first as CampaignModuleCache, second as CampaignPathInfo)
            11 -> CampaignModuleCache.b(first as CampaignModuleCache, second as String)
            12 -> CampaignPathManager.d(first as CampaignPathManager, second as LinkedHashSet<*>)
            13 -> CampaignPathManager.A(first as CampaignPathManager, second as EvaluationTriggerPoint)
            14 -> CampaignPathManager.E(first as CampaignPathManager, second as Ref.ObjectRef<*>)
            15 -> ModuleCacheManager.f(first as ModuleCacheManager, second as CampaignPathInfo)
            16 -> {
                val descriptor = first as TypeDescriptor
                val json = second as JsonFormat
                // Maps each alternative name to the index of the element that declares it;
                // LinkedHashMap keeps the names in the order they were met.
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration = json.configuration
                NamingChecks.validate(descriptor, json)
                val count = descriptor.elementCount()
                for (i in 0 until count) {
                    val annotations: Iterable<*> = descriptor.annotationsAt(i)
                    val alternatives = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            alternatives.add(annotation)
                        }
                    }
                    // An element adds nothing to the map when this yields null or when its names
                    // list is null.
                    val alternative = CollectionsKt.p0(alternatives) as AlternativeNames?
                    if (alternative != null) {
                        val names = alternative.names()
                        if (names != null) {
                            for (name in names) {
                                val kind = if (descriptor.kind() == DescriptorKinds.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already in the map throws, whether a different element or
                                // the same element listed it earlier. For example, element 0 with
                                // names a and b, followed by element 2 with name b, fails at
                                // element 2, and the message names elements 2 and 0.
                                if (map.containsKey(name)) {
                                    throw SchemaException(
                                        "The suggested name '" + name + "' for " + kind + " " + descriptor.nameAt(i) +
                                            " is already one of the names for " + kind + " " +
                                            descriptor.nameAt(map.getValue(name)) + " in " + descriptor,
                                    )
                                }
                                map.put(name, i)
                            }
                        }
                    }
                }
                // When no element declares alternative names, the shared empty map is returned
                // instead of the freshly built one.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            17 -> {
                val tracker = first as AnalyticsTracker?
                val onManual = second as Function0<*>
                // A null tracker skips only the tracking; the manual-entry callback still runs.
                tracker?.track("Enter Manually")
                onManual.invoke()
                Unit
            }
            18 -> {
                val onDismiss = first as Function0<*>
                val onAction = second as Function2<Any?, Any?, *>
                // Dismiss runs before the share action, which receives MenuAction.SHARE and a null
                // second argument.
                onDismiss.invoke()
                onAction.invoke(MenuAction.SHARE, null)
                Unit
            }
            19 -> {
                val model = first as InputModel
                val value = (second as MutableState2).value as String
                // Copies the string currently held in the state into the input model.
                model.value = value
                Unit
            }
            20 -> {
                val controller = first as ToggleController
                // Calls onActive or onInactive according to the active flag in the state's current
                // ToggleUiState.
                if (((second as MutableState2).value as ToggleUiState).active) {
                    ToggleController.onActive(controller)
                } else {
                    ToggleController.onInactive(controller)
                }
                Unit
            }
            21 -> UserAttributeHandler.M(first as UserAttributeHandler, second as String)
            22 -> AuthorityHandler.c(first as AuthorityHandler, second as ArrayList<*>)
            23 -> AuthorityHandler.p(first as AuthorityHandler, second as Ref.ObjectRef<*>)
            24 -> AuthorityHandler.m(first as AuthorityHandler, second as String)
            25 -> ShowTestInApp.m(first as ShowTestInApp, second as CampaignPayload)
            26 -> TriggerEvaluatorRepository.e(first as TriggerEvaluatorRepository, second as CampaignPathInfo)
            27 -> TriggerEvaluatorRepository.c(first as TriggerEvaluatorRepository, second as CampaignModule)
            28 -> TriggerEvaluatorRepository.b(first as TriggerEvaluatorRepository, second as ArrayList<*>)
            else -> {
                (first as Function1<Any?, *>).invoke((second as ItemEvent).payload)
                // Every variant above 28 ends here, after the function in first has received the
                // payload of the ItemEvent held in second.
                Unit
            }
        }
    }
}

/*
 * Forwards the host app's analytics calls to a set of services from the ServicesFactory, turning
 * each call into a queued event tagged with the current session id, user level and progression
 * location. The shared state is the active user, the tracking flag, the session from the activity
 * service and the per-user resource and accrual stores. Queued events go out only where
 * reportService.sendBufferedEvents is called. launchSdk must run once before the rest: it replays
 * leftover per-user aggregations, sends device info, opens a session and requests config. Turning
 * tracking off purges every queue, and turning it on again launches or resumes.
 */
package analytics

import android.content.Context

import com.devtodev.analytics.external.analytics.DTDAccrualType
import com.devtodev.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.devtodev.analytics.external.analytics.DTDReferralProperty
import com.devtodev.analytics.external.analytics.DTDStartProgressionEventParameters
import com.devtodev.analytics.external.analytics.getAccrualType
import com.devtodev.analytics.internal.core.ServicesFactory
import com.devtodev.analytics.internal.domain.User
import com.devtodev.analytics.internal.logger.Logger
import com.devtodev.analytics.internal.managers.DTDPlatformOwner
import com.devtodev.analytics.internal.platform.AdvertisingIdResult
import com.devtodev.analytics.internal.utils.Services
import com.devtodev.analytics.internal.validator.PaymentData
import com.devtodev.analytics.internal.validator.SocialNetworkPostData
import com.devtodev.analytics.internal.validator.ValidateAdImpressionData
import com.devtodev.analytics.internal.validator.Validator

import analytics.actions.ReferrerReceivedAction

import callbacks.SdkCallback

import people.ParametersEvent

import events.AdImpressionEvent
import events.CurrentBalanceData
import events.CurrentBalanceEvent
import events.DeviceInfoEvent
import events.LevelUpEvent
import events.PaymentEvent
import events.ReferrerEvent
import events.TrackingEvent

import progression.LocationState
import progression.ProgressionFinishEvent
import progression.ProgressionResult

import payments.PaymentType

import resource.ResourceType

import purchases.PurchaseData
import purchases.RealPaymentEvent
import purchases.RestoredHistoryEvent
import purchases.ResourceSpendEvent
import purchases.SubscriptionPaymentEvent

import currency.CurrencyAccrualEvent
import currency.LevelResourceEvent
import currency.ResourceAggregationEvent

import custom.CustomEvent

import kotlin.math.ceil

import org.json.JSONObject

import session.SessionStartEvent
import session.SessionStopEvent

import social.SocialLoginEvent
import social.SocialPostEvent

import tutorial.TutorialStepEvent

/**
 * Implements AnalyticsApi and SdkCallback. Every service is read once from the factory at
 * construction, so all methods share the same service instances.
 */
class AnalyticsCore(
    servicesFactory: ServicesFactory,
    context: Context,
) : AnalyticsApi, SdkCallback {

    /**
     * Built from the application context rather than the passed context; startActivity and
     * stopActivity use it to start and stop the session service.
     */
    private var services = Services(context.applicationContext)
    private val servicesFactory = servicesFactory
    private val projectService = servicesFactory.getProjectService()
    /**
     * Kept here so passDevtodevIdToListener can invoke it, and also handed to the config service
     * by setIdentifiersListener.
     */
    private var identifiersListener: ((Long) -> Unit)? = null
    private val userService = servicesFactory.getUserService()
    private val activityService = servicesFactory.getActivityService()
    private val configService = servicesFactory.getAnalyticsConfigService()
    private val currencyAccrualService = servicesFactory.getCurrencyAccrualService()
    private val eventsService = servicesFactory.getEventsService()
    private val reportService = servicesFactory.getReportService()
    private val levelResourceService = servicesFactory.getLevelResourceService()
    private val timerService = servicesFactory.getTimerService()
    private val peopleService = servicesFactory.getPeopleService()
    private val subscriptionService = servicesFactory.getSubscriptionService()

    /**
     * Set to true only on the last line of launchSdk, so an exception earlier in launch leaves it
     * false. setTrackingEnabled reads it to choose between resuming and a full launch.
     */
    private var started: Boolean = false

    /**
     * Passing null clears the listener both here and in the config service.
     */
    fun setIdentifiersListener(listener: ((Long) -> Unit)?) {
        identifiersListener = listener
        configService.setOnIdentifiersUpdate(listener)
    }

    /**
     * Renames fromUserId to toUserId. The rename is refused when fromUserId is unknown, when
     * toUserId equals the device identifier, or when the two ids are the same. An existing user
     * that already holds toUserId is deleted first, together with its data in every service.
     */
    override fun setUserProperty(fromUserId: String, toUserId: String) {

        val allUsers = userService.getAllUsers()
        val oldUser = allUsers.firstOrNull { it.userId == fromUserId } ?: run {
            Logger.warning("The userId: [$fromUserId] not found!\n\tReplace not possible!")
            return
        }

        // The device identifier check runs after the user lookup, so an unknown fromUserId is
        // reported first.
        val deviceId = projectService.getDeviceIdentifiers().deviceIdentifier
        if (toUserId == deviceId) {
            Logger.warning("The toUserId matches the device ID [$deviceId]!\n\tReplace not possible!")
            return
        }

        if (fromUserId == toUserId) {
            Logger.warning("The fromUserId is equal to the toUserId [$toUserId]!\n\tReplace not possible!")
            return
        }

        // activeId is read before any switch or rename, so the later check can tell whether this
        // method changed the active user.
        val activeId = userService.getActiveUserId()
        val newUserId = toUserId
        val user = allUsers.firstOrNull { it.userId == newUserId }

        // remove and change user
        if (user != null) {
            // need remove
            if (activeId == newUserId)
                // When the user about to be deleted is the active one, fromUserId is activated
                // first so the active user is never a removed record.
                userService.activateUser(fromUserId)
            removeInactiveUsers(listOf(user))
        }

        // The rename happens only after any clashing user is gone, so no two users share toUserId.
        userService.replaceUserId(oldUser, toUserId)

        // && binds tighter than ||. Backend ids are requested when there are none and tracking is
        // on, or whenever alwaysNeedRequest is true, even with tracking off.
        if (!userService.hasDevToDevIds() && projectService.getTrackingAvailable() || userService.alwaysNeedRequest()) {
            configService.receiveUserBackendIds()
        }

        // The started progression location is cleared only for a counted, non-default user whose
        // active id differs from the one read before the rename.
        if (!userService.isDefaultUser() && projectService.isUserCounting() && activeId != userService.getActiveUserId()) {
            userService.clearLocation(true)
        }
        // Device info is queued before the flush, so it goes out with any parameters event that
        // sendBufferedEvents adds.
        sendDeviceInfo()
        sendBufferedEvents()

        Logger.info("""User: [$fromUserId] renamed to [$toUserId]""")
    }


    /**
     * Does nothing when no listener is set.
     */
    override fun passDevtodevIdToListener() {
        val devtodevIDs = projectService.getDeviceIdentifiers()
        identifiersListener?.invoke(devtodevIDs.devtodevId)
    }

    /**
     * Runs the handler synchronously with the current tracking flag.
     */
    override fun requestFlagStatus(completionHandler: (Boolean) -> Unit) {
        val actual = projectService.getTrackingAvailable()
        completionHandler(actual)
    }

    /**
     * Ignored without a session. Each entry of resources is stored as a Spent level resource
     * before the spend event is queued; trackEventWithCount later sums these into a level-up.
     * Nothing is flushed here.
     */
    override fun trackEventWithParams(
        purchaseId: String,
        purchaseType: String,
        amount: Long,
        resources: CurrentBalanceData
    ) {
        val sessionId = activityService.getSessionId() ?: return
        val levelNumber = userService.getUserLevel()

        // id and levelId are -1 on every record built here; key is the resource name and value is
        // converted to Long.
        resources.amounts.forEach { (key, value) ->
            levelResourceService.addLevelResource(
                LevelResourceEvent(
                    id = -1,
                    levelId = -1,
                    resourceType = ResourceType.Spent,
                    resourceName = key,
                    resourceAmount = value.toLong()
                )
            )
        }
        val locations = getCurrentLocationNames()

        val event = ResourceSpendEvent(
            levelNumber,
            sessionId,
            amount,
            resources,
            purchaseType,
            purchaseId,
            locations
        )

        eventsService.addEvent(event)
    }

    /**
     * The handler receives the project service's account id value synchronously, before this
     * method returns.
     */
    override fun requestUserId(completionHandler: (String) -> Unit) {
        completionHandler(projectService.getObfuscatedAccountId())
    }

    /**
     * Queues at most one current-balance event per session for the active user. The sent mark is
     * set only after the event is queued and is reset by trackEvent when a counted user is
     * switched.
     */
    override fun trackEventObject(balances: CurrentBalanceData) {
        val sessionId = activityService.getSessionId() ?: return
        if (userService.isBalanceSentForActiveUser()) {
            Logger.warning("The CurrentBalance event is already sent, in this game session")
            return
        }
        val levelNumber = userService.getUserLevel()

        val event = CurrentBalanceEvent(
            sessionId,
            balances,
            levelNumber
        )

        eventsService.addEvent(event)

        userService.changeCurBalanceSentMark(true)
    }

    /**
     * Records a payment at most once per order id, as a real or subscription event depending on
     * paymentType. After queuing it also sends changed parameters and flushes.
     */
    override fun trackPayment(paymentData: PaymentData, paymentType: PaymentType) {
        val sessionId = activityService.getSessionId()
        // The else branch runs when there is no session as well as when the order id is already
        // marked; both cases only log at debug level.
        if (sessionId != null && !projectService.isCurrencyPaymentMarked(paymentData.getOrderId())) {
            val levelNumber = userService.getUserLevel()
            val event: PaymentEvent = when (paymentType) {
                PaymentType.Real -> RealPaymentEvent(
                    sessionId,
                    levelNumber,
                    paymentData.getPrice(),
                    paymentData.getOrderId(),
                    paymentData.getProductId(),
                    paymentData.getCurrencyCode(),
                    getCurrentLocationNames()
                )
                PaymentType.Subscription -> SubscriptionPaymentEvent(
                    sessionId,
                    levelNumber,
                    paymentData.getPrice(),
                    paymentData.getOrderId(),
                    paymentData.getProductId(),
                    paymentData.getCurrencyCode(),
                    getCurrentLocationNames()
                )
            }
            eventsService.addEvent(event)
            // The order id is marked only after the event is queued, so a repeated call with the
            // same id takes the else branch.
            projectService.markCurrencyPayment(paymentData.getOrderId())
            sendChangedParameters(false)
            reportService.sendBufferedEvents()
        } else {
            val message = when (paymentType) {
                PaymentType.Real -> "Real payment with orderId [${paymentData.getOrderId()}] is already used"
                PaymentType.Subscription -> "Subscription payment with orderId [${paymentData.getOrderId()}] is renewal"
            }
            Logger.debug(message)
        }
    }

    /**
     * The handler receives the SDK version string from the project service.
     */
    override fun requestDeviceId(completionHandler: (String) -> Unit) {
        val deviceId = projectService.getSDKVersion()
        completionHandler(deviceId)
    }

    /**
     * The handler receives the active user id, or an empty string when there is none.
     */
    override fun requestSdkVersion(completionHandler: (String) -> Unit) {
        val userId: String = userService.getActiveUserId() ?: ""
        completionHandler(userId)
    }

    /**
     * Reports whether the subscription service still needs to restore purchase history.
     */
    override fun requestInitStatus(block: (Boolean) -> Unit) {
        block(subscriptionService.isNeedRestoreHistory())
    }

    /**
     * Queues a level-up to level. Any pending currency accrual is aggregated first, so that
     * aggregation event is queued ahead of the level-up. Per-level resources are dropped after
     * they are read.
     */
    override fun trackEventWithCount(level: Int, balances: CurrentBalanceData) {
        val sessionId = activityService.getSessionId() ?: return
        aggregateCurrencyAccrual()
        val curLevel = userService.getUserLevel()

        val locations = getCurrentLocationNames()
        val levelEvent = LevelUpEvent(
            level,
            sessionId,
            balances,
            locations = locations
        )

        // Resource totals are attached only for a step of exactly one. With a current level of 4,
        // level 5 gets them; level 7 or level 4 does not.
        if (level == curLevel + 1) {
            val numberOfCurrencies = projectService.getNumberOfCurrencies()
            levelEvent.spentResources = levelResourceService.getSpendResources(numberOfCurrencies)
            levelEvent.earnedResources = levelResourceService.getEarnedResources(numberOfCurrencies)
            levelEvent.boughtResources = levelResourceService.getBoughtResources(numberOfCurrencies)
        }

        // The level is stored before sendChangedParameters, so any parameters event queued next
        // already carries the new level.
        userService.resourceAggregation(true)
        userService.setUserLevel(level)

        eventsService.addEvent(levelEvent)
        sendChangedParameters(false)
        reportService.sendBufferedEvents()

        // Both stores are cleared only after the totals were read and the events flushed.
        levelResourceService.removeResourcesForActiveUser()
        currencyAccrualService.removeResourcesForActiveUser()
    }


    /**
     * Queues an ad impression with the current location; it waits for the next flush.
     */
    override fun validateAdImpression(adImpression: ValidateAdImpressionData) {
        val sessionId = activityService.getSessionId() ?: return
        val event = AdImpressionEvent(
            sessionId,
            adImpression.getNetwork(),
            adImpression.getRevenue(),
            adImpression.getPlacement(),
            adImpression.getUnit(),
            getCurrentLocationNames()
        )
        eventsService.addEvent(event)
    }

    /**
     * Replays restored purchase history once. The call is skipped unless the subscription service
     * still needs a restore and a session exists.
     */
    override fun sendJsonEvents(list: List<JSONObject>) {
        if (!subscriptionService.isNeedRestoreHistory()) return
        val sessionId = activityService.getSessionId()
        if (sessionId == null) {
            Logger.error("Start subscription service is failed, sessionId is lost");
            return
        }

        // The restore is marked before filtering, so the mark is set even when no purchase in list
        // survives filtering.
        subscriptionService.markAsSendRestoredHistory();

        val validList: List<PurchaseData> = projectService.gerActualPurchaseList(list)
        if (validList.isEmpty()) return

        eventsService.addEvent(RestoredHistoryEvent(validList, sessionId))
        sendBufferedEvents()
    }

    /**
     * The handler receives the active user's level.
     */
    override fun requestEventCount(completionHandler: (Int) -> Unit) {
        completionHandler(userService.getUserLevel())
    }


    /**
     * Finishes the started progression only when its name equals eventName; otherwise it logs and
     * leaves the location in place. Without a session it also returns and keeps the location.
     */
    override fun finishProgression(eventName: String, parameters: DTDFinishProgressionEventParameters) {
        val location = userService.getLocation() ?: run {
            Logger.warning("Progression event can't be finished!\n\tDoesn't have any started progression events")
            return
        }
        if (location.name != eventName) {
            Logger.warning(
                "Progression event can't be finished!\n\tStarted progression event name is [${location.name}]\n\tCurrent event name is [$eventName]"
            )
            return
        }

        val sessionId = activityService.getSessionId() ?: return
        val curTime = System.currentTimeMillis()
        // A caller-supplied duration above zero is used as is; otherwise the duration is derived
        // from the location's start time.
        var duration = parameters.getDuration()
        // Elapsed milliseconds are rounded up to whole seconds: a start 2500 ms ago gives
        // ceil(2.5) = 3. A duration of 0 becomes null in the result.
        if (duration <= 0) {
            duration = ceil((curTime - location.startTime).toDouble() / 1000).toInt()
        }
        val userData = ProgressionResult(
            parameters.getSuccessfulCompletion(),
            if (duration == 0) null else duration,
            location.difficulty,
            location.source
        )

        val curLevel = userService.getUserLevel()

        val spent = CurrentBalanceData(parameters.getSpent())
        val earned = CurrentBalanceData(parameters.getEarned())

        val event = ProgressionFinishEvent(
            sessionId,
            curLevel,
            eventName,
            userData,
            spent,
            earned
        )
        eventsService.addEvent(event)
        sendChangedParameters(false)
        reportService.sendBufferedEvents()
        // The location is cleared only after the finish event has been queued and flushed.
        userService.clearLocation(false)
        Logger.info("""The ProgressionEvent: [$eventName] is finished""")
    }

    /**
     * Queues a social post event from the data's name and reason; it is not flushed here.
     */
    override fun validateSocialPost(socialNetworkPostData: SocialNetworkPostData) {
        val sessionId = activityService.getSessionId() ?: return
        val curLevel = userService.getUserLevel()
        val name = socialNetworkPostData.getName()
        val reason = socialNetworkPostData.getReason()
        val locations = getCurrentLocationNames()

        val event = SocialPostEvent(
            curLevel,
            sessionId,
            name,
            reason,
            locations
        )

        eventsService.addEvent(event)
    }

    /**
     * The handler receives the device identifier from the project service.
     */
    override fun requestReferrer(completionHandler: (String) -> Unit) {
        val referrer = projectService.getDeviceIdentifiers().deviceIdentifier
        completionHandler(referrer)
    }

    /**
     * Stores the level without queuing a level-up. Only a real change first flushes pending
     * accruals and drops the per-level resources.
     */
    override fun setUserLevel(level: Int) {
        val prevUserId = userService.getActiveUserId()
        // Setting the current level again skips aggregation and flushing and only rewrites the
        // level and logs.
        if (level != userService.getUserLevel()) {
            aggregateCurrencyAccrual()
            reportService.sendBufferedEvents()
            levelResourceService.removeResourcesForActiveUser()
            userService.resourceAggregation(false)
        }
        userService.setUserLevel(level)
        Logger.info(
            """Set level [$level] for user [${prevUserId ?: ""}]""".trimIndent()
        )
    }

    /**
     * Only stores the location; no event is queued until finishProgression. A later call replaces
     * it through activateLocation.
     */
    override fun startProgression(eventName: String, parameters: DTDStartProgressionEventParameters) {
        val locationState = LocationState(
            eventName,
            parameters.getSource(),
            parameters.getDifficulty()
        )

        userService.activateLocation(locationState)
    }

    /**
     * Parameters are queued before the flush so they go out in the same batch.
     */
    override fun sendBufferedEvents() {
        sendChangedParameters(false)
        reportService.sendBufferedEvents()
    }

    /**
     * Opens a session when none is active and tracking is on, queues a start event and flushes.
     * The session service is started even when a session is already active or tracking is off.
     */
    override fun startActivity() {
        services.startSessionService()
        if (activityService.isActive()) {
            return
        }
        if (projectService.getTrackingAvailable()) {
            Logger.debug("Start activity")

            // The start event is queued only when the activity service reports that it started a
            // new session; the session id fills both id arguments.
            if (activityService.startActivity()) {
                val sessionId = activityService.getSessionId()
                if (sessionId != null) {
                    val event = SessionStartEvent(
                        sessionId,
                        sessionId,
                        userService.getUserLevel(),
                        getCurrentLocationNames()
                    )

                    eventsService.addEvent(event)
                    reportService.sendBufferedEvents()
                }
            }

            // Timers start whenever tracking is on, even if no new session was started.
            timerService.startTimers()
        } else {
            Logger.info("SDK not active!\n\t Tracking status is Disable!")
        }
    }

    /**
     * Closes an active session and does nothing otherwise.
     */
    override fun stopActivity() {
        if (activityService.isActive()) {
            Logger.debug("Stop activity")

            // Accruals and changed parameters are queued while the session still exists, because
            // both read the session id.
            aggregateCurrencyAccrual()
            sendChangedParameters(false)

            // The session id is read before stopActivity, which returns the session length.
            val sessionId = activityService.getSessionId()
            val duration = activityService.stopActivity()
            if (sessionId != null && duration != null) {
                // A zero-length session is logged but produces no stop event; the buffers are
                // still flushed.
                if (duration > 0) {
                    val levelNumber = userService.getUserLevel()

                    val locations = getCurrentLocationNames()

                    val event = SessionStopEvent(
                        sessionId,
                        levelNumber,
                        duration,
                        locations
                    )
                    eventsService.addEvent(event)
                } else {
                    Logger.debug("The user engagement event was not generated, session length is zero")
                }
            }

            reportService.sendBufferedEvents()
            timerService.stopTimers()
            services.stopSessionService()
        }
    }

    /**
     * Queues earned and bought totals for one user at the given timestamp and level, then deletes
     * the accruals they were built from. A null user means the active user.
     */
    fun sendResourceAggregation(
        timeStamp: Long,
        level: Int,
        createdTime: Long?,
        user: User?
    ) {
        val numberOfCurrencies = projectService.getNumberOfCurrencies()
        val earned = currencyAccrualService.getEarnedResources(numberOfCurrencies, user)
        val bought = currencyAccrualService.getBoughtResources(numberOfCurrencies, user)
        val event = ResourceAggregationEvent(
            level,
            bought,
            earned,
            timeStamp
        )
        // launchSdk passes the last accrual time here so a replayed aggregation keeps its own
        // creation time.
        if (createdTime != null) {
            event.createdTime = createdTime
        }
        // With a user given, the event is attributed to that user, so leftovers of inactive users
        // can be flushed on their behalf.
        if (user != null) {
            eventsService.addEvent(event, user)
            currencyAccrualService.removeResources(user)
        } else {
            eventsService.addEvent(event)
            currencyAccrualService.removeResourcesForActiveUser()
        }
    }

    /**
     * Deletes the listed users' data from the user, events, accrual, level-resource, report and
     * people services in turn. An empty list returns before logging.
     */
    fun removeInactiveUsers(inactiveUsers: List<User>) {
        if (inactiveUsers.isEmpty()) return

        Logger.debug("""Remove inactive users ${inactiveUsers.map { it.userId ?: "" }}""")

        userService.removeInactiveUsersData(inactiveUsers)
        eventsService.removeInactiveUsers(inactiveUsers)
        currencyAccrualService.removeInactiveUsers(inactiveUsers)
        levelResourceService.removeInactiveUsers(inactiveUsers)
        reportService.removeInactiveUsers(inactiveUsers)
        peopleService.removeInactiveUsers(inactiveUsers)
    }

    /**
     * Queues the changed user parameters when tracking is on and a session exists. force skips the
     * people service's need-to-send check.
     */
    fun sendChangedParameters(force: Boolean) {
        if (!projectService.getTrackingAvailable()) return

        if (!peopleService.isNeedToSend() && !force) {
            return
        }

        val sessionId = activityService.getSessionId() ?: return
        val levelNumber = userService.getUserLevel()

        // When a clear is pending, the event carries null parameters instead of a changed set.
        val parameters = if (!peopleService.isNeedToClear()) {
            val params = peopleService.getParameters(force)
            // Changed keys are cleared before the empty check, so an empty result still resets
            // them and returns without an event.
            peopleService.clearChangedKeys()
            if (params.isEmpty()) {
                return
            } else {
                params
            }
        } else {
            null
        }
        val locations = getCurrentLocationNames()

        val event = ParametersEvent(
            levelNumber,
            sessionId,
            parameters,
            locations
        )

        eventsService.addEvent(event)

        // These three resets run only after an event was queued.
        peopleService.removeNulls()
        peopleService.unmarkUpdated()
        peopleService.unmarkCleared()
    }

    /**
     * The session id doubles as the aggregation timestamp. Nothing is queued without a session or
     * without stored accruals.
     */
    fun aggregateCurrencyAccrual() {
        val timeStamp = activityService.getSessionId() ?: return
        if (!currencyAccrualService.isContainsCurrencyAccrual()) {
            return
        }
        sendResourceAggregation(timeStamp, userService.getUserLevel(), null, null)
    }

    /**
     * Returns a list holding at most one name, the started progression, or null when none is
     * started.
     */
    fun getCurrentLocationNames(): List<String>? {
        val location = userService.getLocation()
        return if (location != null) listOf(location.name) else null
    }

    /**
     * Queues one device info event unless the validator excludes "di".
     */
    fun sendDeviceInfo() {
        if (Validator.isExcluded("di", null))
            return

        val deviceConstants = projectService.getDeviceConstants()
        val deviceResolution = projectService.getDeviceResolution()
        val adId = projectService.getAdvertisingId()
        val deviceIdentifiers = projectService.getDeviceIdentifiers()

        // Without an advertising id result, limit ad tracking is reported as true and the id as
        // null.
        var isLimitAdTrackingEnabled = true
        var advertisingId: String? = null
        if (adId is AdvertisingIdResult.AdvertisingId) {
            isLimitAdTrackingEnabled = adId.isLimitAdTrackingEnabled()
            advertisingId = adId.getToken()
        }

        // Rooted state is sent as 1 or 0.
        val event = DeviceInfoEvent(
            deviceConstants.getDeviceVersionKey(),
            deviceConstants.getOsKey(),
            deviceResolution.getScreenDPI(),
            deviceResolution.getScreenResolution(),
            deviceResolution.getScreenInches(),
            deviceConstants.getManufacturer(),
            deviceConstants.getModel(),
            deviceConstants.getTimezoneOffset(),
            if (deviceConstants.isRooted()) 1 else 0,
            isLimitAdTrackingEnabled,
            deviceConstants.getUserAgent(),
            null,
            advertisingId,
            deviceIdentifiers.getUuid(),
            null,
            deviceConstants.getDeviceType()
        )

        // The Android id and odin fields are filled only when the platform owner is not Other.
        if (projectService.getDeviseOwner() != DTDPlatformOwner.Other) {
            event.androidId = deviceConstants.getAndroidId()
            event.odin = deviceConstants.getOdin()
        }

        eventsService.addEvent(event)

    }

    /**
     * Starts the SDK once. The steps run in order: replay leftovers, device info, session start,
     * referrer, forced parameters, flush, then validator, config and backend-id requests.
     */
    fun launchSdk() {
        if (started) {
            Logger.error("The SDK is already running!")
            return
        }

        // Refuses to launch when a session is already active.
        if (activityService.isActive()) {
            Logger.error("Activity cannot be launched before the SDK starts!")
            return
        }

        // Users are ordered by SessionIdComparator before replay, so leftover aggregations are
        // queued in that order.
        val users = userService.getAllUsers().sortedWith(SessionIdComparator())

        // якщо є данні для повторного надсилання то надсилаємо їх
        for (user in users) {
            // A user is skipped when it has no session id or no stored accrual time.
            val sessionId = user.getSessionId() ?: continue
            val createdTime = currencyAccrualService.getLastCreatedTime(user) ?: continue
            sendResourceAggregation(sessionId, user.getLevel(), createdTime, user)
        }

        sendDeviceInfo()
        startActivity()

        // The referrer is fetched asynchronously through ReferrerReceivedAction unless "rf" is
        // excluded or it was already sent.
        if (!Validator.isExcluded("rf", null) && !projectService.isRefererSent())
            projectService.getReferrerData(ReferrerReceivedAction(this))

        // Forced, so every stored parameter is queued at launch and not only changed ones.
        sendChangedParameters(true)
        reportService.sendBufferedEvents()
        projectService.updateValidator()
        configService.receiveAnalyticsConfig()
        if (!userService.hasDevToDevIds() || userService.needResetDevToDevIds() || userService.alwaysNeedRequest()) {
            configService.receiveUserBackendIds()
        }

        // The flag is set even when startActivity declined because tracking is off.
        started = true
    }

    /**
     * Switches the active user to newUserId. The switch is refused when there is no active user,
     * the id is unchanged or equals the device identifier, or an empty id is given while the
     * default user is active.
     */
    override fun trackEvent(newUserId: String) {
        val oldUserId = userService.getActiveUserId() ?: return
        if (oldUserId == newUserId) {
            Logger.warning(
                """The current userId is equal to the new userId [$newUserId]!"""
            )
            return
        }
        val deviceId = projectService.getDeviceIdentifiers().deviceIdentifier
        if (newUserId == deviceId) {
            Logger.warning("The userId matches the deviceId [$newUserId]!\n\tSetting up a userId is not possible")
            return
        }
        if (userService.isDefaultUser() && newUserId.isEmpty()) {
            Logger.warning("The current user is already a default user")
            return
        }

        // isDefaultUser here refers to the user being left, before activateUser runs.
        if (!userService.isDefaultUser() && projectService.isUserCounting()) {
            userService.changeCurBalanceSentMark(false)
        }

        // For a counted, non-default user the old session is closed with its accruals, the
        // location is cleared, and a fresh session is opened under the new user. Otherwise only
        // the active user changes.
        if (!userService.isDefaultUser() && projectService.isUserCounting()) {

            aggregateCurrencyAccrual()

            stopActivity()
            userService.activateUser(newUserId)
            userService.clearLocation(true)
            sendDeviceInfo()
            startActivity()

            reportService.sendBufferedEvents()
        } else {
            userService.activateUser(newUserId)
        }

        Logger.info("The userId [$oldUserId] changed to [${userService.getActiveUserId() ?: ""}]!")
        if (userService.isDefaultUser()) {
            Logger.debug("Default user activated!")
        }

        // Same backend-id rule as in setUserProperty: && is evaluated before ||.
        if (!userService.hasDevToDevIds() && projectService.getTrackingAvailable() || userService.alwaysNeedRequest()) {
            configService.receiveUserBackendIds()
        }

    }

    /**
     * Turns tracking on or off. Setting the current value only logs, and when it is on, queues
     * another TrackingEvent(true).
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        if (projectService.getTrackingAvailable() == enabled) {
            Logger.info("Tracking status is already " + (if (enabled) "Enable" else "Disable"))
            if (enabled) {
                eventsService.addEvent(
                    TrackingEvent(
                        true
                    )
                )
            }
            return
        }

        if (enabled) {
            // The flag is set before startActivity or launchSdk, both of which return early while
            // tracking is off.
            projectService.setTrackingAvailable(enabled)
            eventsService.addEvent(
                TrackingEvent(
                    true
                )
            )
            if (started) {
                reportService.sendBufferedEvents()
                startActivity()
                configService.receiveAnalyticsConfig()
                configService.receiveUserBackendIds()
            } else {
                launchSdk()
            }
        } else { //disable
            // Every queue and store is purged first, so only the events added below are sent under
            // the old flag.
            eventsService.removeAllEvents()
            reportService.removeAllReports()
            levelResourceService.removeAllResources()
            currencyAccrualService.removeAllResources()

            // stopActivity runs after the purge; accrual aggregation then finds nothing, but
            // parameters and the session stop event can still be queued.
            stopActivity()
            eventsService.addEvent(
                TrackingEvent(
                    false
                )
            )
            // The flush runs while the flag is still on, because sendChangedParameters returns
            // early once tracking is off.
            sendBufferedEvents()
            projectService.setTrackingAvailable(enabled)
            configService.resetUserBackendIds()
        }
    }

    /**
     * Stores an accrual as both a level resource and a currency accrual, using the ResourceType
     * whose value equals accrualType's value. The first match returns; with no match a
     * NoSuchElementException is thrown and nothing is stored.
     */
    override fun trackAccrual(currencyName: String, amount: Long, source: String, accrualType: DTDAccrualType) {
        for (type in ResourceType.values()) {
            if (type.value == accrualType.value) {
                levelResourceService.addLevelResource(
                    LevelResourceEvent(
                        id = -1,
                        levelId = -1,
                        resourceType = type,
                        resourceName = currencyName,
                        resourceAmount = amount
                    )
                )
                val accrual = getAccrualType(accrualType.value)
                val createdTime = System.currentTimeMillis()
                currencyAccrualService.addCurrencyAccrual(
                    CurrencyAccrualEvent(
                        id = -1,
                        eventId = -1,
                        accrualType = accrual,
                        currencyName = currencyName,
                        amount = amount,
                        source = source,
                        createdTime = createdTime
                    )
                )
                return
            }
        }
        // Reached only when no ResourceType value matches accrualType.value.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    /**
     * Silently dropped without a session.
     */
    override fun trackCustomEvent(eventName: String, parameters: Map<String, Any>) {
        val sessionId = activityService.getSessionId()
        if (sessionId != null) {
            val levelNumber = userService.getUserLevel()
            val event = CustomEvent(
                levelNumber,
                sessionId,
                eventName,
                parameters,
                getCurrentLocationNames()
            )

            eventsService.addEvent(event)
        }
    }

    /**
     * Queues a tutorial step event for step at most once per step. The warning branch also runs
     * when there is no session.
     */
    override fun setLogLevel(step: Int) {
        val sessionId = activityService.getSessionId()
        // The step is marked only after its event is queued.
        if (sessionId != null && !userService.isTutorialStepMarked(step)) {
            val levelNumber = userService.getUserLevel()
            val event = TutorialStepEvent(
                levelNumber,
                sessionId,
                step,
                getCurrentLocationNames()
            )

            eventsService.addEvent(event)
            userService.markTutorialStep(step)
        } else {
            Logger.warning("""Tutorial step [$step] is already used""")
        }
    }

    /**
     * Queues a social login event for socialNetwork; without a session the call is dropped.
     */
    override fun setUserId(socialNetwork: String) {
        val sessionId = activityService.getSessionId()
        if (sessionId != null) {
            val levelNumber = userService.getUserLevel()

            val locations = getCurrentLocationNames()
            val event = SocialLoginEvent(
                levelNumber,
                sessionId,
                socialNetwork,
                locations
            )

            eventsService.addEvent(event)
        }
    }

    /**
     * Queues the referral data once. Keys missing from referrerData become null fields on the
     * event.
     */
    override fun setReferralProperties(referrerData: Map<DTDReferralProperty, String>) {
        if (projectService.isRefererSent()) {
            Logger.info("The referrer has been sent")
            return
        }
        val sessionId = activityService.getSessionId()
        // Without a session nothing is marked, so a later call can still send the referrer.
        if (sessionId != null) {
            val source = referrerData[DTDReferralProperty.Source]
            val campaignId = referrerData[DTDReferralProperty.Campaign]
            val content = referrerData[DTDReferralProperty.Content]
            val medium = referrerData[DTDReferralProperty.Medium]
            val term = referrerData[DTDReferralProperty.Term]
            val event = ReferrerEvent(
                sessionId,
                source,
                campaign = campaignId,
                content = content,
                medium = medium,
                term = term
            )
            eventsService.addEvent(event)
            sendChangedParameters(false)
            reportService.sendBufferedEvents()
            // Marked last, after queuing and flushing.
            projectService.setRefererSent(true)
        }
    }

    /**
     * Returns the project service's paramsCount value.
     */
    override fun getSessionNumber() = projectService.paramsCount()

}

/*
 * Runs one of many small jobs chosen by `kind`, using two untyped slots, `primary` and
 * `secondary`, that each constructor fills with the objects its job needs. Each interface method
 * casts those slots to fixed types, so call a method only on an instance built by the constructor
 * for that job. A wrong pairing fails with a ClassCastException or a null dereference. `process`
 * and `run` switch on `kind` to pick a job; the other methods each serve a single job. A static,
 * lock-guarded singleton reads Gservices flags through a content observer that stays registered
 * until `unregisterObserver` drops it.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import adshelper.EventSink;
import adshelper.KeyFormats;

/**
 * Performs one of several small jobs; the job is chosen by {@link #kind}.
 */
public class TaskDispatcher
        implements FlagReader,
        adapters.AdapterCallback,
        sync.SynchronizationGuard.CriticalSection,
        persistence.EventStore.Function,
        EventSink,
        results.ResultCallback,
        async.TaskContinuation,
        assets.StateCallable,
        FirebaseInAppMessagingDisplay,
        functions.Action,
        functions.Consumer,
        async.CompletionListener,
        async.TaskListener {
    /**
     * Shared reader created lazily by getInstance and cleared by unregisterObserver; both hold the
     * TaskDispatcher.class lock, because a static synchronized method locks the same class object.
     */
    public static TaskDispatcher instance;
    /**
     * Selects the job in process and run; each constructor fixes it, for example 15 makes run
     * cache a response and 22 falls to the rate-limit counter branch of process.
     */
    public final int kind;
    /**
     * First operand of the job, such as a client, store or Context; its runtime type depends
     * entirely on kind.
     */
    public Object primary;
    /**
     * Second operand of the job, such as a message, Bundle or observer; some constructors leave it
     * null, and getTextClassifier relies on that.
     */
    public Object secondary;

    /**
     * Kind 9 gets a concurrent map with concurrency level 10 plus a ReferenceQueue, and kind 13
     * gets only a concurrent map in secondary. Any other kind leaves both slots null, which is how
     * getInstance builds a Gservices reader whose readGservicesFlag always returns null.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 13) {
                this.primary = null;
                this.secondary = null;
                return;
            }
            this.primary = null;
            this.secondary = new ConcurrentHashMap<>();
            return;
        }
        this.primary = new ConcurrentHashMap<>(16, 0.75F, 10);
        this.secondary = new ReferenceQueue<>();
    }

    /**
     * Registers the observer for the Gservices URI with notifyForDescendants set to true. Keeping
     * it in secondary lets unregisterObserver find and remove it later; until then the content
     * resolver keeps a reference to it.
     */
    public TaskDispatcher(Context context) {
        this.kind = 0;
        this.primary = context;
        this.secondary = new GservicesObserver();
        context.getContentResolver()
                .registerContentObserver(
                        GservicesContract.CONTENT_URI, true, (ContentObserver)
                                this.secondary);
    }

    /**
     * Permission is checked only on the first call. With it, a context-backed reader that
     * registers an observer is built; without it, an empty kind-0 instance is built. Later calls
     * return the cached instance even if the permission changes, until unregisterObserver clears
     * it.
     */
    public static TaskDispatcher getInstance(Context context) {
        synchronized (TaskDispatcher.class) {
            if (instance == null) {
                instance =
                        (assets.PlatformUtils.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
                                        == PackageManager.PERMISSION_GRANTED)
                                ? new TaskDispatcher(context)
                                : new TaskDispatcher(0);
            }
            return instance;
        }
    }

    /**
     * Used with the kind-10 constructor, where secondary is the tracker and primary is a pending
     * timeout runnable that may still be null. The worker-thread check runs first, so a call from
     * the wrong thread is caught before any state changes.
     */
    public void stopTimer() {
        ((measurement.EngagementTracker) secondary).checkOnWorkerThread();
        measurement.EngagementTimeout timeout = (measurement.EngagementTimeout) primary;
        // With no scheduled timeout there is nothing to remove from the handler; the flag-gated
        // reset below still runs.
        if (timeout != null) {
            ((measurement.EngagementTracker) secondary).handler.removeCallbacks(timeout);
        }
        // The preference-backed running flag is cleared only when the SESSION_TIMER flag is on;
        // otherwise only the handler callback is affected.
        if (((measurement.EngagementTracker) secondary).getConfig()
                .isFlagEnabled(measurement.MeasurementFlags.SESSION_TIMER)) {
            ((measurement.EngagementTracker) secondary).getPreferences().timerRunning.set(false);
        }
    }

    /**
     * Entry point for the function-style kinds 5, 17, 19 and 20; every other kind falls to the
     * default branch. Any throwable is rethrown through rethrow, so checked exceptions escape
     * without being wrapped.
     */
    @Override
    public Object process(Object object) {
        try {
            switch (this.kind) {
                // Kind 5 answers whether at least one stored event exists for the transport
                // context. When the context has no id, FALSE is returned without querying;
                // otherwise LIMIT 1 stops the scan at the first match, and moveToNext is true
                // exactly when a row came back.
                case 5: {
                    persistence.EventStore store = (persistence.EventStore) primary;
                    transport.TransportContext transportContext = (transport.TransportContext) secondary;
                    SQLiteDatabase database = (SQLiteDatabase) object;
                    encoding.Encoding defaultEncoding = persistence.EventStore.DEFAULT_ENCODING;
                    Long contextId = store.getTransportContextId(database, transportContext);
                    Boolean hasEvents;
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                        new String[]{contextId.toString()});
                        // The cursor is closed in finally, so a failing moveToNext still releases
                        // it.
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    return hasEvents;
                }
                // Kind 17 appends one impression to the current impression list and writes the new
                // list. The completion callback receives the storage client and the updated list,
                // so later steps see the list that was actually written.
                case 17: {
                    fiam.ImpressionStorageClient storageClient = (fiam.ImpressionStorageClient) primary;
                    campaignproto.CampaignImpression impression = (campaignproto.CampaignImpression) secondary;
                    campaignproto.CampaignImpressionList current = (campaignproto.CampaignImpressionList) object;
                    campaignproto.CampaignImpressionList empty = fiam.ImpressionStorageClient.EMPTY_IMPRESSIONS;
                    protolite.GeneratedMessage.Builder builder = campaignproto.CampaignImpressionList.newBuilder(current);
                    // copyOnWrite is called before each mutation so the change lands on the
                    // builder's own instance rather than on the message the builder was created
                    // from.
                    builder.copyOnWrite();
                    campaignproto.CampaignImpressionList.addAlreadySeenCampaigns(
                            (campaignproto.CampaignImpressionList) builder.instance, impression);
                    campaignproto.CampaignImpressionList updated = (campaignproto.CampaignImpressionList) builder.build();
                    return storageClient.storage.write(updated)
                            .doOnComplete(new lambdas.LambdaCallback(storageClient, updated));
                }
                // Kind 19 decides whether a campaign may be shown for a trigger. It returns a
                // Maybe that emits the content or completes empty when the rate-limit checks
                // reject it.
                case 19: {
                    fiam.InAppMessageStreamManager streamManager = (fiam.InAppMessageStreamManager) primary;
                    String trigger = (String) secondary;
                    campaigns.CampaignContent content = (campaigns.CampaignContent) object;
                    Objects.requireNonNull(streamManager);
                    reactive.OptionalStream result;
                    // Test campaigns and any trigger other than ON_FOREGROUND skip rate limiting
                    // and are emitted directly. The test-campaign check runs first, so trigger is
                    // dereferenced only for non-test content.
                    if (!content.isTestCampaign() && trigger.equals("ON_FOREGROUND")) {
                        fiam.RateLimiterClient limiterClient = streamManager.rateLimiterClient;
                        model.RateLimit rateLimit = streamManager.appForegroundRateLimit;
                        // When the limiter has no stored limits, a default RateLimitProto is
                        // substituted, so the chain below always has a value to map.
                        reactive.OptionalStream limits = limiterClient.getRateLimits()
                                .switchIfEmpty(reactive.OptionalStream.just(fiam.RateLimitProto.getDefaultInstance()));
                        fiam.RateLimitMapper mapper = new fiam.RateLimitMapper(limiterClient, rateLimit, 0);
                        Objects.requireNonNull(limits);
                        maybe.MaybeMapOperator mapped = new maybe.MaybeMapOperator<>(limits, mapper);
                        fiam.RateLimitFilter filter = new fiam.RateLimitFilter(limiterClient, rateLimit, 1);
                        maybe.MaybeFilterOperator filtered = new maybe.MaybeFilterOperator<>(mapped, filter);
                        maybe.MaybeIsEmptyOperator isEmpty = new maybe.MaybeIsEmptyOperator<>(filtered);
                        fiam.LimitCheck limitCheck = fiam.LimitCheck.INSTANCE;
                        // The check result is a Single built from whether the mapped and filtered
                        // limits came out empty.
                        single.SingleMapOperator limitReached = new single.SingleMapOperator<>(isEmpty, limitCheck);
                        Boolean fallback = Boolean.FALSE;
                        Objects.requireNonNull(fallback, "value is null");
                        single.SingleOfValue fallbackValue = new single.SingleOfValue<>(fallback);
                        functional.FunctionHelpers.ConstantFunction fallbackFunction =
                                new functional.FunctionHelpers.ConstantFunction<>(fallbackValue);
                        // Any error in the limit-check chain is replaced by FALSE, so a storage or
                        // mapping failure yields a value instead of an error.
                        single.SingleErrorResume guarded = new single.SingleErrorResume<>(limitReached, fallbackFunction);
                        fiam.LimitNegation negation = fiam.LimitNegation.INSTANCE;
                        // The Maybe emits only when LimitNegation accepts the guarded result; the
                        // content itself is attached by the map on the next lines.
                        maybe.MaybeFilterSingle allowed = new maybe.MaybeFilterSingle<>(guarded, negation);
                        bridge.BridgeCallback toContent = new bridge.BridgeCallback(content);
                        result = new maybe.MaybeMapOperator<>(allowed, toContent);
                    } else {
                        result = new maybe.MaybeOfValue<>(content);
                    }
                    return result;
                }
                // Kind 20 fetches eligible campaigns with a blocking gRPC call. The request
                // carries the project number, already-seen impressions, client signals and app
                // identity. The response's expiration is then clamped before return.
                case 20: {
                    fiam.InAppMessageStreamManager streamManager = (fiam.InAppMessageStreamManager) primary;
                    campaignproto.CampaignImpressionList impressions = (campaignproto.CampaignImpressionList) secondary;
                    fiam.InstallationInfo installation = (fiam.InstallationInfo) object;
                    fiam.ApiClient apiClient = streamManager.apiClient;
                    Objects.requireNonNull(apiClient);
                    assets.PlatformUtils.logDebug("Fetching campaigns from service.");
                    fiam.ProviderInstallerHelper installer = apiClient.providerInstaller;
                    Objects.requireNonNull(installer);
                    // Failure to install or update the security provider is only printed; the
                    // fetch goes on with whatever provider is present.
                    try {
                        security.SecurityProviderInstaller.installIfNeeded(installer.context);
                    } catch (playservices.RepairableException | playservices.ServicesUnavailableException e) {
                        e.printStackTrace();
                    }
                    fiam.GrpcClient grpcClient = apiClient.grpcClientProvider.get();
                    protolite.GeneratedMessage.Builder requestBuilder = campaignproto.FetchCampaignsRequest.newBuilder();
                    firebase.AppInstance app = apiClient.firebaseApp;
                    app.checkNotDeleted();
                    String senderId = app.options.senderId;
                    requestBuilder.copyOnWrite();
                    campaignproto.FetchCampaignsRequest.setProjectNumber(
                            (campaignproto.FetchCampaignsRequest) requestBuilder.instance, senderId);
                    List<campaignproto.CampaignImpression> seenCampaigns = impressions.getAlreadySeenCampaignsList();
                    requestBuilder.copyOnWrite();
                    campaignproto.FetchCampaignsRequest.addAllAlreadySeenCampaigns(
                            (campaignproto.FetchCampaignsRequest) requestBuilder.instance, seenCampaigns);
                    protolite.GeneratedMessage.Builder signalsBuilder = signals.ClientSignals.newBuilder();
                    // SDK_INT is sent as a decimal string, for example API level 33 becomes "33".
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    signalsBuilder.copyOnWrite();
                    signals.ClientSignals.setPlatformVersion((signals.ClientSignals) signalsBuilder.instance, platformVersion);
                    // Locale.toString yields language and country joined by an underscore, for
                    // example "en_US".
                    String languageCode = Locale.getDefault().toString();
                    signalsBuilder.copyOnWrite();
                    signals.ClientSignals.setLanguageCode((signals.ClientSignals) signalsBuilder.instance, languageCode);
                    String id = TimeZone.getDefault().getID();
                    signalsBuilder.copyOnWrite();
                    signals.ClientSignals.setTimeZone((signals.ClientSignals) signalsBuilder.instance, id);
                    String versionName;
                    // A missing package is logged and turns into a null versionName, which the
                    // isEmpty check below then skips.
                    try {
                        versionName = apiClient.context.getPackageManager()
                                .getPackageInfo(apiClient.context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("FIAM.Headless",
                                text.StringBuilders.builder("Error finding versionName : ").append(e.getMessage()).toString());
                        versionName = null;
                    }
                    // App version is set only when known; other signal fields are always set.
                    if (!TextUtils.isEmpty(versionName)) {
                        signalsBuilder.copyOnWrite();
                        signals.ClientSignals.setAppVersion((signals.ClientSignals) signalsBuilder.instance, versionName);
                    }
                    signals.ClientSignals clientSignals = (signals.ClientSignals) signalsBuilder.build();
                    requestBuilder.copyOnWrite();
                    campaignproto.FetchCampaignsRequest.setClientSignals(
                            (campaignproto.FetchCampaignsRequest) requestBuilder.instance, clientSignals);
                    protolite.GeneratedMessage.Builder appInfoBuilder = campaignproto.ClientAppInfo.newBuilder();
                    firebase.AppInstance appForInfo = apiClient.firebaseApp;
                    appForInfo.checkNotDeleted();
                    String applicationId = appForInfo.options.applicationId;
                    appInfoBuilder.copyOnWrite();
                    campaignproto.ClientAppInfo.setGmpAppId((campaignproto.ClientAppInfo) appInfoBuilder.instance, applicationId);
                    String installationId = installation.getInstallationId();
                    appInfoBuilder.copyOnWrite();
                    campaignproto.ClientAppInfo.setAppInstanceId(
                            (campaignproto.ClientAppInfo) appInfoBuilder.instance, installationId);
                    // The token comes from the installation's token result at call time.
                    String installationToken = installation.getTokenResult().getToken();
                    appInfoBuilder.copyOnWrite();
                    campaignproto.ClientAppInfo.setAppInstanceIdToken(
                            (campaignproto.ClientAppInfo) appInfoBuilder.instance, installationToken);
                    campaignproto.ClientAppInfo appInfo = (campaignproto.ClientAppInfo) appInfoBuilder.build();
                    requestBuilder.copyOnWrite();
                    campaignproto.FetchCampaignsRequest.setRequestingClientApp(
                            (campaignproto.FetchCampaignsRequest) requestBuilder.instance, appInfo);
                    campaignproto.FetchCampaignsRequest request = (campaignproto.FetchCampaignsRequest) requestBuilder.build();
                    stubs.ServiceStub stub = grpcClient.stub;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    rpc.RpcChannel channel = stub.channel;
                    rpc.RpcOptions stubOptions = stub.callOptions;
                    Objects.requireNonNull(stubOptions);
                    rpc.RpcDeadline.TimeSource timeSource = rpc.RpcDeadline.SYSTEM_TICKER;
                    Objects.requireNonNull(unit, "units");
                    // The deadline is 30000 ms, converted to 30,000,000,000 ns, measured from now
                    // with the system ticker.
                    rpc.RpcDeadline deadline = new rpc.RpcDeadline(timeSource, unit.toNanos(30000L), true);
                    // The deadline goes on a new options object made from the stub's options; the
                    // assignment targets that new object, not stub.callOptions.
                    rpc.RpcOptions timedOptions = new rpc.RpcOptions(stubOptions);
                    timedOptions.deadline = deadline;
                    com.google.android.gms.internal.ads.l2_2.j(channel, "channel");
                    com.google.android.gms.internal.ads.l2_2.j(timedOptions, "callOptions");
                    rpc.RpcMethod<campaignproto.FetchCampaignsRequest, campaignproto.FetchCampaignsResponse> method =
                            campaignproto.CampaignServiceGrpc.fetchMethod;
                    // Double-checked lazy creation of the shared unary method descriptor. The
                    // second read inside the class lock stops two threads from each building and
                    // publishing their own descriptor.
                    if (method == null) {
                        synchronized (campaignproto.CampaignServiceGrpc.class) {
                            method = campaignproto.CampaignServiceGrpc.fetchMethod;
                            if (method == null) {
                                rpc.RpcMethod.CallType callType = rpc.RpcMethod.CallType.UNARY;
                                String fullName = rpc.RpcMethod.fullName(
                                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                        "FetchEligibleCampaigns");
                                campaignproto.FetchCampaignsRequest defaultRequest =
                                        campaignproto.FetchCampaignsRequest.getDefaultInstance();
                                protolite.ExtensionRegistry registry = marshal.ProtoMarshallers.extensionRegistry;
                                marshal.ProtoMarshallers.MessageMarshaller requestMarshaller =
                                        new marshal.ProtoMarshallers.MessageMarshaller<>(defaultRequest);
                                campaignproto.FetchCampaignsResponse defaultResponse =
                                        campaignproto.FetchCampaignsResponse.getDefaultInstance();
                                marshal.ProtoMarshallers.MessageMarshaller responseMarshaller =
                                        new marshal.ProtoMarshallers.MessageMarshaller<>(defaultResponse);
                                method = new rpc.RpcMethod<>(callType, fullName, requestMarshaller, responseMarshaller,
                                        null, false, false, true, null);
                                campaignproto.CampaignServiceGrpc.fetchMethod = method;
                            }
                        }
                    }
                    Logger callLogger = stubs.UnaryCalls.logger;
                    // Callbacks for this call are queued on this executor and run on the current
                    // thread by waitAndDrain, which is what lets the loop below block without
                    // another thread.
                    stubs.UnaryCalls.DirectQueueExecutor executor = new stubs.UnaryCalls.DirectQueueExecutor();
                    Objects.requireNonNull(timedOptions);
                    rpc.RpcOptions executorOptions = new rpc.RpcOptions(timedOptions);
                    executorOptions.executor = executor;
                    rpc.RpcCall call = channel.newCall(method, executorOptions);
                    // An interrupt while waiting cancels the call but the loop keeps draining
                    // until the future is done. The finally block then restores the interrupt
                    // status so the caller still sees it.
                    boolean interrupted = false;
                    Object callResult;
                    // Block until the unary call completes, draining its callbacks on this thread.
                    try {
                        futures.ResultFuture future = stubs.UnaryCalls.futureUnaryCall(call, request);
                        while (!((futures.AbstractResultFuture) future).isDone()) {
                            try {
                                executor.waitAndDrain();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                call.cancel("Thread interrupted", e);
                            }
                        }
                        // Reached only after isDone, so fetching the result does not block again.
                        callResult = stubs.UnaryCalls.getUnchecked(future);
                    } catch (RuntimeException e) {
                        stubs.UnaryCalls.cancelThrow(call, e);
                        throw null;
                    } catch (Error e) {
                        stubs.UnaryCalls.cancelThrow(call, e);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    campaignproto.FetchCampaignsResponse response = (campaignproto.FetchCampaignsResponse) callResult;
                    long expiration = response.getExpirationEpochTimestampMillis();
                    long now = apiClient.clock.now();
                    // The server expiration is kept only if it lies between now + 1 minute and now
                    // + 3 days. For example, with now = 1,000,000 ms it must fall in 1,060,000 to
                    // 260,200,000. The clock is read anew for each bound.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                        long expirationAgain = response.getExpirationEpochTimestampMillis();
                        long nowAgain = apiClient.clock.now();
                        if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                            return response;
                        }
                    }
                    // Out-of-range expirations are replaced with now + 1 day (86,400,000 ms); all
                    // other response fields are kept from the server.
                    protolite.GeneratedMessage.Builder responseBuilder =
                            (campaignproto.FetchCampaignsResponse.Builder) response.toBuilder();
                    long nowForDefault = apiClient.clock.now();
                    long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + nowForDefault;
                    responseBuilder.copyOnWrite();
                    campaignproto.FetchCampaignsResponse.setExpirationEpochTimestampMillis(
                            (campaignproto.FetchCampaignsResponse) responseBuilder.instance, defaultExpiration);
                    response = (campaignproto.FetchCampaignsResponse) responseBuilder.build();
                    return response;
                }
                // Default branch, reached by kind 22. It bumps the counter for the rate limit's
                // key by one and stores it in a copy of the limits map. For example, a counter at
                // 4 becomes 5, and put replaces any earlier counter under that key.
                default: {
                    fiam.RateLimitProto limits = (fiam.RateLimitProto) primary;
                    model.RateLimit rateLimit = (model.RateLimit) secondary;
                    fiam.CounterProto counter = (fiam.CounterProto) object;
                    fiam.RateLimitProto emptyLimits = fiam.RateLimiterClient.EMPTY_RATE_LIMITS;
                    protolite.GeneratedMessage.Builder counterBuilder = fiam.CounterProto.newBuilder(counter);
                    counterBuilder.copyOnWrite();
                    fiam.CounterProto.clearValue((fiam.CounterProto) counterBuilder.instance);
                    // The new value is read from the original counter, so clearing the builder's
                    // value first does not affect it.
                    long incremented = counter.getValue() + 1L;
                    counterBuilder.copyOnWrite();
                    fiam.CounterProto.setValue((fiam.CounterProto) counterBuilder.instance, incremented);
                    fiam.CounterProto updatedCounter = (fiam.CounterProto) counterBuilder.build();
                    protolite.GeneratedMessage.Builder limitsBuilder = fiam.RateLimitProto.newBuilder(limits);
                    String limiterKey = rateLimit.getLimiterKey();
                    // A null limiter key fails here before the map is touched.
                    Objects.requireNonNull(limiterKey);
                    limitsBuilder.copyOnWrite();
                    ((protolite.MapField) fiam.RateLimitProto.mutableLimits((fiam.RateLimitProto) limitsBuilder.instance))
                            .put(limiterKey, updatedCounter);
                    return (fiam.RateLimitProto) limitsBuilder.build();
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler that this
            // branch ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Works only on the context-backed reader; an instance with a null context returns null. The
     * lookup runs without the caller's binder identity. IllegalStateException and
     * SecurityException are logged and yield null, while any other exception propagates.
     */
    @Override
    public Object readGservicesFlag(String name) {
        String result = null;
        Context context = ((Context) this.primary);
        if (context != null) {
            try {
                result = (String) identity.BinderUtils.callWithoutIdentity(new lambdas.LambdaCallback(this, name));
            } catch (IllegalStateException | SecurityException e) {
                // String.valueOf turns a null name into "null", so the bare prefix branch is taken
                // only for an empty name.
                String message = String.valueOf(name);
                if (message.length() != 0) {
                    message = "Unable to read GServices for: ".concat(message);
                } else {
                    message = new String("Unable to read GServices for: ");
                }

                Log.e("GservicesLoader", message, e);
            }
        }

        return result;
    }

    /**
     * Kind 14 shows at most one message at a time. When a message is already active, the new
     * trigger is dropped, and the active message and callbacks stay as they are.
     */
    @Override
    public void displayMessage(model.InAppMessageModel message, com.google.firebase.inappmessaging.e_2 callbacks) {
        display.FiamDisplayManager manager = (display.FiamDisplayManager) this.primary;
        Activity activity = (Activity) this.secondary;
        if (manager.activeMessage == null) {
            Objects.requireNonNull(manager.displayConfig);
            // The message and callbacks are stored on the manager before showActiveFiam is called
            // with the activity.
            manager.activeMessage = message;
            manager.callbacks = callbacks;
            manager.showActiveFiam(activity);
        } else {
            com.google.android.gms.internal.ads.l2_2.q("Active FIAM exists. Skipping trigger");
        }
    }

    /**
     * Kind 21 logs an impression: it builds the analytics event for the stored message and the
     * installation id passed in, marks it as an impression, and hands the serialized bytes to the
     * engagement logger.
     */
    @Override
    public void recordImpression(Object object) {
        fiam.MetricsLoggerClient loggerClient = (fiam.MetricsLoggerClient) primary;
        model.InAppMessageModel message = (model.InAppMessageModel) secondary;
        String installationId = (String) object;
        fiam.MetricsLoggerClient.EngagementLogger engagementLogger = loggerClient.engagementLogger;
        com.google.firebase.inappmessaging.c_2 eventType = com.google.firebase.inappmessaging.c_2.IMPRESSION_EVENT_TYPE;
        protolite.GeneratedMessage.Builder builder = loggerClient.createEventBuilder(message, installationId);
        builder.copyOnWrite();
        analytics.CampaignAnalytics.setEventType((analytics.CampaignAnalytics) builder.instance, eventType);
        byte[] bytes = ((analytics.CampaignAnalytics) builder.build()).toByteArray();
        ((bridge.BridgeCallback) engagementLogger).logBytes(bytes);
    }

    /**
     * Kind 23 ignores the completed task and finishes the intent captured at construction on the
     * stored service.
     */
    @Override
    public void handleIntent(async.PendingTask task) {
        ((messagingservice.EnhancedIntentService)
                this.primary)
                .finishTask(
                        ((Intent)
                                this.secondary));
    }

    /**
     * Kind 4 loads the pending event batch for the stored transport context from the uploader's
     * event store.
     */
    @Override
    public Object loadSettings() {
        upload.Uploader uploader = (upload.Uploader) primary;
        return uploader.eventStore.loadBatch((transport.TransportContext) this.secondary);
    }

    /**
     * Kind 8: when the first reply succeeded and its bundle holds "google.messenger", the stored
     * request is sent again through the messenger path and the reply is mapped by RpcResultMapper.
     * Runnable::run runs that continuation on the thread that completes the task. Failures, null
     * bundles and bundles without the key return the original task unchanged.
     */
    @Override
    public Object handleResult(async.PendingTask result) {
        rpcmessaging.MessengerRpc messengerRpc = (rpcmessaging.MessengerRpc) this.primary;
        Bundle request = (Bundle) secondary;
        Objects.requireNonNull(messengerRpc);
        if (result.isSuccessful()) {
            Bundle bundle = (Bundle) result.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = messengerRpc.sendRequest(request)
                        .continueWithTask(Runnable::run, rpcmessaging.RpcResultMapper.INSTANCE);
            }
        }

        return result;
    }

    /**
     * Runnable jobs: kind 15 and 16 are explicit, and every other kind, including 18, runs the
     * impression-caching branch.
     */
    @Override
    public void run() {
        switch (this.kind) {
            // Kind 15 replaces the client's cached response with the one captured at construction.
            case 15:
                ((fiam.CampaignCacheClient) this.primary).cachedResponse =
                        (campaignproto.FetchCampaignsResponse) this.secondary;
                return;
            // Kind 16 reports a click action. Analytics run only for non-test messages, but
            // registered click listeners are notified for all messages.
            case 16: {
                fiam.DisplayCallbacksImpl displayCallbacks = (fiam.DisplayCallbacksImpl) this.primary;
                model.Action action = (model.Action) this.secondary;
                fiam.MetricsLoggerClient loggerClient = displayCallbacks.metricsLoggerClient;
                model.InAppMessageModel message = displayCallbacks.inAppMessage;
                Objects.requireNonNull(loggerClient);
                if (!message.campaignMetadata.isTestMessage) {
                    // The impression step waits for the installation id asynchronously, while the
                    // action event is logged right away.
                    loggerClient.installationIds.getId().addListener(new lambdas.LambdaCallback(loggerClient, message));
                    loggerClient.logEventIfAble(message, "fiam_action", true);
                }
                // Each listener gets its own dispatch task on the shared callback executor, so a
                // slow listener does not block this thread or the others.
                for (fiam.DeveloperListenerManager.ClickListenerExecutor listener
                        : loggerClient.developerListenerManager.clickListeners.values()) {
                    ThreadPoolExecutor executor = fiam.DeveloperListenerManager.CALLBACK_EXECUTOR;
                    Objects.requireNonNull(listener);
                    executor.execute(new adsutil.ClickDispatch(listener, message, action));
                }
                return;
            }
            // Reached by kind 18; passes the captured impression list to the storage client's
            // cache.
            default: {
                fiam.ImpressionStorageClient storageClient = (fiam.ImpressionStorageClient) this.primary;
                campaignproto.CampaignImpressionList impressions = (campaignproto.CampaignImpressionList) this.secondary;
                campaignproto.CampaignImpressionList empty = fiam.ImpressionStorageClient.EMPTY_IMPRESSIONS;
                storageClient.cacheImpressions(impressions);
                return;
            }
        }
    }

    /**
     * Kind 11 merges a session update bundle into the tracker. A session_id of 0, which is also
     * what a missing key yields, returns false and changes nothing. A new id creates a session,
     * and a known id updates its status and chunks.
     */
    @Override
    public Object applySessionUpdate() {
        assets.SessionStateTracker ept = (assets.SessionStateTracker) primary;
        Bundle bundle = (Bundle) secondary;
        Objects.requireNonNull(ept);

        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) return false;
        Integer valueOf = sessionId;
        Map<Integer, assets.SessionState> sessions = ept.sessions;
        boolean containsKey = sessions.containsKey(valueOf);
        // Unknown session: the whole pack and slice structure is rebuilt from per-pack and
        // per-slice keys.
        if (!containsKey) {
            String packName = assets.SessionStateTracker.readPackName(bundle);
            long packVersion = bundle.getLong(KeyFormats.packKey("pack_version", packName));
            String versionTag = bundle.getString(KeyFormats.packKey("pack_version_tag", packName), "");
            int status = bundle.getInt(KeyFormats.packKey("status", packName));
            long totalBytes = bundle.getLong(KeyFormats.packKey("total_bytes_to_download", packName));
            List<String> stringArrayList = bundle.getStringArrayList(
                    KeyFormats.packKey("slice_ids", packName));
            ArrayList<assets.SliceState> arrayList = new ArrayList<>();
            // A missing slice list is treated as empty, giving a pack with no slices.
            for (String str : stringArrayList == null ? Collections.<String>emptyList() : stringArrayList) {
                List<Intent> parcelableArrayList = bundle.getParcelableArrayList(
                        KeyFormats.sliceKey("chunk_intents", packName, str));
                ArrayList<assets.ChunkState> arrayList2 = new ArrayList<>();
                if (parcelableArrayList == null) {
                    parcelableArrayList = Collections.emptyList();
                }
                for (Intent next : parcelableArrayList) {
                    // One chunk per intent slot; a chunk starts as transferred only when its slot
                    // holds a non-null intent.
                    arrayList2.add(new assets.ChunkState(next != null));
                }
                String uncompressedHash = bundle.getString(
                        KeyFormats.sliceKey("uncompressed_hash_sha256", packName, str));
                long uncompressedSize = bundle.getLong(
                        KeyFormats.sliceKey("uncompressed_size", packName, str));
                int patchFormat = bundle.getInt(
                        KeyFormats.sliceKey("patch_format", packName, str),
                        0);
                // At most one format is kept: a nonzero patch format forces compression format 0,
                // and otherwise the compression format is read and patch format is 0.
                arrayList.add(patchFormat != 0 ? new assets.SliceState(
                        str, uncompressedHash, uncompressedSize, arrayList2, 0, patchFormat)
                        : new assets.SliceState(
                        str,
                        uncompressedHash,
                        uncompressedSize,
                        arrayList2,
                        bundle.getInt(KeyFormats.sliceKey("compression_format", packName, str), 0), 0));
            }
            ept.sessions.put(valueOf, new assets.SessionState(
                    sessionId,
                    bundle.getInt("app_version_code"),
                    new assets.PackState(packName, packVersion, status, totalBytes, arrayList, versionTag)));
        } else {
            // Known session: the status is compared with the stored one before anything changes.
            assets.SessionState session = ept.getSession(sessionId);

            int newStatus = bundle.getInt(KeyFormats.packKey("status", session.packState.packName));
            // A stale update leaves the stored status as it is and re-sends the action for the old
            // status. Stored status 4 reports the pack completed, 5 reports the session failed,
            // and 6 removes the pack; other statuses only log.
            if (assetstatus.PackStatus.isStale(session.packState.status, newStatus)) {
                assets.SessionStateTracker.logger.info(
                        "Found stale update for session %s with status %d.", valueOf,
                        Integer.valueOf(session.packState.status));
                assets.PackState packState = session.packState;
                String stalePackName = packState.packName;
                int oldStatus = packState.status;

                if (oldStatus == 4) {
                    ept.serviceHandle.getService().reportPackCompleted(sessionId, stalePackName);
                } else if (oldStatus == 5) {
                    ept.serviceHandle.getService().reportSessionFailed(sessionId);
                } else if (oldStatus == 6) {
                    ept.serviceHandle.getService().removePacks(Arrays.asList(stalePackName));
                }
            } else {
                // A fresh status is stored first. A terminal one posts session removal and drops
                // the pack from the cache, and chunk updates are skipped.
                session.packState.status = newStatus;
                if (assetstatus.PackStatus.isTerminal(newStatus)) {
                    ept.post(
                            new assets.SessionRemoval(ept, sessionId, 0));
                    ept.packCache.remove(session.packState.packName);
                } else {
                    for (assets.SliceState slice : session.packState.slices) {
                        List<Intent> chunkIntents = bundle.getParcelableArrayList(
                                KeyFormats.sliceKey("chunk_intents", session.packState.packName,
                                        slice.sliceId));
                        if (chunkIntents != null) {
                            // Intents are matched to chunks by position; a chunk is marked
                            // transferred only when its intent carries data, and a chunk already
                            // marked is never reset.
                            for (int index = 0; index < chunkIntents.size(); index++) {
                                Intent chunkIntent = chunkIntents.get(index);
                                if (chunkIntent != null && chunkIntent.getData() != null) {
                                    slice.chunks.get(index).transferred = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // True for every nonzero session id, whether the update created, refreshed or was judged
        // stale.
        return true;
    }

    /**
     * Kind 6 logs the given event with the context and string captured at construction.
     */
    @Override
    public void reportEvent(String str) {
        adsutil.AdUtils utils = adsruntime.AdsServices.INSTANCE.utils;
        adsutil.AdUtils.logEvent((Context) primary, (String) secondary, str);
    }

    /**
     * The unchecked cast to T lets a checked throwable leave a method that declares none; the
     * RuntimeException return type exists only for `throw rethrow(...)` call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * Kind 6: context and string for reportEvent.
     */
    public TaskDispatcher(Context context, String str) {
        this.kind = 6;
        this.primary = context;
        this.secondary = str;
    }

    /**
     * Kind 1: only the TextView is set, so getTextClassifier queries the system each time.
     */
    public TaskDispatcher(TextView textView) {
        kind = 1;
        primary = textView;
    }

    /**
     * Kind 15: run stores this response as the client's cached response.
     */
    public TaskDispatcher(fiam.CampaignCacheClient cacheClient, campaignproto.FetchCampaignsResponse response) {
        this.kind = 15;
        this.primary = cacheClient;
        this.secondary = response;
    }

    /**
     * Kind 16: run reports this action for the callbacks' current message.
     */
    public TaskDispatcher(fiam.DisplayCallbacksImpl displayCallbacks, model.Action action) {
        this.kind = 16;
        this.primary = displayCallbacks;
        secondary = action;
    }

    /**
     * Kind 17: process appends this impression to the list it is given.
     */
    public TaskDispatcher(fiam.ImpressionStorageClient storageClient, campaignproto.CampaignImpression impression) {
        this.kind = 17;
        this.primary = storageClient;
        secondary = impression;
    }

    /**
     * Kind 18: run caches this impression list.
     */
    public TaskDispatcher(fiam.ImpressionStorageClient storageClient, campaignproto.CampaignImpressionList impressions) {
        this.kind = 18;
        this.primary = storageClient;
        secondary = impressions;
    }

    /**
     * Kind 19: process rate-limits campaigns for this trigger name.
     */
    public TaskDispatcher(fiam.InAppMessageStreamManager streamManager, String str) {
        this.kind = 19;
        this.primary = streamManager;
        secondary = str;
    }

    /**
     * Kind 20: process sends these impressions as already seen in the fetch request.
     */
    public TaskDispatcher(fiam.InAppMessageStreamManager streamManager, campaignproto.CampaignImpressionList impressions) {
        this.kind = 20;
        this.primary = streamManager;
        secondary = impressions;
    }

    /**
     * Kind 21: recordImpression logs an impression for this message.
     */
    public TaskDispatcher(fiam.MetricsLoggerClient loggerClient, model.InAppMessageModel message) {
        this.kind = 21;
        this.primary = loggerClient;
        this.secondary = message;
    }

    /**
     * Kind 22: process bumps this rate limit's counter inside these limits.
     */
    public TaskDispatcher(fiam.RateLimitProto limits, model.RateLimit rateLimit) {
        this.kind = 22;
        this.primary = limits;
        this.secondary = rateLimit;
    }

    public TaskDispatcher(CustomEventAdapter adapter, mediationlegacy.MediationListener listener) {
        this.kind = 3;
        this.primary = adapter;
        this.secondary = listener;
    }

    public TaskDispatcher(com.google.android.gms.ads.mediation.customevent.CustomEventAdapter argument,
            mediation.MediationBannerListener delegate) {
        kind = 7;
        primary = argument;
        secondary = delegate;
    }

    /**
     * Kind 10: only the tracker is set; primary stays null until assigned, so stopTimer then has
     * no timeout to remove.
     */
    public TaskDispatcher(measurement.EngagementTracker target) {
        this.kind = 10;
        this.secondary = target;
    }

    /**
     * Kind 8: handleResult may resend this request bundle.
     */
    public TaskDispatcher(rpcmessaging.MessengerRpc target, Bundle arg) {
        this.kind = 8;
        this.primary = target;
        this.secondary = arg;
    }

    /**
     * Kind 23: handleIntent finishes this intent on the service.
     */
    public TaskDispatcher(messagingservice.EnhancedIntentService service, Intent intent) {
        this.kind = 23;
        this.primary = service;
        this.secondary = intent;
    }

    /**
     * Kind 4: loadSettings reads the batch for this transport context.
     */
    public TaskDispatcher(upload.Uploader uploader, transport.TransportContext transportContext) {
        this.kind = 4;
        this.primary = uploader;
        this.secondary = transportContext;
    }

    /**
     * Kind 5: process checks this store for events of this transport context.
     */
    public TaskDispatcher(persistence.EventStore store, transport.TransportContext transportContext) {
        this.kind = 5;
        this.primary = store;
        this.secondary = transportContext;
    }

    /**
     * Kind 11: applySessionUpdate merges this bundle into the tracker.
     */
    public TaskDispatcher(assets.SessionStateTracker tracker, Bundle bundle) {
        this.kind = 11;
        this.primary = tracker;
        this.secondary = bundle;
    }

    /**
     * Kind 14: displayMessage shows messages on this activity.
     */
    public TaskDispatcher(display.FiamDisplayManager displayManager, Activity activity) {
        this.kind = 14;
        this.primary = displayManager;
        this.secondary = activity;
    }

    public TaskDispatcher(fetch.ConfigFetchHandler fetchHandler, remote.FetchTask fetchTask) {
        this.kind = 12;
        this.primary = fetchHandler;
        this.secondary = fetchTask;
    }

    /**
     * The observer is unregistered only when the instance holds both a context and an observer,
     * which only the context-backed reader does. The instance is always cleared, so the next
     * getInstance checks the permission again and registers anew.
     */
    public static synchronized void unregisterObserver() {
        if (instance != null && instance.primary != null && instance.secondary != null) {
            ((Context) instance.primary).getContentResolver().unregisterContentObserver((ContentObserver) instance.secondary);
        }
        instance = null;
    }

    /**
     * Returns the classifier stored in secondary when present. Otherwise it asks the TextView's
     * context for the system classifier, falling back to NO_OP when the manager service is
     * unavailable.
     */
    public TextClassifier getTextClassifier() {
        if (secondary == null) {
            TextClassificationManager textClassificationManager = (TextClassificationManager) ((TextView) primary).getContext().getSystemService(TextClassificationManager.class);
            return (TextClassifier) (textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP);
        }
        return (TextClassifier) secondary;
    }
}

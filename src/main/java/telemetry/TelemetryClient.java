/*
 * Sends telemetry records through the ApiClient call machinery, using one shared Api descriptor
 * built when the class loads.
 */
package telemetry;

import features.FeatureSets;

import android.content.Context;

import app.verification.Feature;

import apiclient.Api;

import tasks.ReviewTask;

import apiclient.ApiClient;
import apiclient.ClientSettings;

import calls.CallBuilder;
import calls.TelemetryRemoteCall;

import keys.ApiKey;

import services.TelemetryOptions;
import services.TelemetryRecord;

public final class TelemetryClient extends ApiClient {
    public static final Api API;

    static {
        ApiKey clientKey = new ApiKey();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, ClientSettings.DEFAULT);
    }

    /**
     * Builds a call that requires the TELEMETRY feature, does not try to resolve that feature when
     * it is missing, and runs a TelemetryRemoteCall carrying the record; the ReviewTask from
     * doCall is returned.
     */
    public final ReviewTask sendTelemetry(TelemetryRecord record) {
        CallBuilder builder = new CallBuilder();
        builder.features = new Feature[]{FeatureSets.TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        builder.runner = new TelemetryRemoteCall(24, record);
        return doCall(2, builder.build());
    }
}

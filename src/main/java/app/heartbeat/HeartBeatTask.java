/*
 * Runs one of two heartbeat jobs on an executor thread, chosen by the action code given by
 * HeartBeatController. Action 0 takes the stored entries, issues a dataStore edit, and returns the
 * entries as a gzipped, Base64-encoded JSON string. Any other action adds an entry for the current
 * time and the current version description. Both branches lock the controller first and the
 * DorreTroController second, keeping one lock order.
 */
package app.heartbeat;

import app.actions4.LambdaDispatcher;

import app.libversion.VersionSummary;

import app.ui.DragLambda;

import engine.factory.AppScreensKt;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatTask implements Callable {
    public final int action;
    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController heartBeatController, int i) {
        this.action = i;
        this.controller = heartBeatController;
    }

    @Override 
    public final Object call() throws IOException, JSONException {
        switch (this.action) {
            case 0:
                synchronized (this.controller) {
                    // The entries are read before the edit below is issued, so the payload holds
                    // what was stored when they were read.
                    DorreTroController dorreTroController = (DorreTroController) this.controller.storage.get();
                    ArrayList results = dorreTroController.getStoredHeartBeats();
                    synchronized (dorreTroController) {
                        dorreTroController.dataStore.edit(new LambdaDispatcher(dorreTroController, 8));
                    }
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < results.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.userAgent);
                        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    // Example payload:
                    // {"heartbeats":[{"agent":"x","dates":["d1"]}],"version":"2"}, with one object
                    // per stored result.
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flag 11 is Base64.URL_SAFE (8) plus NO_WRAP (2) plus NO_PADDING (1), giving
                    // a single line with no padding characters.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Gzip writes into the Base64 encoder, which writes into the byte buffer,
                        // so the buffer ends up holding Base64 text of the compressed JSON.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th3) {
                                th.addSuppressed(th3);
                            }
                            throw th;
                        }
                        // Closing gzip first flushes its trailer through the encoder. The encoder
                        // is then closed so its last bytes reach the buffer before the buffer is
                        // read.
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th2.addSuppressed(th4);
                        }
                        throw th2;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                synchronized (this.controller) {
                    DorreTroController dorreTroController2 = (DorreTroController) this.controller.storage.get();
                    // The time is formatted by formatDate and passed, with the version description
                    // and its newNamedTag value, to the store edit.
                    long currentTimeMillis = System.currentTimeMillis();
                    String describe = ((VersionSummary) this.controller.heartBeatStore.get()).describe();
                    synchronized (dorreTroController2) {
                        dorreTroController2.dataStore.edit(new DragLambda(17, dorreTroController2, dorreTroController2.formatDate(currentTimeMillis), describe, AppScreensKt.newNamedTag(describe)));
                    }
                }
                // Recording yields no value, so the Callable returns null.
                return null;
        }
    }
}

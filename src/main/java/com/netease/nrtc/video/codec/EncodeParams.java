/*
 * Holds encoder settings in mutable public fields and turns them into a JSON object string whose
 * keys are the capitalized names written in toJsonString.
 */
package com.netease.nrtc.video.codec;

import org.json.JSONObject;

public final class EncodeParams {

    public int temporalLayerNum;
    public int intraPeriod;
    public int numRefFrames;
    public boolean frameSkip;

    public final String toJsonString() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("TemporalLayerNum", temporalLayerNum);
            obj.put("IntraPeriod", intraPeriod);
            obj.put("NumRefFrame", numRefFrames);
            obj.put("FrameSkip", frameSkip);
            return obj.toString();
        } catch(Exception e) {
            e.printStackTrace();
            // Any failure while building the JSON is printed and turned into a null result, so
            // callers must be ready for null instead of an exception.
            return null;
        }
    }
}
